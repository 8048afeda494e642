/*
 * Shows a reference list for one validation scheme and opens a detail or list page when a row is
 * tapped. onAttach keeps the host activity, onCreateView finds the views and the application
 * object, and onActivityCreated loads the scheme and its items from the shared database into one
 * mixed list shown by ItemListAdapter. The database is closed on pause and destroy and reopened on
 * resume. The share and PDF callbacks show message or confirm dialogs and keep them in fields, so
 * dismissDialogs and onFinished can close them later.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.model.DetailsLink;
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
import java.util.Iterator;
import java.util.Map;

public class ReferenceListFragment extends Fragment implements MessageCallback, SelectionListener, ItemListener, WebCallback
{
    private MWCSGlobal globalApp;
    private ListView listView;
    /**
     * Rows in display order, so a list view position is also an index here: data header, sub
     * items, instructions header, glossary items, details header, details link.
     */
    private ArrayList<TextSource> listItems;
    /**
     * Scheme loaded by selectedItemName; it supplies the title passed to child pages and the
     * details link URL.
     */
    private FourPartRecord selectedItem;

    /**
     * Stays at its initial value when no receivedItemName argument is given.
     */
    private String selectedItemName = "";
    private ArrayList<ListItem> glossaryItems;
    private ArrayList<ListItem> subItems;

    private DialogHelper dialogHelper;
    /**
     * Each dialog field keeps the last dialog of its kind so it can be dismissed from another
     * callback.
     */
    private AlertDialog offlineDialog;
    private AlertDialog appMissingDialog;
    private Dialog detailDialog;
    private AlertDialog confirmDialog;
    private ShareHelper shareHelper;

    private ItemListAdapter adapter;

    private ImageView backButton;
    private ImageView homeButton;
    private TextView titleView;
    private Activity hostActivity;
    private View rootView;

    /**
     * Does nothing when the application object or its database is not set yet.
     */
    public void closeDatabase() {
        if (globalApp != null) {
            if (globalApp.database != null) {
                globalApp.database.close();
                return;
            }
        }
    }


    /**
     * Reopens an existing database; otherwise it takes the application object from the host
     * activity if needed, then gets the DatabaseHelper instance and initialises it. hostActivity
     * must already be set by onAttach.
     */
    public void openDatabase() {
        if (globalApp != null) {
            if (globalApp.database != null) {
                globalApp.database.openDatabase();
                return;
            }
        } else {
            globalApp = (MWCSGlobal) this.hostActivity.getApplicationContext();
        }
        // Reached when the database is null, with or without a prior application object.
        globalApp.database = DatabaseHelper.getInstance(hostActivity);
        globalApp.database.initDatabase();
    }


    // Rows 1 and 2 open fixed pages; glossary rows open their detail page
    protected void openItem(int i) {
        // Positions count every row, headers included; with two sub items, positions 1 and 2 are
        // those sub items, 3 is the instructions header and glossary items start at 4.
        if (i == 1) {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            TextDetailFragment fragment = new TextDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("receivedTitle", selectedItem.getShortTitle());
            bundle.putString("receivedSubTitle", getString(R.string.risk));
            bundle.putString("receivedDescription", getString(R.string.source_of_data_validation_scheme));
            fragment.setArguments(bundle);

            // add keeps this list under the new page, while the position 2 branch uses replace;
            // both go on the back stack, so back returns here.
            transaction.add(R.id.container, fragment);
            transaction.addToBackStack("HMWVSFragment");
            transaction.commit();
        } else {
            if (i == 2) {
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                HmwvsListFragment fragment = new HmwvsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("receivedItemName", "flowchartValidation");

                if (i == 2){
                    bundle.putString("SCROLL_TO", "X");
                }

                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("HMWVSFragment");
                transaction.commit();
            } else {
                // Header and link rows fail this type check, so tapping them does nothing; the
                // cast below relies on the check.
                if (listItems.get(i).getType().equals(HmwvsItem.HMWVS_LIST_ITEM.getValue())) {
                    ListItem listRow = (ListItem) listItems.get(i);

                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();

                    HmwvsDetailFragment fragment = new HmwvsDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receivedTitle", selectedItem.getShortTitle());
                    bundle.putString("receivedGlossaryName", listRow.getName());
                    fragment.setArguments(bundle);
                    transaction.add(R.id.container, fragment);
                    transaction.addToBackStack("HMWVSFragment");
                    transaction.commit();
                }
            }
        }
    }


    /**
     * Pops the top back stack entry, which leaves this fragment when it was added with
     * addToBackStack.
     */
    public void goBack() {
        FragmentManager manager = getFragmentManager();
        manager.popBackStack();
    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        try {
            // Needs homeButton from onCreateView, which runs before this method.
            homeButton.setFocusable(true);
            homeButton.setFocusableInTouchMode(true);
            homeButton.requestFocus();

            super.onActivityCreated(bundle);
            // Opens the database before the queries below; onResume calls openDatabase again
            // afterwards.
            openDatabase();
            Bundle arguments = getArguments();
            this.rootView.sendAccessibilityEvent(8);
            if (!(arguments == null || arguments.getString("receivedItemName") == null)) {
                this.selectedItemName = arguments.getString("receivedItemName");
            }
            this.selectedItem = this.globalApp.database.getValidationScheme(this.selectedItemName);
            this.glossaryItems = this.globalApp.database.getHmwvsItems();

            titleView.setText(this.selectedItem.getShortTitle());
            ViewStyler.styleTitle(this, titleView);
            this.dialogHelper = new DialogHelper(this);

            this.shareHelper = new ShareHelper(hostActivity, this);
            this.listItems = new ArrayList();
            InfoRow casualtyHeader = new InfoRow();
            casualtyHeader.setHtml(getString(R.string.data_needed_to_complete_a_validation));
            this.listItems.add(casualtyHeader);


            // Built here but added only after the sub items, so it sits between the sub items and
            // the glossary items.
            InfoRow instructionsHeader = new InfoRow();
            instructionsHeader
                    .setHtml(getString(R.string.instructions));

            // The sub items follow the first header directly, so the first of them is at position
            // 1.
            this.subItems = this.globalApp.database.getMafvsItems(0);
            Iterator it = this.subItems.iterator();
            while (it.hasNext()) {
                this.listItems.add((ListItem) it.next());
            }

            this.listItems.add(instructionsHeader);
            it = this.glossaryItems.iterator();
            while (it.hasNext()) {
                this.listItems.add((ListItem) it.next());
            }

            InfoRow detailsHeader = new InfoRow();
            detailsHeader.setHtml(getString(R.string.details));
            this.listItems.add(detailsHeader);

            DetailsLink source = new DetailsLink();
            // The link row is always last, after the details header.
            source.setUrl(this.selectedItem.getDetailsUrl());
            this.listItems.add(source);

            this.adapter = new ItemListAdapter( this.hostActivity, this.listItems, this);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long itemId) {
                    view.performAccessibilityAction(128, null);
                    openItem(i);
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) ReferenceListFragment.this.hostActivity).onBackPressed();
                }
            });

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are kept in fields for onActivityCreated, which fills them in.
        this.rootView = inflater.inflate(R.layout.hmwvs_list, container, false);

        titleView = this.rootView.findViewById(R.id.hmwvs_list_title);
        backButton = this.rootView.findViewById(R.id.hmwvs_list_back);

        homeButton = this.rootView.findViewById(R.id.hmwvs_list_home);

        // hostActivity is set in onAttach, which runs before this method.
        this.globalApp = (MWCSGlobal) this.hostActivity.getApplicationContext();
        this.listView = (ListView) this.rootView.findViewById(R.id.hmwvs_list_listview);
        return this.rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both pause and destroy close the database, so it may be closed twice; closeDatabase
        // skips the call only when the database is null.
        closeDatabase();
    }


    @Override
    public void onPause() {
        super.onPause();
        closeDatabase();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the close in onPause, so the database is open again each time the fragment
        // returns to the foreground.
        openDatabase();
    }


    @Override
    public void onShareViaWhatsApp(Person person) {
        // Checks the connection before checking that WhatsApp is installed, so offline users see
        // the connection message even without WhatsApp.
        if (NetworkChecker.isOnline( hostActivity)) {
            if (AppUtils.isAppInstalled( hostActivity, ExternalApp.WHATSAPP.getValue())) {
                ShareHelper.shareViaWhatsApp(hostActivity, person);
                // Only a successful share closes the open dialogs; the failure paths add a new
                // dialog instead.
                dismissDialogs();
            } else {
                AlertDialog whatsappDialog = this.dialogHelper.createMessageDialog( hostActivity, getString(R.string.please_install_the_whatsapp_application_on_your_device), getString(R.string.ok));
                // Kept in appMissingDialog so onFinished or dismissDialogs can close it.
                this.appMissingDialog = whatsappDialog;
                whatsappDialog.show();
            }
        } else {
            AlertDialog noInternetDialog =  this.dialogHelper.createMessageDialog( hostActivity, getString(R.string.data_connection_required_to_share_casualties), getString(R.string.ok));
            this.offlineDialog = noInternetDialog;
            noInternetDialog.show();
        }
    }

    @Override
    public void onShareToOthers(Person person) {
        // Same as the WhatsApp path without the install check.
        if (NetworkChecker.isOnline( hostActivity)) {
            ShareHelper.share(hostActivity, person);
            dismissDialogs();
            return;
        }
        AlertDialog noInternetDialog =  this.dialogHelper.createMessageDialog( hostActivity, getString(R.string.data_connection_required_to_share_casualties), getString(R.string.ok));
        this.offlineDialog = noInternetDialog;
        noInternetDialog.show();
    }


    @Override
    public void onShareForm(Person person) {
        // The dialog is only stored here, so dismissDialogs can close it when the share finishes
        // or is cancelled.
        this.detailDialog = this.shareHelper.createShareDialog(person);
    }


    @Override
    public void onPdfError(String errorMessage) {
        AlertDialog errorDialog = this.dialogHelper.createMessageDialog( this.hostActivity, errorMessage, getString(R.string.ok));
        // Uses the appMissingDialog field, so the same dismissal paths close this error dialog.
        this.appMissingDialog = errorDialog;
        errorDialog.show();
    }


    @Override
    public void onNoPdfReader() {
        // Empty title and no click listener; the dialog is kept in confirmDialog, which
        // onDataLoaded checks.
        AlertDialog cancelDialog =  this.dialogHelper.createConfirmDialog( this.hostActivity, "", getString(R.string.remove_casualty_confirmation), getString(R.string.yes), getString(R.string.no), null);
        this.confirmDialog = cancelDialog;
        cancelDialog.show();
    }


    /**
     * Closes every dialog still referenced; the fields are not cleared, so a dialog closed earlier
     * is dismissed again.
     */
    private void dismissDialogs() {
        if (this.appMissingDialog != null) {
            this.appMissingDialog.dismiss();
        }
        if (this.detailDialog != null) {
            this.detailDialog.dismiss();
        }
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
        if (this.offlineDialog != null) {
            this.offlineDialog.dismiss();
        }
    }

    @Override
    public void onShareCancelled() {
        dismissDialogs();
    }

    @Override
    public void onNoPdfViewer() {
    }

    @Override
    public void onDataLoaded(boolean result, Map<String, Object> map) {
        // Starts the PDF viewer install only after the confirm dialog has been created, and only
        // when the result is true.
        if (result && this.confirmDialog != null) {
            AppUtils.installPdfViewer(this.hostActivity);
        }
    }


    @Override
    public void onFinished() {
        // Closes at most one dialog: offlineDialog is dismissed only when no appMissingDialog is
        // held.
        if (this.appMissingDialog != null) {
            this.appMissingDialog.dismiss();
        } else {
            if (this.offlineDialog != null) {
                this.offlineDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        AlertDialog alertDialog = this.dialogHelper.createMessageDialog( this.hostActivity, msg, getString(R.string.ok));
        // Stored as offlineDialog, so onFinished can dismiss it when no appMissingDialog is held.
        this.offlineDialog = alertDialog;
        alertDialog.show();
    }
}
