/*
 * Collapses rows that share a name into one list entry each, keeping the order in which the names
 * first appear, and builds one search text per name from its label, title, name and every keyword.
 * The filter does a case-insensitive substring match of the typed text against those texts, and
 * publishResults swaps in the matches. getView and getCount read only the shown list.
 */
package branolor.bd.mwcs.search.fragment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.FlaggedRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// The items of a class, one row an item; the typed text matches an item's number, title, name or keywords.
public class ItemFilterAdapter extends BaseAdapter implements Filterable {
    /**
     * Keyed by name; the first row seen for a name is the one displayed.
     */
    private final Map<String, FlaggedRecord> items = new LinkedHashMap<String, FlaggedRecord>();
    /**
     * For each name: label, title and name on separate lines, followed by one line per keyword
     * row.
     */
    private final Map<String, String> searchTexts = new LinkedHashMap<String, String>();
    private ArrayList<FlaggedRecord> shown;
    private final LayoutInflater inflater;
    private final MWCSGlobal app;

    // the query returns an item once per keyword
    public ItemFilterAdapter(Activity activity, ArrayList<FlaggedRecord> rows) {
        for (FlaggedRecord row : rows) {
            if (!items.containsKey(row.getName())) {
                items.put(row.getName(), row);
                searchTexts.put(row.getName(), row.getLabel() + "\n" + row.getTitle() + "\n" + row.getName());
            }
            // Runs for every row, the first for a name included, so each keyword is appended: two
            // rows named 1.1 with keywords roof and gutter give label, title, 1.1, roof and gutter
            // on five lines.
            searchTexts.put(row.getName(), searchTexts.get(row.getName()) + "\n" + row.getKeyword());
        }
        shown = new ArrayList<FlaggedRecord>(items.values());
        inflater = LayoutInflater.from(activity);
        app = (MWCSGlobal) activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public FlaggedRecord getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_detail_row, parent, false);
        }
        FlaggedRecord item = shown.get(position);
        TextView labelView = (TextView) convertView.findViewById(R.id.item_detail_title);
        TextView titleView = (TextView) convertView.findViewById(R.id.item_detail_subtitle);
        labelView.setText(item.getLabel());
        titleView.setText(item.getTitle());
        // Repealed items are grey in both lines; otherwise the label takes the item's own colour
        // string, which Color.parseColor must accept or it throws IllegalArgumentException.
        labelView.setTextColor(item.isRepealed() ? Color.GRAY : Color.parseColor(item.getColor()));
        titleView.setTextColor(item.isRepealed() ? Color.GRAY : Color.BLACK);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        // The subtitle is 90% of the user size: 40 px becomes 36 px.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize * 0.9f);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device language. An empty query is contained in every text and shows all items.
                String query = text.toString().toLowerCase(Locale.ROOT);
                ArrayList<FlaggedRecord> found = new ArrayList<FlaggedRecord>();
                for (Map.Entry<String, FlaggedRecord> entry : items.entrySet()) {
                    // Because the parts are separated by newlines, a query without a newline can
                    // match only within one part, never across label and title.
                    if (searchTexts.get(entry.getKey()).toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(entry.getValue());
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (ArrayList<FlaggedRecord>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
