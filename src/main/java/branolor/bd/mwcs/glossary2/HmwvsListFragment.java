/*
 * Builds a list screen for one validation scheme found by the item name in the fragment arguments.
 * The list holds header rows, form entry rows for five fixed form codes and a details link, all
 * shown through ItemListAdapter. Tapping a row of the HMWVS list item type opens
 * HmwvsDetailFragment on top of this one, and an optional scroll target moves the list to one of
 * two rows after a short delay. The fragment also serves as the callback for sharing a form
 * contact through ShareHelper and for PDF and message dialogs, with each dialog in its own field
 * so that dismissDialogs can close it. The database on the application object is opened in
 * onActivityCreated and onResume and closed in onPause and onDestroy.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.model.DetailsLink;
import branolor.bd.mwcs.model.FormEntries;
import branolor.bd.mwcs.model.FourPartRecord;
import branolor.bd.mwcs.model.InfoRow;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.data.question.TextSource;
import branolor.bd.mwcs.adapter.ItemListAdapter;
import branolor.bd.mwcs.adapters.callback.SelectionListener;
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
import java.util.Map;

/**
 * DialogHelper, ShareHelper and ItemListAdapter are each handed this fragment, so their events
 * arrive in the overridden methods below.
 */
public class HmwvsListFragment extends Fragment implements MessageCallback, SelectionListener, ItemListener, WebCallback {

    private View rootView;
    private TextView titleView;
    private MWCSGlobal appGlobal;

    /**
     * Loaded in onActivityCreated; it supplies the screen title, the details URL and the title
     * passed on to the detail screen.
     */
    private FourPartRecord currentItem;
    private ListView listView;
    private DialogHelper dataHelper;
    private ShareHelper shareHelper;
    /**
     * Mixed row list whose fixed order determines the row indices used by the delayed scroll.
     */
    private ArrayList<TextSource> listItems;
    private ItemListAdapter listAdapter;

    private String itemName = "";
    /**
     * Read from SCROLL_TO only when an item name is also given, then compared in the delayed
     * scroll.
     */
    private String scrollTarget = "";
    private Activity hostActivity;

    private ImageView backButton;
    private ImageView homeButton;

    /**
     * Share dialog created by onShareForm.
     */
    private Dialog infoDialog;

    /**
     * Holds either the PDF error message or the message that WhatsApp is not installed; onFinished
     * closes this one first.
     */
    private android.app.AlertDialog progressDialog;
    private android.app.AlertDialog errorDialog;
    private android.app.AlertDialog confirmDialog;

    /**
     * Closes all four dialog fields and skips nulls, so it can run from share and cancel callbacks
     * at any time.
     */
    private void dismissDialogs() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onShareForm(Person contact) {
        // Only creates and stores the dialog; this method makes no show call.
        infoDialog = shareHelper.createShareDialog(contact);
    }

    @Override
    public void onPdfError(String message) {
        // Stored in progressDialog so that onFinished dismisses it in preference to the error
        // dialog.
        progressDialog = dataHelper.createMessageDialog(hostActivity, message,
                getString(R.string.error_button_title));
        progressDialog.show();
    }

    @Override
    public void onNoPdfReader() {
        // Stored in confirmDialog, which onDataLoaded checks before starting the PDF viewer
        // install.
        confirmDialog = dataHelper.createConfirmDialog(hostActivity, "",
                getString(R.string.message_cancel_sure),
                getString(R.string.error_yes_title), getString(R.string.error_no_title), null);
        confirmDialog.show();
    }

