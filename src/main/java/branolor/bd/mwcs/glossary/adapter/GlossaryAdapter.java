package branolor.bd.mwcs.glossary.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class representing the Glossary Adapter.
 */
public class GlossaryAdapter extends ArrayAdapter<Setting> {
    /**
     * Each term is wrapped in a one-entry map under the key "item", and getView reads it back by
     * that key. getCount and getView use this list, not the one given to the superclass.
     */
    private List<Map<String, Setting>> items;
    private LayoutInflater inflater;
    private MWCSGlobal app;

    /**
     * Constructor for the {@code GlossaryAdapter} class.
     *
     * @param context      the {@link Context}
     * @param glossaryList the glossaries {@link ArrayList}
     */
    public GlossaryAdapter(final Context context,
                           final ArrayList<Setting> glossaryList) {
        // The resource id is 0 because getView inflates its own layout.
        super(context, 0, glossaryList);
        this.setItems(glossaryList);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
    }

    /**
     * A class representing the details of the holder {@code View}.
     *
     */
    public static class ViewHolder {
        /**
         * {@code View} for the glossary name
         */
        public TextView titleView;

    }

    /**
     * Method for adding map of item to {@code ArrayAdapter}
     *
     * @param term - The glossary item
     */
    public void addItem(final Setting term) {
        // Adds to the map list only, so the term counts in getCount but not in the superclass's
        // list.
        final Map<String, Setting> map = new HashMap<String, Setting>();
        map.put("item", term);
        items.add(map);
    }

    @Override
    public Setting getItem(final int position) {
        return null;
    }

    /**
     * Assign setting array items to the adapter
     *
     * @param settings the list of settings
     */
    public void setItems(final ArrayList<Setting> settings) {
        // Replaces rather than appends, so any earlier items are dropped. A null list throws on
        // size().
        items = new ArrayList<Map<String, Setting>>();
        for (int i = 0; i < settings.size(); i++) {
            addItem(settings.get(i));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    /**
     * Every position is its own view type, so a recycled view always comes from the same position.
     * That keeps the text set when the view was inflated correct.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * Get the view of the current position
     *
     * @param position The current position
     * @param view     The recycled {@link View}, or null
     * @param parent   The parent {@link ViewGroup}
     * @return The adapter view {@link View}
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        Setting item = items.get(position).get("item");
        final ViewHolder holder;
        // Text and size are set only on first inflation. A recycled view keeps them, which relies
        // on the per-position view types.
        if (view == null) {
            holder = new ViewHolder();
            if (item != null) {
                view = inflater.inflate(R.layout.glossary_item, parent,
                        false);
                holder.titleView = (TextView) view
                        .findViewById(R.id.glossaryName);
                holder.titleView.setText(item.getValue());
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                view.setTag(holder);
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // one view type per item; a ListView needs at least one
        return Math.max(1, items.size());
    }

}
