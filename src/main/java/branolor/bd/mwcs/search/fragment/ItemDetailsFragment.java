/*
 * Shows the detail page for one item. onActivityCreated reads the fragment arguments and loads the
 * record from the database held by the application object, using either the signboard lookup or
 * the regular lookup. It then builds an ordered list of section row types and hands that list, the
 * record and this fragment to ItemDetailAdapter. The adapter calls back through the implemented
 * interfaces, and those callbacks open further pages on the back stack in R.id.container, open
 * URLs, share a Person, or show dialogs built by DialogHelper. The shared database is opened in
 * onActivityCreated and onResume and closed in onPause and onDestroy.
 */
package branolor.bd.mwcs.search.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.MwPageSection;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.detail.ItemDetailFragment;
import branolor.bd.mwcs.glossary2.HmwvsListFragment;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.fragment.adapter.ItemDetailAdapter;
import branolor.bd.mwcs.search.fragment.adapter.listener.MwItemDetailCallback;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * One object serves as the callback target for the adapter, DialogHelper, ShareHelper and
 * WebContentLoader, so every user action on the page ends up in one of the methods below.
 */
public class ItemDetailsFragment extends Fragment implements MwItemDetailCallback, WebCallback, ItemListener, MessageCallback {
    private MWCSGlobal appGlobal;
    private Activity activity;
    /**
     * Empty defaults keep the equals checks in the click handlers from failing when the arguments
     * omit the key.
     */
    private String mwItemName = "";
    private String searchType = "";
    /**
     * One entry per list row, in display order; built once in onActivityCreated and handed to the
     * adapter.
     */
    private ArrayList<MwPageSection> rowTypes;
    private FormRecord mwItem;
    /**
     * Chooses how goBack unwinds the back stack: to the named scenario entry or by one step.
     */
    private boolean backToScenarioResult = false;
    private boolean isSignboardItem = false;
    private String title;
    private String description;
    private DialogHelper dialogHelper;
    private ShareHelper shareHelper;
    /**
     * Dialogs are kept in fields so that later callbacks and onPause can dismiss them, and so that
     * onDataLoaded can tell which prompt was shown.
     */
    private AlertDialog errorDialog, confirmDialog, infoDialog, deleteDialog;
    private Dialog previewDialog;
    /* Data */
    private String hardcodePhoto = "";
    private String subtitle = "";
    private String content = "";
    /**
     * Overwritten from the arguments; Bundle.getLong returns 0 when the key is missing, so -1
     * survives only when there are no arguments at all.
     */
    private long savedRecordId = -1;
    private ProgressDialog loadingDialog;
    private ItemDetailAdapter itemAdapter;
    /* Layout */
    private TextView titleView;
    private ImageView homeButton;
    private ImageView backButton;
    private ImageView searchButton;
    private Button linkButton;
    private Button feedbackButton;
    private ListView itemList;
    private TextView subtitleView;
    private TextView contentView;
    private View rootView;

    /* Callback Functions */
    @Override
    public void onShareForm(final Person personData) { previewDialog = shareHelper.createShareDialog(personData); }
    @Override
    public void showErrorMessage(final String sendType) { errorDialog = dialogHelper.createMessageDialog(activity, sendType, getString(R.string.button_ok)); errorDialog.show(); }
    @Override
    public void onNoPdfReader() { confirmDialog = dialogHelper.createConfirmDialog(activity, "", getString(R.string.dlg_message_monitor_areas), getString(R.string.button_yes), getString(R.string.button_no), null);confirmDialog.show(); }
    @Override
    public void openItemTypeDetail(String sendType) { replaceNextPage(sendType); }

    @Override
    public void openDescriptionPage() {
        // The reference page needs a connection, so when offline only a message dialog appears and
        // no page is pushed.
        if (NetworkChecker.isOnline(activity)) {
            final Fragment f = new HtmlDetailFragment();
            replaceNextPageForHReference(f);
        } else { infoDialog = dialogHelper.createMessageDialog(activity, getString(R.string.msg_no_internet_connection), getString(R.string.button_ok)); infoDialog.show(); }
    }

