/*
 * Shows the details of one item, either a signboard item or a regular one. The item name, search
 * type, flags and saved-record id come from the fragment arguments. The fetched FormRecord and a
 * list of row sections (image, info, form header, then one row per form) go to ItemDetailAdapter,
 * with this fragment passed in as its callback. Through the callback methods, detail pages (type
 * info, HTML, image, text, summary list) are added on top of this fragment under the back-stack
 * name "mwItemDetailsFragment", so popping returns here. Which buttons show depends on the
 * signboard flag, the saved-record flag and the search type. A saved record can be deleted through
 * a confirm dialog, and the deletion then runs in onDataLoaded. The shared database is opened
 * during activity creation and on resume, and closed on pause and destroy.
 */
package branolor.bd.mwcs.search.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.MwPageSection;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.search.summary.SummaryListFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.search.fragment.adapter.ItemDetailAdapter;
import branolor.bd.mwcs.search.fragment.adapter.listener.MwItemDetailCallback;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class MwItemDetailsFragment extends Fragment implements MwItemDetailCallback, WebCallback, ItemListener, MessageCallback {
    private MWCSGlobal app;
    private Activity activity;
    private View rootView;
    private DialogHelper dialogs;
    private ShareHelper shareHelper;
    /**
     * saveDialog is left out of dismissDialogs and is dismissed only in onDestroy. Once it has
     * been created, onDataLoaded takes the delete branch.
     */
    private AlertDialog errorDialog, confirmDialog, warningDialog, saveDialog;
    private Dialog infoDialog;
    private ProgressDialog progressDialog;

    private ImageView backButton, closeButton, nextButton;
    private TextView titleView, backReminderView;
    private Button detailsButton, infoButton;
    private ListView formList;
    private ItemDetailAdapter adapter;
    /**
     * Holds one entry per list row, in display order; the adapter receives this list together with
     * the item.
     */
    private ArrayList<MwPageSection> rowTypes;

    private FormRecord mwItem;
    /**
     * itemName and searchType start as empty strings, so the equals checks against search types
     * below never meet null.
     */
    private String title, description, itemName = "", searchType = "";
    private boolean displayBackReminder = false, backToScenarioResult = false, isSignboard = false;
    /**
     * Starts at -1; Bundle.getLong returns 0 for a missing key, and that value is assigned below.
     */
    private long savedRecordId = -1;
    private boolean isSavedRecord = false;

    // --- 初始化 (Initialization) ---

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mw_item_details, container, false);
        titleView = rootView.findViewById(R.id.itemDetailTitle);
        backButton = rootView.findViewById(R.id.itemDetailBack);
        closeButton = rootView.findViewById(R.id.itemDetailCancel);
        nextButton = rootView.findViewById(R.id.itemDetailNext);
        detailsButton = rootView.findViewById(R.id.itemDetailsButton);
        infoButton = rootView.findViewById(R.id.infoButton);
        backReminderView = rootView.findViewById(R.id.backReminder);
        // activity comes from onAttach, which runs before onCreateView.
        app = (MWCSGlobal) activity.getApplicationContext();
        formList = rootView.findViewById(R.id.itemDetailList);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The close button takes focus first, and the root then sends a focused accessibility
            // event.
            closeButton.setFocusable(true);
            closeButton.setFocusableInTouchMode(true);
            closeButton.requestFocus();

            super.onActivityCreated(savedInstanceState);
            openDatabase();
            dialogs = new DialogHelper(this);
            shareHelper = new ShareHelper(activity, this);
            Bundle arguments = getArguments();

            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // A missing string argument keeps the default; a missing boolean reads as false.
            if (arguments != null) {
                if (arguments.getString("receivedMWItemName") != null) {
                    itemName = arguments.getString("receivedMWItemName");
                }
                if (arguments.getString("receivedSearchType") != null) {
                    searchType = arguments.getString("receivedSearchType");
                }
                if (Boolean.valueOf(arguments.getBoolean("receivedDisplayBackReminder")) != null) {
                    displayBackReminder = arguments.getBoolean("receivedDisplayBackReminder");
                }
                if (Boolean.valueOf(arguments.getBoolean("receivedBackToScenarioResult")) != null) {
                    backToScenarioResult = arguments.getBoolean("receivedBackToScenarioResult");
                }
                if (Long.valueOf(arguments.getLong("receivedSavedRecordId")) != null) {
                    savedRecordId = arguments.getLong("receivedSavedRecordId");
                }
                if (Boolean.valueOf(arguments.getBoolean("receivedSavedRecord")) != null) {
                    isSavedRecord = arguments.getBoolean("receivedSavedRecord");
                }

                if (Boolean.valueOf(arguments.getBoolean("receivedIsSignboardMWItem")) != null) {
                    isSignboard = arguments.getBoolean("receivedIsSignboardMWItem");
                }
            }

            app.database.getClasses();

            // Signboard items come from a separate lookup and use their own title. Regular items
            // get the page header string, a space and the item label, for example header "Item"
            // and label "A1" give "Item A1".
            if (isSignboard) {
                mwItem = app.database.getSignboardItem(itemName);
                title = mwItem.getTitle();
                titleView.setText(title);
            } else {
                mwItem = app.database.getItemDetail(itemName);
                title = getString(R.string.headerItemDetailPage) + " " + mwItem.getLabel();
                titleView.setText(title);
            }

            ViewStyler.styleTitle(this, titleView);
            detailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            infoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            // The reminder text is 80% of the user font size: 40 px gives 32 px. The cast to float
            // is needed because the product is a double.
            backReminderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(app.userFontSize * 0.8));

            // Five fixed rows plus one FORM_CONTENT row per form; an item with 2 forms gives 7
            // rows. The fourth row depends on whether the item is a signboard.
            rowTypes = new ArrayList<MwPageSection>();
            rowTypes.add(MwPageSection.IMAGE_HEADER);
            rowTypes.add(MwPageSection.IMAGE_CONTENT);
            rowTypes.add(MwPageSection.INFO_HEADER);
            if (isSignboard) {
                rowTypes.add(MwPageSection.SIGNBOARD_INFO_CONTENT);
            } else {
                rowTypes.add(MwPageSection.INFO_CONTENT);
            }

            rowTypes.add(MwPageSection.FORM_HEADER);
            for (int i = 0; i < mwItem.getForms().size(); i++)
            {
                rowTypes.add(MwPageSection.FORM_CONTENT);
            }

            // This text is what openDescriptionPage later hands to the HTML page.
            description = getString(R.string.enforcedLaws);
            ArrayList<String> categories = new ArrayList<String>();
            categories.add(mwItem.getLabel());
            adapter = new ItemDetailAdapter(activity, mwItem, rowTypes, this);

            // Button visibility is set after the adapter so it reflects the flags just read.
            formList.setAdapter(adapter);
            updateButtonVisibility();

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).onBackPressed();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chooses the screen for a new search from the current search type; a type
                    // matching none of the three leaves the screen unchanged.
                    if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                        ((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
                    } else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())) {
                        ((MainActivity) activity).replaceContentFragment(new CategoryFragment());
                    } else if (searchType.equals(SearchType.ITEM_SEARCH.getValue())) {
                        ((MainActivity) activity).replaceContentFragment(new ClassListFragment());
                    }
                }
            });

            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showItemDetails();
                }
            });

            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSaveDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- 界面、状态 (UI & State Management) ---

    private void showItemDetails()
    {
        // Adds the summary list on top of this fragment, without replacing it. The item's code,
        // not its display label, is passed as the item name, along with a return tag that names
        // this page.
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        Fragment f = new SummaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedSearchType", searchType);
        bundle.putString("receivedReturnTag", "mwItemDetailsFragment");
        bundle.putString("receivedMWItemName", mwItem.getCode());
        f.setArguments(bundle);
        trans.add(R.id.container, f);
        trans.addToBackStack("mwItemDetailsFragment");
        trans.commit();
    }

    /**
     * Signboard items hide next, details and info. Saved records show only the info (delete)
     * button; other items show next and details. A scenario search then also hides details and
     * info, and shows the back reminder only when its flag is set.
     */
    private void updateButtonVisibility() {
        if (isSignboard) {
            nextButton.setVisibility(View.INVISIBLE);
            detailsButton.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
        } else {
            if (isSavedRecord) {
                nextButton.setVisibility(View.INVISIBLE);
                detailsButton.setVisibility(View.GONE);
                infoButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                detailsButton.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.GONE);
            }

            if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                detailsButton.setVisibility(View.GONE);
                infoButton.setVisibility(View.GONE);
                if (displayBackReminder) {
                    backReminderView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Leaves saveDialog and progressDialog out; saveDialog is handled in onDestroy.
     */
    private void dismissDialogs() {
        if (errorDialog != null) errorDialog.dismiss();
        if (infoDialog != null) infoDialog.dismiss();
        if (confirmDialog != null) confirmDialog.dismiss();
        if (warningDialog != null) warningDialog.dismiss();
    }

    // --- 生命周期 (Lifecycle Overrides) ---

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (saveDialog != null) saveDialog.dismiss();
        // The database is closed after the dialogs, matching the open in onResume.
        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        // Paired with openDatabase in onResume, so the database is closed whenever the page is not
        // in the foreground.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    // --- 接口实现 (Interface Implementations) ---

    @Override
    public void onShareCancelled() {
        dismissDialogs();
    }

    @Override
    public void onDataLoaded(boolean isSuccess, Map<String, Object> results) {
        // On success: if the no-PDF-reader confirm dialog is showing, the viewer install starts.
        // Otherwise, if the delete dialog was ever created, the saved record is deleted. Failures
        // do nothing.
        if (isSuccess) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                AppUtils.installPdfViewer(activity);
            } else if (saveDialog != null) {
                // The progress dialog is shown and dismissed within this one call, around the
                // delete and the count refresh.
                progressDialog = ProgressDialog.show(activity, "", getString(R.string.msg_wait_delete));
                // Deletes by id and search type, then recounts so app.savedRecordCount matches the
                // table.
                app.database.deleteSavedResult(savedRecordId, searchType);
                app.savedRecordCount = app.database.countSavedResults();

                ((MainActivity)activity).setNavigationState(true);

                progressDialog.dismiss();
                // Leaves the page after deleting, since the record it shows no longer exists.
                goBack();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        warningDialog = dialogs.createMessageDialog(activity, msg, getString(R.string.dialogBtnOK));
        warningDialog.show();
    }

    @Override
    public void openContactUrl() {
        WebContentLoader.openUrl(activity,getString(R.string.contactURL), this);
    }

    @Override
    public void openShareUrl() {
        WebContentLoader.openUrl(activity,getString(R.string.shareURL), this);
    }

    @Override
    public void openAnnexImage() {
        // Opens the annex image with an empty caption, by resource name.
        openImagePage("", "annex3_appendix_b");
    }

    @Override
    public void openItemTypeDetail(String mwType) {
        // The type page gets this page's title as its heading and the type key to look up.
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        Fragment f = new MwInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedTitle", title);
        bundle.putString("receivedMWType", mwType);
        f.setArguments(bundle);
        trans.add(R.id.container, f);
        trans.addToBackStack("mwItemDetailsFragment");
        trans.commit();
    }

    @Override
    public void openDescriptionPage() {
        // The description page opens only when online; offline, a message dialog is shown in
        // warningDialog instead.
        if (NetworkChecker.isOnline(activity)) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            Fragment f = new HtmlDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("receivedTitle", getString(R.string.category));
            bundle.putString("receivedDescription", description);
            f.setArguments(bundle);
            trans.add(R.id.container, f);
            trans.addToBackStack("mwItemDetailsFragment");
            trans.commit();
        } else {
            warningDialog = dialogs.createMessageDialog(activity, getString(R.string.offlineMessage), getString(R.string.dialogBtnOK));
            warningDialog.show();
        }
    }

    @Override
    public void openImagePage(String caption, String resourceURL) {
        // Like the other detail pages, it is added over this fragment under the same back-stack
        // name, so popping it shows this page again.
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        Fragment f = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedCaption", caption);
        bundle.putString("receivedImage", resourceURL);
        f.setArguments(bundle);
        trans.add(R.id.container, f);
        trans.addToBackStack("mwItemDetailsFragment");
        trans.commit();
    }

    @Override
    public void openAdditionalInfo() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        Fragment f = new TextDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedTitle", title);
        bundle.putString("receivedSubTitle", getString(R.string.office));
        // Additional info shows the item's how-to-apply text under the office subtitle.
        bundle.putString("receivedDescription", mwItem.getHowToApply());
        f.setArguments(bundle);
        trans.add(R.id.container, f);
        trans.addToBackStack("mwItemDetailsFragment");
        trans.commit();
    }

    @Override
    public void openSecondaryInfo() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        Fragment f = new TextDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedTitle", title);
        bundle.putString("receivedSubTitle", getString(R.string.naturfriendlyWaysToRepairRoads));
        // Secondary info shows the item's description under its own subtitle string.
        bundle.putString("receivedDescription", mwItem.getDescription());
        f.setArguments(bundle);
        trans.add(R.id.container, f);
        trans.addToBackStack("mwItemDetailsFragment");
        trans.commit();
    }

    @Override
    public void showErrorMessage(String errorType) {
        errorDialog = dialogs.createMessageDialog(activity, errorType, getString(R.string.dialogBtnOK));
        errorDialog.show();
    }

    @Override
    public void onNoPdfReader() {
        confirmDialog = dialogs.createConfirmDialog(activity, "", getString(R.string.msg_no_pdf_viewer), getString(R.string.dialogBtnOpen), getString(R.string.dialogBtnCancel),null);
        confirmDialog.show();
    }

    @Override
    public void onShareForm(Person record) {
        // The dialog is kept in infoDialog so dismissDialogs can close it after a share or a
        // cancel.
        infoDialog = shareHelper.createShareDialog(record);
    }

    @Override
    public void onShareViaWhatsApp(Person contact) {
        // A WhatsApp share needs both a network connection and the app installed; each missing
        // condition shows its own message. After a share, all dialogs are closed.
        if (NetworkChecker.isOnline(activity)) {
            if (AppUtils.isAppInstalled(activity, ExternalApp.WHATSAPP.getValue())) {
                ShareHelper.shareViaWhatsApp(activity, contact);
                dismissDialogs();
            } else {
                errorDialog = dialogs.createMessageDialog(activity,getString(R.string.msg_no_whatsapp_found), getString(R.string.dialogBtnOK));
                errorDialog.show();
            }
        } else {
            warningDialog = dialogs.createMessageDialog(activity, getString(R.string.offlineMessage), getString(R.string.dialogBtnOK));
            warningDialog.show();
        }
    }

    @Override
    public void onNoPdfViewer() {

    }

    @Override
    public void onShareToOthers(Person contact) {
        if (NetworkChecker.isOnline(activity)) {
            // A generic share only needs a network connection; the share dialog is closed
            // afterwards.
            ShareHelper.share(activity, contact);
            dismissDialogs();
        } else {
            warningDialog = dialogs.createMessageDialog(activity, getString(R.string.offlineMessage), getString(R.string.dialogBtnOK));
            warningDialog.show();
        }
    }

    @Override
    public void onFinished() {
        // Dismisses only one dialog: errorDialog if it was ever created, otherwise warningDialog.
        if (errorDialog != null) {
            errorDialog.dismiss();
        } else if (warningDialog != null) {
            warningDialog.dismiss();
        }
    }

    // --- 导航与数据库 (Navigation & Database) ---

    public void goBack() {
        // When returning to scenario results, it pops every entry down to and including the one
        // named "scenarioBasedSearchSummaryListFragment". Otherwise it pops only the top entry.
        if (backToScenarioResult == true) {
            getFragmentManager().popBackStack("scenarioBasedSearchSummaryListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getFragmentManager().popBackStack();
        }
    }

    public void closeDatabase() {
        // Only closes a database that exists, so it can run before one was ever set up.
        if (app != null && app.database != null) app.database.close();
    }

    /**
     * If app or its database is missing, it fetches the application again and sets up the
     * singleton helper with initDatabase; otherwise it reopens the existing database.
     */
    public void openDatabase() {
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }

    // --- 其他 (Misc) ---
    private void showSaveDialog() {
        // Confirm dialog with the delete-record and no-thanks labels. Creating it is what later
        // sends onDataLoaded into the delete branch.
        saveDialog = dialogs.createConfirmDialog(
                activity, "", getString(R.string.msg_save_delete),
                getString(R.string.dialogBtnDeleteRecord), getString(R.string.no_thanks),null);
        saveDialog.show();
    }
}
