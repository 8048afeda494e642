/*
 * Shows the results of a scenario search, or of a saved record of one, as a sectioned list, and
 * routes list actions to detail, sharing and deletion screens. onActivityCreated reads the
 * arguments and loads classes, work types and result tasks from the shared database helper. It
 * then builds the list: one CategoryPage row type per row, with the matching content held in a
 * Menu model. It passes itself as the callback to the adapter and the helpers, and opens each
 * follow-up screen by adding a fragment on top under one back-stack tag. The database is opened on
 * creation and resume and closed on pause and destroy, and the stored dialog fields record which
 * prompt is active for onDataLoaded.
 */
package branolor.bd.mwcs.scenario.summary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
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
import branolor.bd.mwcs.constant.CategoryPage;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.FormCode;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.Menu;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.Task;
import branolor.bd.mwcs.model.TripleRecord;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.data.question.ItemCodeSource;
import branolor.bd.mwcs.search.fragment.MwInfoFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.search.summary.SummaryListFragment;
import branolor.bd.mwcs.adapter2.InfoListAdapter;
import branolor.bd.mwcs.adapter2.page.view.callback.PageController;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements four callback interfaces, so one instance is handed to InfoListAdapter, DialogHelper
 * and ShareHelper as their listener.
 */
public class ScenarioSearchSummaryFragment extends Fragment implements PageController, WebCallback, ItemListener, MessageCallback {


    private View rootView;

    private TextView titleView;

    private ImageView backButton, helpButton, closeButton;

    private Button summaryButton, detailsButton;

    /**
     * Stays empty unless the arguments carry "receivedScenario".
     */
    private String scenarioId = "";

    private String searchType = "";

    /**
     * Keyed to the saved record being viewed; it is used both to load saved results and to delete
     * the record.
     */
    private long savedRecordId = -1L;

    /**
     * Chooses saved results over live scenario results and sets the button layout; when true,
     * detail screens also get a saved-record flag.
     */
    private boolean savedMode = false;

    //search data
    private ArrayList<ItemCodeSource> mwTypes;

    /**
     * Work types whose names are matched against the contractor-type text to build infoText.
     */
    private ArrayList<TripleRecord> criteriaList;

    /**
     * Result tasks that drive the list rows, the class choice in getFormTypes and the share forms.
     */
    private ArrayList<Task> searchResults;

    //interface components
    private ListView resultList;

    /**
     * One entry per list row, in display order; the adapter pairs it with summaryData.
     */
    private ArrayList<CategoryPage> rowItems;

    private InfoListAdapter listAdapter;

    private MWCSGlobal appGlobal;

    //model
    private Menu summaryData;

    //selected class
    private String selectedClass = "";

    /**
     * Comma-joined matched work-type names; when empty, the info section is left out of the list.
     */
    private String infoText = "";

    /**
     * Taken from the title view's current text, so it holds whatever the layout shows.
     */
    private String title;

    /**
     * Holds the registers URL string, which is passed on to HtmlDetailFragment.
     */
    private String description;

    private Activity activity;

    private DialogHelper dialogHelper;

    private ShareHelper shareHelper;

    /**
     * Kept as fields so dismissDialogs, onFinished and onDataLoaded can tell which prompts were
     * created.
     */
    private AlertDialog pendingDialog, missingDialog, errorDialog, confirmDialog;

    private ProgressDialog progressDialog;

    private Dialog infoDialog;


