/*
 * Filters the full keyword list by what the user types, matching case-insensitively on each
 * keyword's text, and shows each match's title and subtitle. The full list stays unchanged, while
 * shown holds the last filter result that the list displays.
 */
package branolor.bd.mwcs.home.adapter;

import android.app.Activity;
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
import branolor.bd.mwcs.model.Keyword;

import java.util.ArrayList;
import java.util.Locale;

// Home's keyword search: the keywords whose text contains what the user typed.
public class KeywordAdapter extends BaseAdapter implements Filterable {
    private final ArrayList<Keyword> keywords;
    /**
     * This starts empty, so the list shows nothing until a filter has run.
     */
    private ArrayList<Keyword> shown = new ArrayList<Keyword>();
    private final LayoutInflater inflater;
    private final MWCSGlobal app;

    public KeywordAdapter(Activity activity, ArrayList<Keyword> keywords) {
        this.keywords = keywords;
        inflater = LayoutInflater.from(activity);
        app = (MWCSGlobal) activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Keyword getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.keyword_row, parent, false);
        }
        Keyword keyword = shown.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.keyword_title);
        TextView subtitle = (TextView) convertView.findViewById(R.id.keyword_subtitle);
        title.setText(keyword.getTitle());
        subtitle.setText(keyword.getSubtitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        // The subtitle is 80 % of the user's font size.
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize * 0.8f);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lower-cased with the root locale, so "Fire" matches "fire exit"
                // on any device language.
                String query = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
                ArrayList<Keyword> found = new ArrayList<Keyword>();
                // An empty query finds nothing, so clearing the text empties the list instead of
                // showing every keyword.
                if (query.length() > 0) {
                    for (Keyword keyword : keywords) {
                        if (keyword.getKeyword().toLowerCase(Locale.ROOT).contains(query)) {
                            found.add(keyword);
                        }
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
                // The filter's work is done on a background thread; this part runs on the UI
                // thread and replaces the displayed list.
                shown = (ArrayList<Keyword>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