    @Override
    public void openAdditionalInfo() {
        // Uses replace rather than add, unlike the other transitions, so this page's view is
        // removed while the flowchart list is shown and comes back when the entry is popped.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final Fragment f = new HmwvsListFragment();
        final Bundle b = new Bundle();
        b.putString("receivedItemName", "flowchartValidation");
        // The label is compared as an exact string, so "1.50" maps to X while "1.5" or "1.14"
        // falls through to Y.
        final String itemType = mwItem.getLabel();
        // Listed item types scroll the flowchart to section X, all others to section Y
        b.putString("SCROLL_TO",
                ((itemType.equals("1.50") ||
                        itemType.equals("3.50") ||
                        itemType.equals("2.49")||
                        itemType.equals("3.27") ||
                        itemType.equals("2.56") ||
                        itemType.equals("3.56") ||
                        itemType.equals("1.59") ||
                        itemType.equals("2.57") ||
                        itemType.equals("2.54") ||
                        itemType.equals("3.54") ||
                        itemType.equals("1.16") ||
                        itemType.equals("2.16") ||
                        itemType.equals("2.13") ||
                        itemType.equals("1.45") ||
                        itemType.equals("2.45") ||
                        itemType.equals("2.47") ||
                        itemType.equals("3.47"))
                ? "X" : "Y"));
        f.setArguments(b);
        ft.replace(R.id.container, f);
        // Every transition here uses the same back stack name, so each one is undone by a single
        // pop.
        ft.addToBackStack("MAFVSItemDetailsFragment");
        ft.commit();
    }

    @Override
    public void onFinished() { if(errorDialog != null) { errorDialog.dismiss();}else if(infoDialog != null) { infoDialog.dismiss();}; }
    @Override
    public void openSecondaryInfo() { replaceNextPage(); }
    @Override
    public void onShareViaWhatsApp(final Person personData) {
        if (NetworkChecker.isOnline(activity)) {
            // Checks the connection first, then whether the app is installed, and shows a
            // different message for each failure. dismissDialogs closes the share dialog only
            // after the share has been handed off.
            if (AppUtils.isAppInstalled(activity, ExternalApp.WHATSAPP.getValue())) { ShareHelper.shareViaWhatsApp(activity, personData); dismissDialogs(); }
            else { errorDialog = dialogHelper.createMessageDialog(activity, getString(R.string.msg_no_whatsapp), getString(R.string.button_ok)); errorDialog.show(); }
        } else { infoDialog = dialogHelper.createMessageDialog(activity, getString(R.string.msg_no_internet_connection), getString(R.string.button_ok)); infoDialog.show(); }
    }

    @Override
    public void openContactUrl() { WebContentLoader.openUrl(activity, getString(R.string.url_mwcs_dashboard), this); }
    @Override
    public void onShareToOthers(final Person personData) {
        // Same flow as the WhatsApp share without the install check.
        if (NetworkChecker.isOnline(activity)) { ShareHelper.share(activity, personData); dismissDialogs(); }
        else { infoDialog = dialogHelper.createMessageDialog(activity, getString(R.string.msg_no_internet_connection), getString(R.string.button_ok)); infoDialog.show(); }
    }

    @Override
    public void onNoPdfViewer() { }
    @Override
    public void openAnnexImage() { openImagePage("", "annex3_appendix_b"); }
    @Override
    public void openImagePage(final String region, final String image) { final Fragment fragment = new ImageDetailFragment(); final Bundle bundle = new Bundle(); bundle.putString("receivedCaption", region); bundle.putString("receivedImage", image); fragment.setArguments(bundle); replacePage(fragment); }
    @Override
    public void openShareUrl() { WebContentLoader.openUrl(activity, getString(R.string.url_cic), this); }
    @Override
    public void onShareCancelled() { dismissDialogs(); }

