/*
 * Builds the rows of a DEW introduction list from Named entries. Each entry's name selects a
 * DewIntroType, which picks either an intro paragraph or an item row. The intro paragraph formats
 * the item count held on the application object, and item rows show the text of a ValueEntry. Each
 * position is its own view type, so recycled views come back with their tagged holder and are not
 * bound again.
 */
package branolor.bd.mwcs.search.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.DewIntroType;
import branolor.bd.mwcs.model.ValueEntry;
import branolor.bd.mwcs.data.question.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryListAdapter extends ArrayAdapter<Named> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Each entry sits in a one-entry map under the key item.
     */
    private List<Map<String, Named>> itemMaps;
    private MWCSGlobal appGlobal;

    public SummaryListAdapter(Context c, ArrayList<Named> entries) {

        super(c, 0, entries);
        // Runs before context is assigned, which is fine because setItems only builds itemMaps.
        this.setItems(entries);
        this.context = c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appGlobal = (MWCSGlobal) context.getApplicationContext();
    }

    public static class ListHolder {
        public TextView text;
    }

    public static class IntroHolder {
        public TextView introText;
    }

    public void addItem(Named item) {

        Map<String, Named> map = new HashMap<>();
        map.put("item", item);
        itemMaps.add(map);
    }

    public Named getItem(int i) {

        return null;
    }

    public void setItems(ArrayList<Named> items) {
        itemMaps = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i));
        }
    }

    public int getCount() {
        return itemMaps.size();
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * One view type per position, so recycled rows come only from the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {

        ListHolder lHolder = null;
        IntroHolder iHolder = null;
        Named item = itemMaps.get(position).get("item");
        // The row kind is decided by the entry's name, not by its class.
        DewIntroType type = DewIntroType.fromValue(item.getName());


        switch (type) {

            case DEW_INTRO_CONTENT:

                if (view == null) {
                    iHolder = new IntroHolder();

                    if (item != null) {
                        view = inflater.inflate(R.layout.entry_dew_intro_content,
                                parent, false);

                        // intro content
                        iHolder.introText = view.findViewById(R.id.introText);
                        String introFormat = context.getString(R.string.dew_intro_content);
                        // The format string receives appGlobal.dewItemCount as its only argument.
                        String introText = String.format(introFormat, appGlobal.dewItemCount);
                        iHolder.introText.setText(introText);
                        iHolder.introText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    } else {
                        break;
                    }
                } else {
                    iHolder = (IntroHolder) view.getTag();
                    break;
                }

                view.setTag(iHolder);
                break;

            case DEW_INTRO_LIST:

                if (view == null) {
                    lHolder = new ListHolder();

                    if (item != null) {

                        // Rows of this type must be ValueEntry instances; any other Named fails
                        // this cast.
                        ValueEntry ve = (ValueEntry) item;

                        view = inflater.inflate(R.layout.entry_dew_intro_list,
                                parent, false);

                        // dew item name
                        lHolder.text = view.findViewById(R.id.deItem);
                        lHolder.text.setText(ve.getText());
                        lHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    } else {
                        break;
                    }
                } else {
                    // A recycled row is the same position's row, so its text is left as first
                    // bound.
                    lHolder = (ListHolder) view.getTag();
                    break;
                }

                view.setTag(lHolder);
                break;
            // Other types return the passed view unchanged.
            default:
                break;
        }
        return view;
    }

    public int getViewTypeCount() {
        // Reports at least one type, even for an empty list.
        return Math.max(1, itemMaps.size());
    }


}
