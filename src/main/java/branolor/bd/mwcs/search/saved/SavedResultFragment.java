/*
 * Loads the saved results from the app database when its view is made, records their count on the
 * application object, and lists them with an empty-state view. A tap on a row picks the
 * destination page from the result's stored search type and, for non-scenario results, the class
 * of the stored item. It then replaces the container with that page and adds the change to the
 * back stack.
 */
package branolor.bd.mwcs.search.saved;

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
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.CodedItem;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.scenario.summary.ScenarioSearchSummaryFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.mwcs.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;

// The user's saved results, newest first; a row reopens its result in saved mode.
public class SavedResultFragment extends Fragment {
    private MWCSGlobal app;
    /**
     * Kept so that a click position maps onto the same list the adapter was given.
     */
    private ArrayList<CodedItem> results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saved_results, container, false);
        final Activity activity = getActivity();
        app = (MWCSGlobal) activity.getApplicationContext();
        ViewStyler.styleTitle(this, (TextView) rootView.findViewById(R.id.my_saved_result_title));
        results = app.database.getSavedResults();
        // Keeps the shared count in step with what the database holds now.
        app.savedRecordCount = results.size();
        ListView listView = (ListView) rootView.findViewById(R.id.my_saved_result_list);
        listView.setEmptyView(rootView.findViewById(R.id.my_saved_result_empty));
        listView.setAdapter(new SearchResultAdapter(activity, results));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openResult(results.get(position));
            }
        });
        rootView.findViewById(R.id.my_saved_result_menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openDrawer();
            }
        });
        return rootView;
    }

    private void openResult(CodedItem result) {
        int id = result.getId();
        String type = result.getType();
        Bundle bundle = new Bundle();
        // The int id widens to a long under receivedSavedRecordId; every destination gets both of
        // these keys.
        bundle.putLong("receivedSavedRecordId", id);
        bundle.putBoolean("receivedSavedRecord", true);
        Fragment fragment;
        if (type.equals(SearchType.SCENARIO_SEARCH.getValue())) {
            fragment = new ScenarioSearchSummaryFragment();
            bundle.putString("receiveSearchType", type);
        } else {
            // Any type other than an item search is looked up as a category search.
            FormRecord item = type.equals(SearchType.ITEM_SEARCH.getValue())
                    ? app.database.getItemSearchItem(id) : app.database.getCategorySearchItem(id);
            // DEW items and other items open different pages, and each destination reads its own
            // key names, which differ in spelling between the branches.
            if (item.getClassName().equals(MwClass.DEW.getValue())) {
                fragment = new ItemSummaryFragment();
                bundle.putString("receiveDEWItemName", item.getCode());
                bundle.putString("receiveSearchType", type);
            } else {
                fragment = new MwItemDetailsFragment();
                bundle.putString("receivedMWItemName", item.getCode());
                bundle.putString("receivedSearchType", type);
            }
        }
        fragment.setArguments(bundle);
        // Added under the name savedResultFragment, so back returns to this list.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack("savedResultFragment").commit();
    }
}
