/*
 * An ArrayAdapter that shows each Article as a CheckBox row labelled with its title and sized to
 * the app's user font size. The articles are wrapped one per map under the key "item". Rows are
 * checked when their position appears in the list of checked indexes that the caller supplies.
 * Each position is its own view type, so a row view is only ever recycled for the position that
 * built it.
 */
package branolor.bd.mwcs.adapter2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter class for listView with CheckBox items
 */
public class CheckableItemAdapter extends ArrayAdapter<Article> {

    private LayoutInflater inflater;
    /**
     * One single-entry map per article, in list order; getCount and getView read this, not the
     * list passed to the superclass.
     */
    private List<Map<String, Article>> items;
    /**
     * Positions to show as checked; starts empty, so no row is checked until setCheckedIndexes is
     * called.
     */
    private ArrayList<Integer> checkedIndexes;
    private MWCSGlobal app;

    public CheckableItemAdapter(Context context, ArrayList<Article> list) {
        super(context, 0, list);
        setItems(list);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
        checkedIndexes = new ArrayList<>();
    }

    /**
     * Wraps the article in a new map under "item" and appends it, so it takes the next position
     * after the current last row.
     */
    public void addItem(final Article s) {
        Map<String, Article> data = new HashMap<>();
        data.put("item", s);
        items.add(data);
    }

    @Override
    public Article getItem(int position) {
        return null;
    }

    /**
     * Discards any earlier rows and rebuilds them in list order; an empty list gives zero rows.
     */
    public void setItems(ArrayList<Article> list) {
        items = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            addItem(list.get(i));
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next getView.
     */
    public void setCheckedIndexes(ArrayList<Integer> indexes) {
        checkedIndexes = indexes;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Giving every position its own type (see getViewTypeCount) means a recycled convertView was
     * built for this same position, so its title set at inflation still matches.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Article article = items.get(position).get("item");
        CheckBoxHolder holder;
        if (convertView == null) {
            holder = new CheckBoxHolder();
            if (article != null) {
                convertView = inflater.inflate(R.layout.item_checkbox, parent, false);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.optionCheckBox);
                holder.checkBox.setText(article.getTitle());
                holder.checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                convertView.setTag(holder);
            }
        } else {
            holder = (CheckBoxHolder) convertView.getTag();
        }

        // Cleared first, then the loop sets it only on a match; for indexes [0, 3], row 3 becomes
        // checked and row 1 stays unchecked.
        holder.checkBox.setChecked(false);

        for (int i = 0; i < checkedIndexes.size(); i++) {
            if (position == checkedIndexes.get(i)) {
                holder.checkBox.setChecked(true);
                break;
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // At least one type is reported, so an empty adapter still gives the ListView a valid
        // count.
        return Math.max(1, items.size());
    }

    public static class CheckBoxHolder {
        public CheckBox checkBox;
    }
}
