/*
 * Shows one item's detail screen. Once the view is inflated, it loads the item by name from the
 * shared database, builds a list of image, optional notice and description sections through
 * SectionAdapter, and wires the header buttons. Arguments set the search type, whether the item is
 * a saved record and where back leads, and these decide which buttons show and what a removal
 * deletes. The database is opened on create and resume and closed on pause and destroy. Image taps
 * arrive through accept, and a confirmed removal arrives through onDataLoaded, which deletes the
 * saved record and leaves the screen.
 */
package branolor.bd.mwcs.dew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.DewSection;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.search.adapter.SectionAdapter;
import branolor.bd.mwcs.callback.PairCallback;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.search.summary.SummaryListFragment;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class ItemSummaryFragment extends Fragment implements PairCallback, WebCallback, MessageCallback {

    /**
     * Loaded in onActivityCreated from itemName; its code goes to the details screen and its label
     * to the title.
     */
    private FormRecord mwItem;
    /**
     * Name used for the database lookup; stays empty unless the arguments carry it.
     */
    private String itemName = "";
    private Activity activity;
    private MWCSGlobal appGlobal;
    private ArrayList<DewSection> contentTypes;
    private SectionAdapter contentAdapter;

    private TextView titleText;
    private ImageView homeButton;
    private ImageView backButton;
    private ListView itemList;
    private Button itemDetailsButton;
    private Button actionButton;
    private TextView reminderText;
    private ImageView navigateButton;

    private DialogHelper dialogHelper;
    private AlertDialog confirmDialog;
    private AlertDialog errorDialog;
    private AlertDialog warningDialog;

    private ProgressDialog progressDialog;

    private String title;
    /**
     * Compared against SearchType values to pick the list sections, the visible buttons and the
     * navigate target.
     */
    private String searchType = "";
    /**
     * Only read under scenario search, where it shows the reminder text.
     */
    private boolean displayBackReminder = false;
    /**
     * When true, back pops down past the scenario summary entry instead of one step.
     */
    private boolean backToScenarioResult = false;
    /**
     * Id of the saved result deleted after confirmation; starts at -1 until the arguments are
     * read.
     */
    private long savedRecordId = -1;
    /**
     * True when the screen shows a saved record, which swaps the navigate and details buttons for
     * the remove button.
     */
    private boolean savedRecord = false;

    /**
     * Runs on pause; the confirm dialog is left open here and is only dismissed in onDestroy.
     */
    private void dismissDialogs() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (warningDialog != null) {
            warningDialog.dismiss();
        }
    }

    /**
     * The empty title gives a message-only dialog; it is kept in confirmDialog, whose presence
     * onDataLoaded checks before deleting anything.
     */
    private void showConfirmDialog() {

        String title = "";
        String message = getString(R.string.summary_remove_confirmation);
        String positiveButton = getString(R.string.confirm);
        String negativeButton = getString(R.string.cancel);

        confirmDialog = dialogHelper.createConfirmDialog(activity, title, message, positiveButton, negativeButton, null);

        confirmDialog.show();
    }

    /**
     * Adds the summary list on top of this fragment instead of replacing it and records it on the
     * back stack, so back returns here; the item is passed by its code, not its label.
     */
    private void openItemDetails() {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment f = new SummaryListFragment();

        Bundle args = new Bundle();
        args.putString("receivedSearchType", searchType);
        args.putString("receivedReturnTag", "mwItemDetailsFragment");
        args.putString("receivedMWItemName", mwItem.getCode());
        f.setArguments(args);

        transaction.add(R.id.container, f);
        transaction.addToBackStack("mwItemDetailsFragment");
        transaction.commit();
    }

    /**
     * Applies two rules in order: the saved-record flag first picks between the navigate and
     * details pair and the remove button, then scenario search hides both text buttons whatever
     * the flag says. For example, a saved scenario result gets an invisible navigate button that
     * still holds its space, no text buttons, and the reminder only if one was requested.
     */
    private void updateButtonVisibility() {

        if (savedRecord) {

            navigateButton.setVisibility(View.INVISIBLE);
            itemDetailsButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        } else {

            navigateButton.setVisibility(View.VISIBLE);
            itemDetailsButton.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }

        if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {

            itemDetailsButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);

            if (displayBackReminder) {

                reminderText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives an image name from the image pager in the section list and opens the enlarged image
     * over this fragment, under the same back stack name as the details screen.
     */
    @Override
    public void accept(String caption, String image) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment f = new ImageDetailFragment();

        Bundle args = new Bundle();
        args.putString("receivedCaption", caption);
        args.putString("receivedImage", image);
        f.setArguments(args);

        transaction.add(R.id.container, f);
        transaction.addToBackStack("mwItemDetailsFragment");
        transaction.commit();
    }

    /**
     * Skips the close when the application object or its database was never set.
     */
    public void closeDatabase() {
        if (appGlobal != null
                && appGlobal.database != null) {

            appGlobal.database.close();
        }
    }

    /**
     * Reopens an existing database handle; otherwise it fetches the DatabaseHelper instance,
     * stores it on the application object and initialises it. appGlobal falls back to the
     * activity's application context if it is still null.
     */
    public void openDatabase() {

        if (appGlobal != null
                && appGlobal.database != null) {

            appGlobal.database.openDatabase();
        } else {

            if (appGlobal == null) {
                appGlobal = (MWCSGlobal) activity.getApplicationContext();
            }
            appGlobal.database = DatabaseHelper.getInstance(activity);
            appGlobal.database.initDatabase();
        }
    }

    /**
     * Runs after onCreateView, so the view fields are already bound. All setup sits in one try:
     * any exception only prints its stack trace and leaves the later steps, such as the click
     * listeners, undone.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        try {

            super.onActivityCreated(savedInstanceState);

            openDatabase();
            dialogHelper = new DialogHelper(this);

            Bundle args = getArguments();

            // Bundle.getBoolean and getLong return false and 0 for a missing key, and those values
            // are assigned, so savedRecordId reads 0 rather than -1 when its key is absent.
            if (args != null) {

                if (args.getString("receiveDEWItemName") != null) {

                    itemName = args.getString("receiveDEWItemName");
                }

                if (args.getString("receiveSearchType") != null) {

                    searchType = args.getString("receiveSearchType");
                }

                if (Boolean.valueOf(args.getBoolean("receiveDisplayBackReminder")) != null) {

                    displayBackReminder = args.getBoolean("receiveDisplayBackReminder");
                }

                if (Boolean.valueOf(args.getBoolean("receiveBackToScenarioResult")) != null) {

                    backToScenarioResult = args.getBoolean("receiveBackToScenarioResult");
                }

                if (Long.valueOf(args.getLong("receivedSavedRecordId")) != null) {

                    savedRecordId = args.getLong("receivedSavedRecordId");
                }

                if (Boolean.valueOf(args.getBoolean("receivedSavedRecord")) != null) {

                    savedRecord = args.getBoolean("receivedSavedRecord");
                }
            }

            /****** From database ******/
            appGlobal.database.getClasses();
            String mwItemName = itemName;
            // The title below reads the label of the item returned here.
            mwItem = appGlobal.database.getItemDetail(mwItemName);

            // Title
            title = getString(R.string.dew) + " " + mwItem.getLabel();
            // Title is the dew string, a space, then the item's label.
            titleText.setText(title);

            ViewStyler.styleTitle(this, titleText);

            itemDetailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            // The reminder uses 80% of the user font size; for example, 40 px becomes 32 px.
            reminderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.8));

            // List content adapter
            contentTypes = new ArrayList<>();

            contentTypes.add(DewSection.IMAGE_HEADER);
            contentTypes.add(DewSection.IMAGE_CONTENT);

            // Scenario searches insert a notice header and notice content between the images and
            // the description, giving six rows instead of four.
            if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {

                contentTypes.add(DewSection.NOTICE_HEADER);
                contentTypes.add(DewSection.NOTICE_CONTENT);
            }

            contentTypes.add(DewSection.DESCRIPTION_HEADER);
            contentTypes.add(DewSection.DESCRIPTION_CONTENT);

            // Member description
            String memberDescTitle = getString(R.string.item_characteristics);
            ArrayList<String> memberDesc = new ArrayList<>();
            memberDesc.add(mwItem.getLabel());

            // Passes this fragment to the adapter both as the image-tap callback and as the
            // fragment handed to WebContentLoader.
            contentAdapter = new SectionAdapter(activity, mwItem, contentTypes, this);
            itemList.setAdapter(contentAdapter);

            updateButtonVisibility();

            // Home opens the navigation drawer of the hosting MainActivity, so the host must be a
            // MainActivity.
            homeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((MainActivity) activity).openDrawer();
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            navigateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Fragment f;

                    // Replaces the content with the search screen matching the search type; item
                    // search and any unmatched type both lead to the DEW list.
                    if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {

                        // Scenario based search result - button leads to scenario based search
                        f = new ScenarioFragment();
                        ((MainActivity) activity).replaceContentFragment(f);
                    } else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())) {

                        // Category based search result - button leads to category based search
                        f = new CategoryFragment();
                        ((MainActivity) activity).replaceContentFragment(f);
                    } else if (searchType.equals(SearchType.ITEM_SEARCH.getValue())) {

                        // Item based search result - button leads to DEW list
                        f = new DewFragment();
                        ((MainActivity) activity).replaceContentFragment(f);
                    } else {

                        // Any other search type - button leads to DEW list
                        f = new DewFragment();
                        ((MainActivity) activity).replaceContentFragment(f);
                    }
                }
            });

            itemDetailsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openItemDetails();
                }
            });

            // Removal only opens the confirmation; the delete itself happens in onDataLoaded.
            actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showConfirmDialog();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * With backToScenarioResult set, pops every entry down to and including the one named
     * scenarioBasedSearchSummaryListFragment; otherwise it pops only the top entry.
     */
    public void goBack() {

        if (backToScenarioResult) {

            getFragmentManager().popBackStack("scenarioBasedSearchSummaryListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onAttach(Activity a) {

        super.onAttach(a);

        // Must run before onCreateView, which reads the application object through this activity.
        activity = a;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_summary, container, false);

        titleText = v.findViewById(R.id.titleText);
        homeButton = v.findViewById(R.id.homeButton);
        backButton = v.findViewById(R.id.backButton);
        navigateButton = v.findViewById(R.id.navigateButton);
        itemDetailsButton = v.findViewById(R.id.itemDetailsButton);
        actionButton = v.findViewById(R.id.actionButton);
        reminderText = v.findViewById(R.id.reminderText);

        appGlobal = (MWCSGlobal) this.activity.getApplicationContext();

        itemList = v.findViewById(R.id.itemList);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();

        dismissDialogs();
        // Closing here pairs with openDatabase in onResume, so the database is held only while the
        // fragment is in the foreground.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> items) {

        // Acts only when success is true and showConfirmDialog has already created the dialog; in
        // every other case it does nothing.
        if ((success)
                && (confirmDialog != null)) {

            progressDialog = ProgressDialog.show(activity, "",
                    getString(R.string.removing_record));

            // Deletes the saved record under the current search type, then refreshes the saved
            // record count kept on the application object.
            appGlobal.database.deleteSavedResult(savedRecordId, searchType);
            appGlobal.savedRecordCount = appGlobal.database.countSavedResults();

            ((MainActivity) activity).setNavigationState(true);

            progressDialog.dismiss();
            // Leaves the screen by the same back rule as the back button.
            goBack();
        }
    }

    @Override
    public void showMessage(String errorMessage) {

        // The message dialog's single button is labelled retry.
        String negativeButton = getString(R.string.retry);

        warningDialog = dialogHelper.createMessageDialog(activity, errorMessage, negativeButton);

        warningDialog.show();
    }

    @Override
    public void onFinished() {

        // Closes at most one dialog and prefers the error dialog when both exist.
        if (errorDialog != null) {

            errorDialog.dismiss();
        } else if (warningDialog != null) {

            warningDialog.dismiss();
        }
    }

    @Override
    public void onNoPdfViewer() {
    }
}