    @Override
    public void onFinished() {
        // Closes at most one dialog: the progress slot takes priority, and the error dialog is
        // closed only when that slot was never set.
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    public void goBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onShareViaWhatsApp(Person contact) {
        android.app.AlertDialog alertDialog;
        // The network check comes before the installed-app check: online without WhatsApp shows
        // the not-installed message in progressDialog, while offline shows the network message in
        // errorDialog, whatever is installed.
        if (NetworkChecker.isOnline(hostActivity)) {
            if (AppUtils.isAppInstalled(
                    hostActivity,
                    ExternalApp.WHATSAPP
                            .getValue())) {
                ShareHelper.shareViaWhatsApp(
                        hostActivity,
                        contact);
                // After sharing, every dialog is closed, including the share dialog.
                dismissDialogs();
            } else {
                alertDialog = dataHelper.createMessageDialog(
                        hostActivity,
                        getString(R.string.message_no_whatsapp_installed),
                        getString(R.string.error_button_title)
                );
                progressDialog = alertDialog;
                progressDialog.show();
            }

        } else {
            // no network
            alertDialog = dataHelper.createMessageDialog(
                    hostActivity,
                    getString(R.string.message_no_network_error),
                    getString(R.string.error_button_title)
            );
            errorDialog = alertDialog;
            errorDialog.show();
        }
    }

    public void closeDatabase() {
        if (appGlobal != null && appGlobal.database != null) {
            appGlobal.database.close();
        }
    }

    @Override
    public void onShareToOthers(Person contact) {
        // Same network check as the WhatsApp path but without the installed-app step; on success
        // every dialog is closed.
        if (NetworkChecker.isOnline(hostActivity)) {
            ShareHelper.share(
                    hostActivity,
                    contact);
            dismissDialogs();
        } else {
            // no network
            AlertDialog alertDialog = dataHelper.createMessageDialog(
                    hostActivity,
                    getString(R.string.message_no_network_error),
                    getString(R.string.error_button_title)
            );
            errorDialog = alertDialog;
            errorDialog.show();
        }
    }

    @Override
    public void onNoPdfViewer() {
    }

    /**
     * Same three cases as elsewhere: reopen an existing helper; otherwise look up the application
     * object if needed, then fetch and initialise the DatabaseHelper instance.
     */
    public void openDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.openDatabase();
                return;
            }
        } else {
            appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();
        }
        // initialize database
        appGlobal.database = DatabaseHelper.getInstance(hostActivity);
        appGlobal.database.initDatabase();
    }

    /**
     * The position indexes listItems directly, which lines up with the adapter rows because the
     * adapter was built from the same list; rows of any other type are ignored.
     */
    protected void onItemSelected(int position) {
        TextSource textItem = listItems.get(position);
        // only HMWVS list items open a detail view

        if (textItem.getType().equals(HmwvsItem.HMWVS_LIST_ITEM.getValue())) {
            ListItem textCategory = (ListItem) listItems.get(position);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment myFragment = new HmwvsDetailFragment();
            Bundle args = new Bundle();
            // The title passed on is the scheme's short title, while the row's name becomes the
            // glossary name that the detail screen looks up.
            args.putString("receivedTitle", currentItem.getShortTitle());
            args.putString("receivedGlossaryName", textCategory.getName());
            myFragment.setArguments(args);

            // Added on top of the list and put on the back stack, so going back returns to this
            // list.
            fragmentTransaction.add(R.id.container, myFragment);
            fragmentTransaction.addToBackStack("HMWVSFragment");
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Exceptions during setup are printed and the remaining steps skipped; the delayed scroll
        // below is posted either way.
        try {
            // request initial focus
            homeButton.setFocusable(true);
            homeButton.setFocusableInTouchMode(true);
            homeButton.requestFocus();

            super.onActivityCreated(savedInstanceState);
            openDatabase();
            // get arguments passed by the caller
            Bundle getData = getArguments();

            // trigger TalkBack voice
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // handle arguments
            if (getData != null) {
                // SCROLL_TO is read only inside this check, so a scroll target without an item
                // name is ignored.
                if (getData.getString("receivedItemName") != null) {
                    itemName = getData.getString("receivedItemName");
                    scrollTarget = getData.getString("SCROLL_TO");
                }
            }


            // The scheme is looked up by item name, which stays empty when no argument was given.
            currentItem = appGlobal.database.getValidationScheme(itemName);
            appGlobal.database.getHmwvsItems();

            titleView.setText(currentItem.getShortTitle());
            ViewStyler.styleTitle(this, titleView);

            // Both helpers are created only here, so the share and message callbacks depend on
            // setup having reached this line.
            dataHelper = new DialogHelper(this);
            shareHelper = new ShareHelper(hostActivity, this);

            // Row order: 0 flow chart title, 1 validation header, 2 form header, 3 MW01 forms, 4
            // MW03 forms, 5 MRO header, 6 form header again, 7 to 9 the three MW06 lists, 10
            // details link.
            listItems = new ArrayList<>();

            InfoRow formHeader = new InfoRow();
            formHeader.setHtml(getString(R.string.prop_vs_flow_chart_title));
            listItems.add(formHeader);

            InfoRow vsHeader = new InfoRow();
            vsHeader.setHtml(getString(R.string.prop_validation));
            listItems.add(vsHeader);

            InfoRow vsForm = new InfoRow();
            vsForm.setType(HmwvsItem.FORM_HEADER.getValue());
            listItems.add(vsForm);

            // Each FormEntries row wraps the flow chart forms fetched for one fixed form code.
            ArrayList<Person> formMw01List = appGlobal.database.getFlowChartForms("MW01");
            FormEntries mw01Entries = new FormEntries();
            mw01Entries.setForms(formMw01List);
            listItems.add(mw01Entries);

            ArrayList<Person> formMw03List = appGlobal.database.getFlowChartForms("MW03");
            FormEntries mw03Entries = new FormEntries();
            mw03Entries.setForms(formMw03List);
            listItems.add(mw03Entries);

            InfoRow mroHeader = new InfoRow();
            mroHeader.setHtml(getString(R.string.prop_mro));
            listItems.add(mroHeader);

            // the same form header row is shown again
            listItems.add(vsForm);

            ArrayList<Person> formMw061List = appGlobal.database.getFlowChartForms("MW06-1");
            FormEntries mw061Entries = new FormEntries();
            mw061Entries.setForms(formMw061List);
            listItems.add(mw061Entries);

            ArrayList<Person> formMw062List = appGlobal.database.getFlowChartForms("MW06-2");
            FormEntries mw062Entries = new FormEntries();
            mw062Entries.setForms(formMw062List);
            listItems.add(mw062Entries);

            ArrayList<Person> formMw063List = appGlobal.database.getFlowChartForms("MW06-3");
            FormEntries mw063Entries = new FormEntries();
            mw063Entries.setForms(formMw063List);
            listItems.add(mw063Entries);

            // The last row carries the scheme's details URL.
            DetailsLink detailsLink = new DetailsLink();
            detailsLink.setUrl(currentItem.getDetailsUrl());
            listItems.add(detailsLink);
            listAdapter = new ItemListAdapter(hostActivity, listItems, this);
            listView.setAdapter(listAdapter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
                    // Accessibility focus is cleared from the tapped row before navigating away.
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                    onItemSelected(position);
                }

            });

            // back button event listener
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((MainActivity) hostActivity).onBackPressed();
                }
            });

            // home button event listener
            homeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // delay setSelection until main view is loaded
        Handler handler = new Handler(Looper.getMainLooper());
        // Waits 300 ms on the main looper before selecting: "X" selects row 6, the second form
        // header, and "Y" selects row 2, the first form header; any other value leaves the list
        // where it is.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if ("X".equals(scrollTarget)) {
                    listView.setSelection(6);
                } else {
                    if ("Y".equals(scrollTarget)) {
                        listView.setSelection(2);
                    }
                }
            }
        }, 300);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for every later step, including onCreateView.
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate layout
        rootView = inflater.inflate(R.layout.fragment_item_list, container,
                false);

        titleView = rootView
                .findViewById(R.id.content_category_title);
        backButton = rootView
                .findViewById(R.id.back_image);
        homeButton = rootView.findViewById(R.id.home_image);

        // Set here so that openDatabase in onActivityCreated finds the application object already
        // present.
        appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();
        listView = rootView
                .findViewById(R.id.item_listview);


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
        // Closes the database on pause; onResume reopens it through openDatabase.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    @Override
    public void onShareCancelled() {
        // reset dialogs
        dismissDialogs();
    }

    @Override
    public void onDataLoaded(boolean status, Map<String, Object> data) {
        // A successful load starts the PDF viewer install only if onNoPdfReader has created the
        // confirm dialog at some point.
        if (status) {
            if (confirmDialog != null) {
                AppUtils.installPdfViewer(hostActivity);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Replaces any earlier error dialog reference, so onFinished and dismissDialogs reach only
        // the latest one.
        errorDialog = dataHelper.createMessageDialog(
                hostActivity,
                message,
                getString(R.string.error_button_title)
        );
        errorDialog.show();
    }


}
