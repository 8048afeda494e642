/*
 * Shows a description field for the current search. Confirming saves the search under that
 * description in the app database, refreshes the saved count and the navigation state, then pops
 * back to the previous page; the back button pops without saving. The search type and names come
 * from the fragment's arguments, read only when confirm is pressed.
 */
package branolor.bd.mwcs.search.summary;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.database.ViewStyler;

// The save form: a description for the result of a scenario, category or item search.
public class SummaryListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_save_result, container, false);
        final Activity activity = getActivity();
        final MWCSGlobal app = (MWCSGlobal) activity.getApplicationContext();
        final Bundle args = getArguments();
        final EditText descriptionView = (EditText) rootView.findViewById(R.id.my_saved_result_form_content);
        ViewStyler.styleTitle(this, (TextView) rootView.findViewById(R.id.my_saved_result_form_title));

        rootView.findViewById(R.id.my_saved_result_form_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments must carry receivedSearchType; a missing key leaves type null and
                // the equals call below throws.
                String type = args.getString("receivedSearchType");
                // Surrounding spaces are trimmed, and an empty description is saved as it is.
                String description = descriptionView.getText().toString().trim();
                if (type.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                    String scenario = args.getString("receivedScenario");
                    // The scenario's results are computed again and stored with it.
                    app.database.saveScenarioSearchResult(scenario, app.database.getScenarioResults(scenario, true), description, type);
                } else if (type.equals(SearchType.CATEGORY_SEARCH.getValue())) {
                    app.database.saveCategorySearchResult(args.getString("receivedMWItemName"), description, type);
                } else {
                    // Any type that is neither scenario nor category is saved as an item search.
                    app.database.saveItemSearchResult(args.getString("receivedMWItemName"), description, type);
                }
                // Counted again from the database after the save rather than incremented.
                app.savedRecordCount = app.database.countSavedResults();
                ((MainActivity) activity).setNavigationState(true);
                getFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.my_saved_result_form_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        return rootView;
    }
}
