/*
 * Lists the designated exempted works: an introduction row first, then one row for each distinct
 * item from a keyword query. Tapping an item replaces this screen with that item's summary, and
 * Back returns here. The list of rows and itemNames are built side by side, so a row's position is
 * also its index in itemNames.
 */
package branolor.bd.mwcs.dew;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.DewIntroType;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.data.question.Named;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.model.FlaggedRecord;
import branolor.bd.mwcs.model.ValueEntry;
import branolor.bd.mwcs.search.adapter.SummaryListAdapter;

import java.util.ArrayList;

// Designated exempted works: the introduction, then one row an item, each opening its page.
public class DewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dew, container, false);
        final Activity activity = getActivity();
        MWCSGlobal app = (MWCSGlobal) activity.getApplicationContext();
        ViewStyler.styleTitle(this, (TextView) rootView.findViewById(R.id.dew_title));

        ArrayList<Named> rows = new ArrayList<Named>();
        final ArrayList<String> itemNames = new ArrayList<String>();
        ValueEntry intro = new ValueEntry();
        intro.setName(DewIntroType.DEW_INTRO_CONTENT.getValue());
        rows.add(intro);
        // This placeholder keeps itemNames aligned with rows, whose position 0 is the
        // introduction.
        itemNames.add("");
        // the query returns an item once per keyword
        for (FlaggedRecord item : app.database.getKeywordResults("", WorkType.DEW.getValue())) {
            // Only the first result for each name becomes a row. Later duplicates are skipped, and
            // the order of first appearance is kept.
            if (!itemNames.contains(item.getName())) {
                ValueEntry row = new ValueEntry();
                row.setName(DewIntroType.DEW_INTRO_LIST.getValue());
                row.setText(item.getLabel() + " " + item.getTitle());
                rows.add(row);
                itemNames.add(item.getName());
            }
        }
        ListView listView = (ListView) rootView.findViewById(R.id.dew_list);
        listView.setAdapter(new SummaryListAdapter(activity, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the introduction, which opens nothing.
                if (position > 0) {
                    openItem(itemNames.get(position));
                }
            }
        });
        // The hosting activity must be a MainActivity, or this cast fails on the click.
        rootView.findViewById(R.id.dew_menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openDrawer();
            }
        });
        return rootView;
    }

    private void openItem(String name) {
        Fragment fragment = new ItemSummaryFragment();
        Bundle bundle = new Bundle();
        // The item summary screen reads the item name and the search type from these argument
        // keys.
        bundle.putString("receiveDEWItemName", name);
        bundle.putString("receiveSearchType", SearchType.ITEM_SEARCH.getValue());
        fragment.setArguments(bundle);
        // Adding the transaction to the back stack lets Back return to this list.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack("dewFragment").commit();
    }
}