    @Override
    public void onDataLoaded(boolean isSuccess, Map<String, Object> response) {
        if(isSuccess){
            if(confirmDialog != null && confirmDialog.isShowing()) { AppUtils.installPdfViewer(activity); } else {
                if(deleteDialog != null){
                    // The progress dialog is shown and dismissed in the same call, around a
                    // synchronous delete.
                    loadingDialog = ProgressDialog.show(activity, "", getString(R.string.msg_deleted));
                    appGlobal.database.deleteSavedResult(savedRecordId, searchType);
                    // The global count is re-queried after the delete so it matches the table.
                    // Navigation is then updated through MainActivity.
                    appGlobal.savedRecordCount = appGlobal.database.countSavedResults();
                    ((MainActivity)activity).setNavigationState(true);
                    loadingDialog.dismiss();
                    // After deletion the page leaves itself, because the record it showed no
                    // longer exists.
                    goBack();
                }
            }
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        // Replaces any earlier infoDialog reference, so only the latest one can be dismissed
        // later.
        infoDialog = dialogHelper.createMessageDialog(activity, errorMessage, getString(R.string.button_ok));
        infoDialog.show();
    }

    /* Default Functions */
    @Override
    public void onAttach(Activity activity) { super.onAttach(activity); this.activity = activity; }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_mw_item_detail, container, false);
        titleView = (TextView) rootView.findViewById(R.id.mctextHeader);
        homeButton = (ImageView) rootView.findViewById(R.id.mctitlehome);
        backButton = (ImageView) rootView.findViewById(R.id.mctitleback);
        searchButton = (ImageView) rootView.findViewById(R.id.mctitlesearch);
        linkButton = (Button) rootView.findViewById(R.id.mwDetailLinkBtn);
        feedbackButton = (Button) rootView.findViewById(R.id.mwDetailFeedbackBtn);
        subtitleView = (TextView) rootView.findViewById(R.id.mwDetailSubtitleView);
        contentView = (TextView) rootView.findViewById(R.id.mwDetailDescriptionView);
        // appGlobal is set here so that openDatabase, called from onActivityCreated, takes its
        // short path.
        appGlobal = (MWCSGlobal) activity.getApplicationContext();
        itemList = (ListView) rootView.findViewById(R.id.mainLinearLayout);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception during setup is printed and the rest of setup is skipped, which can leave
        // later listeners unset.
        try {
            // Focus goes to the back button before the accessibility event, so a screen reader
            // starts from there.
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
            backButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            // Must run before the first database query below.
            openDatabase();
            dialogHelper = new DialogHelper(this);
            shareHelper = new ShareHelper(activity, this);
            final Bundle args = getArguments();

            // Auto screen reader
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            if (args != null) {
                // A value overwrites its default only when the key is present and non-null.
                if (args.getString("Hardcode_photo") != null) hardcodePhoto = args.getString("Hardcode_photo");
                if (args.getString("SUBTITLE") != null) subtitle = args.getString("SUBTITLE");
                if (args.getString("CONTENT") != null) content = args.getString("CONTENT");

                if (args.getString("receivedMWItemName") != null)  mwItemName = args.getString("receivedMWItemName");
                if (args.getString("receivedSearchType") != null) searchType = args.getString("receivedSearchType");

                // These reads fall back to false and 0 when the key is absent.
                backToScenarioResult = args.getBoolean("receivedBackToScenarioResult");
                savedRecordId = args.getLong("receivedSavedRecordId");

                isSignboardItem = args.getBoolean("receivedIsSignboardMWItem");
            }
            appGlobal.database.getClasses();
            // Signboard records supply their own title; regular records get a composed title and
            // their category's forms.
            if(isSignboardItem){ mwItem = appGlobal.database.getSignboardItem(mwItemName); title = mwItem.getTitle();
            }
            else { mwItem = appGlobal.database.getItem(mwItemName); String[] itemNumberString = mwItem.getLabel().split("\\.");
                // Uses the label part before the first dot as the category: "2.49" splits into
                // ["2","49"], so the forms for "2" are loaded. A label with no dot is used whole.
                mwItem.setForms(appGlobal.database.getCategoryForms(itemNumberString[0]));
                // Example: a label of "2.49" gives the code string followed by " 2.49".
                title = getString(R.string.form_management_mafvs_code) + " " + mwItem.getLabel();
            }

            /* Layout - General */
            ViewStyler.styleTitle(this, titleView);
            // userFontSize is applied in pixels, not scaled units.
            linkButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            feedbackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 1.f);