    /**
     * In saved mode, the details button is used to delete the record (see showConfirmDialog).
     */
    private void updateButtonVisibility() {
        if (savedMode) {
            // A saved record offers deletion instead of the help and search summary buttons
            helpButton.setVisibility(View.INVISIBLE);
            summaryButton.setVisibility(View.GONE);
            detailsButton.setVisibility(View.VISIBLE);
        } else {
            helpButton.setVisibility(View.VISIBLE);
            summaryButton.setVisibility(View.VISIBLE);
            detailsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan with exact, case-sensitive equals on each task's class name.
     */
    private boolean containsType(String arg) {
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).getClassName().equals(arg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes each stored dialog that exists but keeps the references, so the later null checks in
     * onFinished and onDataLoaded still see them as created.
     */
    private void dismissDialogs() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (missingDialog != null) {
            missingDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Side effect: sets selectedClass to the first value, in MwClass.getAll order, that any result
     * task has. That value picks the forms: CLASS_I gives MW01 and MW02, CLASS_II gives MW03 and
     * MW04, CLASS_III gives MW05, and anything else gives an empty list and no form section.
     */
    private ArrayList<String> getFormTypes() {
        List<MwClass> classLevelSource = MwClass.getAll();
        selectedClass = "";
        for (int i = 0; i < classLevelSource.size(); i++) {
            if (containsType(classLevelSource.get(i).getValue())) {
                selectedClass = classLevelSource.get(i).getValue();
                break;
            }
        }

        ArrayList<String> result = new ArrayList<>();
        if (selectedClass.equals(MwClass.CLASS_I.getValue())) {
            result.add(FormCode.MW01.getValue());
            result.add(FormCode.MW02.getValue());
        } else if (selectedClass.equals(MwClass.CLASS_II.getValue())) {
            result.add(FormCode.MW03.getValue());
            result.add(FormCode.MW04.getValue());
        } else if (selectedClass.equals(MwClass.CLASS_III.getValue())) {
            result.add(FormCode.MW05.getValue());
        }

        return result;
    }

    /**
     * After this runs, confirmDialog is non-null, and onDataLoaded uses that to decide to delete
     * the saved record.
     */
    private void showConfirmDialog() {
        confirmDialog = dialogHelper.createConfirmDialog(activity, "", getString(R.string.remove_saved_result), getString(R.string.confirm_positive),
                getString(R.string.confirm_negative), null);
        confirmDialog.show();
    }

    /**
     * Adds the summary list on top instead of replacing this fragment, and passes this fragment's
     * back-stack name as the return tag.
     */
    private void openSearchSummary() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment summaryListFragment = new SummaryListFragment();
        Bundle bundleResult = new Bundle();
        bundleResult.putString("receivedSearchType", searchType);
        bundleResult.putString("receivedScenario", scenarioId);
        bundleResult.putString("receivedReturnTag", "scenarioBasedSearchSummaryDetailsFragment");
        summaryListFragment.setArguments(bundleResult);
        transaction.add(R.id.container, summaryListFragment);
        transaction.addToBackStack("scenarioBasedSearchSummaryDetailsFragment");
        transaction.commit();
    }

    /**
     * Returns the criteria names found in title, compared case-insensitively, as a comma-separated
     * list in criteriaList order. For example, title "Roofing and gas works" with names "Gas",
     * "Paving", "Roofing" gives "Gas,Roofing". No match, or an empty list, gives "".
     */
    private String matchingCriteria(ArrayList<TripleRecord> categoryList, String title) {
        String result = "";

        // A fixed English locale keeps the upper-casing the same on every device locale.
        String upperString = title.toUpperCase(Locale.ENGLISH);
        for (int i = 0; i < categoryList.size(); i++) {
            if (upperString.contains(categoryList.get(i).getName().toUpperCase(Locale.ENGLISH))) {
                result += categoryList.get(i).getName() + ",";
            }
        }
        // Removes the trailing comma left by the loop.
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Stored in infoDialog so that dismissDialogs and the share callbacks can close it.
     */
    @Override
    public void onShareForm(Person arg) {
        infoDialog = shareHelper.createShareDialog(arg);
    }

    @Override
    public void onPdfError(String message) {
        pendingDialog = dialogHelper.createMessageDialog(activity, message, getString(R.string.alert_ok));
        pendingDialog.show();
    }

    /**
     * While this dialog is showing, a positive result in onDataLoaded starts the PDF viewer
     * install.
     */
    @Override
    public void onNoPdfReader() {
        missingDialog = dialogHelper.createConfirmDialog(activity, "", getString(R.string.no_pdf_viewer), getString(R.string.pdf_install),
                getString(R.string.pdf_cancel), null);
        missingDialog.show();
    }

    /**
     * url is passed on as the MW type argument, and the screen title is reused as the new screen's
     * title.
     */
    @Override
    public void openMwType(String url) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment mwInfoFragment = new MwInfoFragment();
        Bundle bundleResult = new Bundle();
        bundleResult.putString("receivedTitle", title);
        bundleResult.putString("receivedMWType", url);
        mwInfoFragment.setArguments(bundleResult);
        transaction.add(R.id.container, mwInfoFragment);
        transaction.addToBackStack("scenarioBasedSearchSummaryDetailsFragment");
        transaction.commit();
    }

    @Override
    public void onNoPdfViewer() {

    }

    /**
     * Opens only with a connection; offline, it shows the no-internet message instead.
     */
    @Override
    public void openRegisters() {
        if (NetworkChecker.isOnline(activity)) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment htmlDetailFragment = new HtmlDetailFragment();
            Bundle bundleResult = new Bundle();
            bundleResult.putString("receivedTitle", getString(R.string.registers_title));
            bundleResult.putString("receivedDescription", description);
            htmlDetailFragment.setArguments(bundleResult);
            transaction.add(R.id.container, htmlDetailFragment);
            transaction.addToBackStack("scenarioBasedSearchSummaryDetailsFragment");
            transaction.commit();
        } else {
            errorDialog = dialogHelper.createMessageDialog(activity, getString(R.string.no_internet), getString(R.string.alert_ok));
            errorDialog.show();
        }
    }

    /**
     * summaryData's code holds the how-to-apply text, set in onActivityCreated from the
     * WorkLevelFilter that matches selectedClass.
     */
    @Override
    public void openHowToApply() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment textDetailFragment = new TextDetailFragment();
        Bundle bundleResult = new Bundle();
        bundleResult.putString("receivedTitle", title);
        bundleResult.putString("receivedSubTitle", getString(R.string.how_to_apply));
        bundleResult.putString("receivedDescription", summaryData.getCode());
        textDetailFragment.setArguments(bundleResult);
        transaction.add(R.id.container, textDetailFragment);
        transaction.addToBackStack("scenarioBasedSearchSummaryDetailsFragment");
        transaction.commit();
    }

    /**
     * Dismisses at most one dialog: pendingDialog if it was ever created, otherwise errorDialog.
     */
    @Override
    public void onFinished() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        } else if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * DEW-class items open ItemSummaryFragment and all others open MwItemDetailsFragment. The
     * argument keys differ in spelling ("receive…" against "received…") to suit each target.
     */
    @Override
    public void openItem(Task arg) {
        FragmentTransaction transaction;
        Fragment detailedFragment;
        Bundle bundleResult;

        if (arg.getClassName().equals(MwClass.DEW.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            detailedFragment = new ItemSummaryFragment();
            String name = arg.getItemName();

            bundleResult = new Bundle();
            bundleResult.putString("receiveDEWItemName", name);
            bundleResult.putString("receiveSearchType", SearchType.SCENARIO_SEARCH.getValue());
            // The flag is only added in saved mode; otherwise the key is absent.
            if (savedMode) {
                bundleResult.putBoolean("receivedSavedRecord", true);
            }
        } else {
            transaction = getFragmentManager().beginTransaction();
            detailedFragment = new MwItemDetailsFragment();
            String name = arg.getItemName();

            bundleResult = new Bundle();
            bundleResult.putString("receivedMWItemName", name);
            bundleResult.putString("receivedSearchType", SearchType.SCENARIO_SEARCH.getValue());
            if (savedMode) {
                bundleResult.putBoolean("receivedSavedRecord", true);
            }
        }
        detailedFragment.setArguments(bundleResult);
        transaction.add(R.id.container, detailedFragment);
        transaction.addToBackStack("scenarioBasedSearchSummaryDetailsFragment");
        transaction.commit();
    }

    /**
     * Checks the connection first, then whether WhatsApp is installed; the share dialogs are
     * closed only after a share has started.
     */
    @Override
    public void onShareViaWhatsApp(Person arg) {

        if (NetworkChecker.isOnline(activity)) {
            if (AppUtils.isAppInstalled(activity, ExternalApp.WHATSAPP.getValue())) {
                ShareHelper.shareViaWhatsApp(activity, arg);
                dismissDialogs();
            } else {
                pendingDialog = dialogHelper.createMessageDialog(activity, getString(R.string.whatsapp_not_installed), getString(R.string.alert_ok));
                pendingDialog.show();
            }
        } else {
            errorDialog = dialogHelper.createMessageDialog(activity, getString(R.string.no_internet), getString(R.string.alert_ok));
            errorDialog.show();
        }
    }

    /**
     * Same connection check as the WhatsApp path, without the installed-app check.
     */
    @Override
    public void onShareToOthers(Person arg) {

        if (NetworkChecker.isOnline(activity)) {
            ShareHelper.share(activity, arg);
            dismissDialogs();
        } else {
            errorDialog = dialogHelper.createMessageDialog(activity, getString(R.string.no_internet), getString(R.string.alert_ok));
            errorDialog.show();
        }
    }

    @Override
    public void onShareCancelled() {
        dismissDialogs();
    }

    /**
     * Pops the top back-stack entry, which returns to the screen below this one.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * All setup runs inside one try block, so an exception is only printed and the rest of the
     * setup, such as the adapter and click listeners, is skipped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Must run before the queries below, since onPause may have closed the database.
            openDatabase();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // Both helpers get this fragment as their callback.
            dialogHelper = new DialogHelper(this);
            shareHelper = new ShareHelper(activity, this);

            Bundle bundleResult = getArguments();
            if (bundleResult != null) {
                if (bundleResult.getString("receivedScenario") != null) {
                    scenarioId = bundleResult.getString("receivedScenario");
                }
                if (bundleResult.getString("receiveSearchType") != null) {
                    searchType = bundleResult.getString("receiveSearchType");
                }
                // The boxed value is never null, so this always assigns; an absent key gives 0.
                if (Long.valueOf(bundleResult.getLong("receivedSavedRecordId")) != null) {
                    savedRecordId = bundleResult.getLong("receivedSavedRecordId");
                }
                // This also always assigns; an absent key gives false.
                if (Boolean.valueOf(bundleResult.getBoolean("receivedSavedRecord")) != null) {
                    savedMode = bundleResult.getBoolean("receivedSavedRecord");
                }
            }

            title = titleView.getText().toString();

            summaryData = new Menu();
            // get mw types
            mwTypes = appGlobal.database.getClasses();
            criteriaList = appGlobal.database.getMwTypes();

            // The saved-record lookup takes an int, so the long id is narrowed here.
            searchResults = savedMode ? appGlobal.database.getSavedScenarioResults((int) savedRecordId) : appGlobal.database.getScenarioResults(scenarioId, true);

            // The contractor types of the results, returned as text, are searched for the
            // work-type names.
            String workTypes = appGlobal.database.getContractorTypes(searchResults);
            infoText = matchingCriteria(criteriaList, workTypes);
            summaryData.setLabel(infoText);

            ViewStyler.styleTitle(this, titleView);
            summaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            detailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

            // Row order: one list header, one content row per result, info header and content if
            // infoText is non-empty, a form header if any forms exist, then one row per form. For
            // example, three results with info and CLASS_II give 1+3+2+1+2 = 9 rows.
            rowItems = new ArrayList<>();
            ArrayList<String> categoryTypes = new ArrayList<>();
            rowItems.add(CategoryPage.CATEGORY_LIST_HEADER);

            for (Task item : searchResults) {
                rowItems.add(CategoryPage.CATEGORY_LIST_CONTENT);
                categoryTypes.add(item.getLabel());
            }

            summaryData.setDetails(searchResults);

            if (!infoText.equals("")) {
                rowItems.add(CategoryPage.INFO_HEADER);
                rowItems.add(CategoryPage.INFO_CONTENT);
            }

            // Has to run before the how-to-apply loop below, because it sets selectedClass.
            ArrayList<String> requiredForms = getFormTypes();

            ArrayList<Person> arrayList = new ArrayList<>();
            if (requiredForms.size() > 0) {
                rowItems.add(CategoryPage.FORM_HEADER);
            }
            for (int i = 0; i < requiredForms.size(); i++) {
                rowItems.add(CategoryPage.FORM_CONTENT);
                arrayList.add(appGlobal.database.getForm(requiredForms.get(i)));
            }
            summaryData.setChildren(arrayList);

            // Each class entry is cast to WorkLevelFilter. The first whose name equals
            // selectedClass supplies the how-to-apply text; if none matches, the code is never
            // set.
            for (int i = 0; i < mwTypes.size(); i++) {
                WorkLevelFilter workLevelFilter = (WorkLevelFilter) mwTypes.get(i);
                if (selectedClass.equals(workLevelFilter.getName())) {
                    summaryData.setCode(workLevelFilter.getHowToApply());
                    break;
                }
            }
            description = getString(R.string.registers_url);

            listAdapter = new InfoListAdapter(activity, summaryData, rowItems, this);
            resultList.setAdapter(listAdapter);

            updateButtonVisibility();

            // Back goes through the activity's back handling, while close pops this fragment's
            // back stack directly.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).onBackPressed();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            // Help replaces the content with a new ScenarioFragment instead of stacking on top.
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment scenarioFragment = new ScenarioFragment();
                    ((MainActivity) activity).replaceContentFragment(scenarioFragment);
                }
            });

            summaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearchSummary();
                }
            });

            // Visible only in saved mode, where it asks before deleting the record.
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The stored activity is needed by onCreateView, which runs before onActivityCreated.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_scenario_summary, container, false);

        titleView = (TextView) rootView.findViewById(R.id.title);
        backButton = (ImageView) rootView.findViewById(R.id.backButton);
        closeButton = (ImageView) rootView.findViewById(R.id.submitButton);
        helpButton = (ImageView) rootView.findViewById(R.id.helpButton);
        summaryButton = (Button) rootView.findViewById(R.id.searchSummary);
        detailsButton = (Button) rootView.findViewById(R.id.btnDetails);

        // The application context is the app's MWCSGlobal, which holds the shared database helper
        // and user settings.
        appGlobal = (MWCSGlobal) activity.getApplicationContext();

        resultList = (ListView) rootView.findViewById(R.id.resultList);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    /**
     * Dialogs are closed and the database is released whenever the fragment leaves the foreground;
     * onResume reopens it.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    /**
     * Acts only on a positive result. A showing missing-viewer dialog takes priority; otherwise,
     * if the confirm dialog was ever created, the saved record is deleted and the fragment pops
     * itself.
     */
    @Override
    public void onDataLoaded(boolean result, Map<String, Object> payload) {
        if (result) {
            if (missingDialog != null && missingDialog.isShowing()) {
                AppUtils.installPdfViewer(activity);
            } else if (confirmDialog != null) {
                // The progress dialog is shown and dismissed within this same call, around the
                // deletion.
                progressDialog = ProgressDialog.show(activity, "", getString(R.string.removing));
                appGlobal.database.deleteSavedResult(savedRecordId, searchType);

                // Refreshes the global saved count before the navigation state is updated.
                appGlobal.savedRecordCount = appGlobal.database.countSavedResults();
                ((MainActivity) activity).setNavigationState(true);
                progressDialog.dismiss();
                goBack();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        errorDialog = dialogHelper.createMessageDialog(activity, message, getString(R.string.alert_ok));
        errorDialog.show();
    }

    /**
     * Does nothing when either the global or its database is null.
     */
    public void closeDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.close();
            }
        }
    }

    /**
     * Reopens an existing helper and returns. If the global is null, it is fetched first, and then
     * the helper is always taken from DatabaseHelper.getInstance and initialised. A non-null
     * global without a helper also takes that second path.
     */
    public void openDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.openDatabase();
                return;
            }
        } else {
            appGlobal = (MWCSGlobal) activity.getApplicationContext();

        }
        appGlobal.database = DatabaseHelper.getInstance(activity);
        appGlobal.database.initDatabase();
    }
}
