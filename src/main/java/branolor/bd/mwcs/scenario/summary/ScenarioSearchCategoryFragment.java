/*
 * A fragment that shows the stored result categories of one scenario in a RecordAdapter list. From
 * that list the user can answer a category, open the item it found, or remove it after confirming.
 * Lifecycle order matters here. onAttach keeps the activity, and onCreateView uses it to reach the
 * application object and to look up the views. onActivityCreated then reads the arguments, loads
 * the scenario and its results from the shared database, and wires the buttons. The database is
 * closed in onPause and onDestroy and reopened in onResume. Removing a category passes the row
 * position through the confirm dialog's params, and onDataLoaded reads it back to delete the
 * stored results and update the list.
 */
package branolor.bd.mwcs.scenario.summary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.Preference;
import branolor.bd.mwcs.model.Task;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.adapter2.RecordAdapter;
import branolor.bd.mwcs.adapter2.page.view.callback.SizeListener;
import branolor.bd.mwcs.search.summary.SummaryListFragment;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScenarioSearchCategoryFragment extends Fragment implements WebCallback, SizeListener {

    private View rootView;
    private TextView titleView;
    private ImageView homeButton;
    private ImageView backButton;
    private TextView subtitleView;
    private TextView headerView;
    private TextView firstDetailView;
    private TextView secondDetailView;
    private TextView thirdDetailView;
    private ImageView helpButton;
    private TextView summaryText;
    private Button primaryButton;
    private Button addButton;
    private TextView emptyView;
    private ListView listView;
    /**
     * Built over summaryItems, so its positions line up with summaryItems positions in the
     * callbacks below.
     */
    private RecordAdapter adapter;
    /**
     * Kept so onPause can dismiss it and onDataLoaded can tell a dialog was shown.
     */
    private AlertDialog confirmDialog;
    private Activity activity;
    private MWCSGlobal app;
    private DialogHelper dialogHelper;
    /**
     * Empty unless the arguments carry "receiveScenario"; it is the key for every database read
     * and delete here.
     */
    private String scenario = "";
    private String title;
    private String searchType = "";
    private Preference scenarioInfo;
    /**
     * Result rows of the scenario; the positions passed to the callbacks index into this list.
     */
    private ArrayList<Task> summaryItems;

    private void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Pops the top back-stack entry, returning to whatever was shown before this fragment.
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
    }

    /**
     * Opens the summary list of the current scenario
     */
    private void showSummaryFragment() {
        // Added on top rather than replacing, so this fragment stays beneath the summary list and
        // is shown again when it is popped.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        SummaryListFragment fragment = new SummaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedSearchType", searchType);
        bundle.putString("receivedScenario", scenario);
        bundle.putString("receivedReturnTag", "scenarioBasedSearchSummaryListFragment");
        fragment.setArguments(bundle);
        ft.add(R.id.container, fragment);
        ft.addToBackStack("scenarioBasedSearchSummaryListFragment");

        ft.commit();
    }

    /**
     * If any item has an empty label, the text switches to the second message and both buttons are
     * disabled; with labels "A", "" the loop stops at the second item. An empty list keeps the
     * buttons enabled.
     */
    private void updateSummaryText() {
        boolean validInput = true;
        String summaryTextValue = getString(R.string.ScenarioSummaryFragmentSummaryText_1);

        for (Task item: summaryItems) {
            // if any summary item has an empty status, change the summary text and disable both buttons
            if (item.getLabel().equals("")) {
                validInput = false;
                summaryTextValue = getString(R.string.ScenarioSummaryFragmentSummaryText_2);
                break;
            }
        }

        addButton.setEnabled(validInput);
        primaryButton.setEnabled(validInput);
        summaryText.setText(summaryTextValue);
    }


    @Override
    public void onAnswerCategory(int position) {
        // Unlike the other navigation here, this one replaces the container's content, passing the
        // tapped row's category name to the question screen.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedTitle", title);
        bundle.putString("receivedScenario", scenario);
        bundle.putString("receivedSearchType", SearchType.SCENARIO_SEARCH.getValue());
        bundle.putString("receivedCategory", summaryItems.get(position).getCategoryName());
        fragment.setArguments(bundle);

        ft.replace(R.id.container, fragment);
        ft.addToBackStack("scenarioBasedSearchSummaryListFragment");
        ft.commit();
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onOpenItem(int position) {
        // Rows with an empty item name open nothing.
        Task summaryItem = summaryItems.get(position);

        if (summaryItem != null && !summaryItem.getItemName().equals("")) {
            String receiveItemName = summaryItem.getItemName();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft;

            Bundle bundle;
            // DEW items open the item summary and every other class opens the item details; the
            // two screens expect differently spelled argument keys, "receive..." versus
            // "received...".
            if (summaryItem.getClassName().equals(MwClass.DEW.getValue())) {
                ft = fm.beginTransaction();
                ItemSummaryFragment fragment = new ItemSummaryFragment();
                bundle = new Bundle();
                bundle.putString("receiveDEWItemName", receiveItemName);
                bundle.putString("receiveSearchType", searchType);
                bundle.putBoolean("receiveDisplayBackReminder", true);
                fragment.setArguments(bundle);
                ft.add(R.id.container, fragment);
                ft.addToBackStack("scenarioBasedSearchSummaryListFragment");
            } else {
                ft = fm.beginTransaction();
                MwItemDetailsFragment fragment = new MwItemDetailsFragment();
                bundle = new Bundle();
                bundle.putString("receivedMWItemName", receiveItemName);
                bundle.putString("receivedSearchType", searchType);
                bundle.putBoolean("receivedDisplayBackReminder", true);
                fragment.setArguments(bundle);
                ft.add(R.id.container, fragment);
                ft.addToBackStack("scenarioBasedSearchSummaryListFragment");
            }

            ft.commit();
        }
    }

    @Override
    public void onRemoveCategory(int position) {
        // The category title is formatted into the confirm message.
        String message = String.format(getString(R.string.ScenarioSummaryFragmentRemoveMessage), summaryItems.get(position).getCategoryTitle());

        Activity activity = this.activity;

        Map<String, Object> params = new HashMap<>();
        // The position travels in the dialog's params and comes back in onDataLoaded under the
        // same key.
        params.put("selectedRemoveCategoryPosition", position);

        confirmDialog = dialogHelper.createConfirmDialog(activity, "", message, getString(R.string.GlobalAlertOkButton), getString(R.string.GlobalAlertCancelButton), params);

        confirmDialog.show();
    }

    /**
     * Leaves the database object in place, so openDatabase can reopen it later.
     */
    public void closeDatabase() {
        if (app != null) {
            if (app.database != null) {
                app.database.close();
            }
        }
    }

    /**
     * An existing database object is just reopened. If the application object is missing, it is
     * first taken from the activity, and then a database instance is fetched and initialised.
     */
    public void openDatabase() {
        if (app != null) {
            if (app.database != null) {
                app.database.openDatabase();
                return;
            }
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
        }

        app.database = DatabaseHelper.getInstance(activity);
        app.database.initDatabase();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            // Only "receiveScenario" and "receiveSearchType" are read; any other argument key
            // leaves the default empty string.
            Bundle bundle = getArguments();

            // send a focus event for accessibility services
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            if (bundle != null) {
                if (bundle.getString("receiveScenario") != null) {
                    scenario = bundle.getString("receiveScenario");
                }
                if (bundle.getString("receiveSearchType") != null) {
                    searchType = bundle.getString("receiveSearchType");
                }
            }

            dialogHelper = new DialogHelper(this);

            // Requires app.database to be open here; any exception in this method is caught and
            // printed, which leaves the remaining views and listeners unset.
            scenarioInfo = app.database.getScenario(scenario);
            summaryItems = app.database.getScenarioResults(scenario, true);

            // Title
            title = this.scenarioInfo.getValue();
            titleView.setText(title);
            ViewStyler.styleTitle(this, titleView);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            // Detail headers use 70% and the summary text 90% of the user font size, with the
            // latter truncated to whole pixels; 40 px gives 28 px and 36 px.
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize*0.7));
            firstDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize*0.7));
            secondDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize*0.7));
            thirdDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize*0.7));
            summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (app.userFontSize*0.9));
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            adapter = new RecordAdapter(activity, summaryItems, this);

            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);

            // Run after the adapter is set so the buttons and message reflect the loaded items.
            updateSummaryText();

            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the scenario search summary on top of this fragment so more categories
                    // can be added.
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();

                    ScenarioSearchSummaryFragment fragment = new ScenarioSearchSummaryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receivedScenario", scenario);
                    bundle.putString("receiveSearchType", SearchType.SCENARIO_SEARCH.getValue());
                    fragment.setArguments(bundle);
                    ft.add(R.id.container, fragment);
                    ft.addToBackStack("scenarioBasedSearchSummaryListFragment");
                    ft.commit();
                }
            });
            // Home opens the navigation drawer, which requires the host to be a MainActivity.
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity activity = (MainActivity) ScenarioSearchCategoryFragment.this.activity;
                    activity.openDrawer();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            // Help swaps the whole content for a ScenarioFragment through MainActivity.
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity activity = (MainActivity) ScenarioSearchCategoryFragment.this.activity;
                    ScenarioFragment fragment = new ScenarioFragment();
                    activity.replaceContentFragment(fragment);
                }
            });
            // Completing opens the summary list for this scenario and search type.
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSummaryFragment();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because onCreateView and the click handlers use this activity, not
        // getActivity.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The application object is set before the views so onActivityCreated can read the font
        // size and database.
        this.app = (MWCSGlobal) activity.getApplicationContext();

        rootView = inflater.inflate(R.layout.fragment_template_scenario, group, false);

        titleView = (TextView) rootView.findViewById(R.id.tvItemLabel);
        subtitleView = (TextView) rootView.findViewById(R.id.tvOwnerGroup);
        headerView = (TextView) rootView.findViewById(R.id.tvHeaderPage);
        firstDetailView = (TextView) rootView.findViewById(R.id.tvAreaAndSOO);
        secondDetailView = (TextView) rootView.findViewById(R.id.tvItemDescription);
        thirdDetailView = (TextView) rootView.findViewById(R.id.tvActions);
        homeButton = (ImageView) rootView.findViewById(R.id.ibHomeButton);
        backButton = (ImageView) rootView.findViewById(R.id.ibBackButton);
        helpButton = (ImageView) rootView.findViewById(R.id.ibHelpButton);
        summaryText = (TextView) rootView.findViewById(R.id.tvSummaryText);
        primaryButton = (Button) rootView.findViewById(R.id.btnComplete);
        addButton = (Button) rootView.findViewById(R.id.btnAddCategory);
        emptyView = (TextView) rootView.findViewById(R.id.tvEmpty);

        listView = (ListView) rootView.findViewById(R.id.lv);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The dialog is dismissed before the database closes, so a confirm cannot arrive while the
        // database is closed.
        dismissDialog();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
    }

    /**
     * Handle dialog's callback
     */
    @Override
    public void onDataLoaded(boolean success, Map<String, Object> data) {
        // Acts only after a dialog was created here; a cancel or null data leaves everything
        // unchanged.
        if (confirmDialog != null) {
            if (success && data != null) {
                // remove a category
                int removedPosition = (Integer) data.get("selectedRemoveCategoryPosition");
                // The category name is read before the row is removed from summaryItems, since
                // removal shifts later positions down by one.
                String removedId = summaryItems.get(removedPosition).getCategoryName();
                app.database.deleteTempScenarioResult(scenario, removedId);
                // The stored result and the answers recorded after it for this category are
                // deleted, with "0" passed as the third argument.
                app.database.deleteTempScenarioAnswersAfter(scenario, removedId, "0");

                summaryItems.remove(removedPosition);
                // Both summaryItems and the adapter are updated, so the buttons and message are
                // recalculated over what is left.
                adapter.removeItem(removedPosition);
                updateSummaryText();
                // Once the last category is gone, the screen pops back.
                if (adapter.getCount() == 0) {
                    goBack();
                }
            }
        }
    }
}