            // Five fixed rows come first, then one FORM_CONTENT row per form; a record with 3
            // forms gives 8 rows.
            rowTypes = new ArrayList<>();
            rowTypes.add(MwPageSection.IMAGE_HEADER);
            rowTypes.add(MwPageSection.IMAGE_CONTENT);
            rowTypes.add(MwPageSection.INFO_HEADER);
            // Only the info row differs between signboard and regular records.
            rowTypes.add(isSignboardItem ? MwPageSection.SIGNBOARD_INFO_CONTENT : MwPageSection.INFO_CONTENT);
            rowTypes.add(MwPageSection.FORM_HEADER);
            for (int i=0; i < mwItem.getForms().size(); i++) { rowTypes.add(MwPageSection.FORM_CONTENT); }

            // Builds a single-tag photo list: "en" selects the English tag, and any other suffix
            // selects the other one.
            if(hardcodePhoto.equals("Y")) {
                String langSuffix = appGlobal.database.getLangSuffix();
                ArrayList<String> mwPersonalTags = new ArrayList<>();
                if (langSuffix.equals("en")){ mwPersonalTags.add("pbw_5_en"); }
                else { mwPersonalTags.add("pbw_5_tc"); }
                mwItem.setPhotos(mwPersonalTags);
            }
            // This item name gets the same photo override as the "Y" flag; if both apply, the list
            // is simply set twice.
            if(mwItemName.equals("mafvs2.49_light_s")) {
                String langSuffix = appGlobal.database.getLangSuffix();
                ArrayList<String> mwPersonalTags = new ArrayList<>();
                if (langSuffix.equals("en")){ mwPersonalTags.add("pbw_5_en"); }
                else { mwPersonalTags.add("pbw_5_tc"); }
                mwItem.setPhotos(mwPersonalTags);
            }
            // Used later as the description argument for the reference page.
            description = getString(R.string.mw_details_default_help_msg);
            ArrayList<String> selectedMWType = new ArrayList<>();
            selectedMWType.add(mwItem.getLabel());
            // The adapter receives this fragment as its callback, tying row clicks to the methods
            // above.
            itemAdapter = new ItemDetailAdapter(activity, mwItem, rowTypes, this);
            itemList.setAdapter(itemAdapter);
            // Runs after the adapter is built, so anything it changes does not affect the rows
            // already chosen.
            refreshHeader();

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { ((MainActivity) activity).openDrawer(); }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { goBack(); }
            });
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored search type decides which search screen opens; an unrecognised
                    // type does nothing.
                    if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) { ((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
                    }else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())){
                        ((MainActivity) activity).replaceContentFragment(new CategoryFragment());
                    }else if (searchType.equals(SearchType.ITEM_SEARCH.getValue())){  ((MainActivity) activity).replaceContentFragment(new ClassListFragment()); }
                    else { return; } }
            });
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // uri stays empty unless the item name matches one of the names below. The
                    // names are distinct, so at most one branch sets it.
                    String uri = "";
                    if (mwItemName.equals("mw1.50")) { uri = getString(R.string.mw1_50_swb);
                    }
                    if (mwItemName.equals("mw3.50")) { uri = getString(R.string.mw3_50_swb);
                    }
                    if (mwItemName.equals("mw1.14")) { uri = getString(R.string.mw1_14_swb);
                    }
                    if (mwItemName.equals("mw2.49")) { uri = getString(R.string.mw2_49_swb);
                    }
                    if (mwItemName.equals("mw3.27")) { uri = getString(R.string.mw3_27_swb);
                    }
                    if (mwItemName.equals("mw2.6")) { uri = getString(R.string.mw2_6_swb);
                    }
                    if (mwItemName.equals("mw3.55")) { uri = getString(R.string.mw3_55_swb);
                    }
                    if (mwItemName.equals("mw2.7")) { uri = getString(R.string.mw2_7_swb);
                    }
                    if (mwItemName.equals("mw2.56")) { uri = getString(R.string.mw2_56_swb);
                    }
                    if (mwItemName.equals("mw3.56")) { uri = getString(R.string.mw3_56_swb);
                    }
                    if (mwItemName.equals("mw1.59")) { uri = getString(R.string.mw1_59_swb);
                    }
                    if (mwItemName.equals("mw2.57")) { uri = getString(R.string.mw2_57_swb);
                    }
                    if (mwItemName.equals("mw2.53")) { uri = getString(R.string.mw2_53_swb);
                    }
                    if (mwItemName.equals("mw2.54")) { uri = getString(R.string.mw2_54_swb);
                    }
                    if (mwItemName.equals("mw3.54")) { uri = getString(R.string.mw3_54_swb);
                    }
                    if (mwItemName.equals("mw1.16")) { uri = getString(R.string.mw1_16_swb);
                    }
                    if (mwItemName.equals("mw2.16")) { uri = getString(R.string.mw2_16_swb);
                    }
                    if (mwItemName.equals("mw3.13")) { uri = getString(R.string.mw3_13_swb);
                    }
                    if (mwItemName.equals("mw1.27")) { uri = getString(R.string.mw1_27_swb);
                    }
                    if (mwItemName.equals("mw3.25")) { uri = getString(R.string.mw3_25_swb);
                    }
                    if (mwItemName.equals("mw2.43")) { uri = getString(R.string.mw2_43_swb);
                    }
                    if (mwItemName.equals("mw2.44")) { uri = getString(R.string.mw2_44_swb);
                    }
                    if (mwItemName.equals("mw1.45")) { uri = getString(R.string.mw1_45_swb);
                    }
                    if (mwItemName.equals("mw2.45")) { uri = getString(R.string.mw2_45_swb);
                    }
                    if (mwItemName.equals("mw2.47")) { uri = getString(R.string.mw2_47_swb);
                    }
                    if (mwItemName.equals("mw3.47")) { uri = getString(R.string.mw3_47_swb);
                    }
                    if (mwItemName.equals("mw3.48")) { uri = getString(R.string.mw3_48_swb);
                    }

                    // Parsing happens even for an empty uri; the browser starts only when a link
                    // was found and the device is online, so otherwise the click does nothing.
                    Uri uriUrl = Uri.parse(uri);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    if (!uri.equals("") && NetworkChecker.isOnline(activity))
                        startActivity(launchBrowser);
                }
            });
            // Only the prompt is shown here; the deletion itself runs in onDataLoaded once
            // deleteDialog exists.
            feedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { showDeleteConfirm(); }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }
    @Override
    public void onResume() { super.onResume(); openDatabase(); }
    @Override
    public void onPause() { super.onPause(); dismissDialogs(); closeDatabase(); }
    @Override
    public void onDestroy() { super.onDestroy(); closeDatabase(); }

    /* Utility Functions */
    private void showDeleteConfirm(){ deleteDialog = dialogHelper.createConfirmDialog(activity, "", getString(R.string.msg_search_result_delete_confirm), getString(R.string.btn_yes), getString(R.string.btn_no), null); deleteDialog.show(); }

    /**
     * Sets header visibility for this page: search hidden, link shown, feedback gone, and the
     * content view shows the title.
     */
    private void refreshHeader(){
        isSignboardItem = false;
        /* Layout - General */
        searchButton.setVisibility(View.INVISIBLE);
        linkButton.setVisibility(View.VISIBLE);
        feedbackButton.setVisibility(View.GONE);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
        // The subtitle row is hidden when the argument was empty or missing, so no blank line is
        // left.
        if(subtitle.equals("")){ subtitleView.setVisibility(View.GONE); }else{ subtitleView.setVisibility(View.VISIBLE);}
        contentView.setText(title);
    }
    /**
     * Each dialog is checked for null, since only the ones actually created exist.
     */
    private void dismissDialogs(){
        if(errorDialog != null) { errorDialog.dismiss(); }
        if(previewDialog != null){ previewDialog.dismiss(); }
        if(confirmDialog != null){ confirmDialog.dismiss();}
        if(infoDialog != null) { infoDialog.dismiss(); }
    }
    /**
     * Closes only when both the global and its database exist.
     */
    public void closeDatabase() { if ((appGlobal != null) && (appGlobal.database != null)) { appGlobal.database.close(); } }
    public void openDatabase() {
        // If the global and its database already exist, the database is just reopened. Otherwise,
        // including the case of a global without a database, a helper is fetched and initialised.
        if (appGlobal != null) { if (appGlobal.database != null) { appGlobal.database.openDatabase(); return; } } else { appGlobal = (MWCSGlobal) activity.getApplicationContext(); }
        appGlobal.database = DatabaseHelper.getInstance(activity);
        appGlobal.database.initDatabase();
    }
    public void goBack() {
        // The named pop with POP_BACK_STACK_INCLUSIVE removes every entry down to and including
        // the scenario summary entry; otherwise only the top entry is popped.
        if (backToScenarioResult) { getFragmentManager().popBackStack("scenarioBasedSearchSummaryListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE); }
        else { getFragmentManager().popBackStack(); }
    }

    /* Transition Functions */
    protected void replacePage(final Fragment f) { final FragmentTransaction ft = getFragmentManager().beginTransaction(); ft.add(R.id.container, f); ft.addToBackStack("MAFVSItemDetailsFragment"); ft.commit(); }
    /**
     * Uses add, not replace, so this page stays underneath the reference page, which receives the
     * fixed reference title and the description.
     */
    protected void replaceNextPageForHReference(final Fragment f) { final FragmentTransaction ft = getFragmentManager().beginTransaction(); final Bundle b = new Bundle(); b.putString("receivedTitle", getString(R.string.mw_reference_title)); b.putString("receivedDescription", description); f.setArguments(b); ft.add(R.id.container, f); ft.addToBackStack("MAFVSItemDetailsFragment"); ft.commit(); }
    /**
     * A non-empty CONTENT argument overrides the record's contractor types. RECEIVED_ITEM becomes,
     * for example, "mw2.49", the same form as the names the link button checks.
     */
    protected void replaceNextPage() { final Fragment f = new ItemDetailFragment(); final Bundle b = new Bundle(); b.putString("receivedTitle", title); b.putString("receivedDescription", (content.equals("") ?mwItem.getContractorTypes():content)); b.putString("LINK_BTN_TITLE", mwItem.getLabel()); b.putString("RECEIVED_ITEM", "mw" + mwItem.getLabel()); b.putString("receivedSubTitle", getString(R.string.button_link)); f.setArguments(b); final FragmentTransaction ft = getFragmentManager().beginTransaction(); ft.add(R.id.container, f); ft.addToBackStack("MAFVSItemDetailsFragment"); ft.commit(); }
    protected void replaceNextPage(final String sendType) {
        // Opens MwInfoFragment with the current title and the chosen type, added above this page.
        final Fragment f = new MwInfoFragment(); final FragmentTransaction ft = getFragmentManager().beginTransaction(); final Bundle b = new Bundle(); b.putString("receivedTitle", title); b.putString("receivedMWType", sendType); f.setArguments(b); ft.add(R.id.container, f); ft.addToBackStack("MAFVSItemDetailsFragment"); ft.commit(); }
}
