/*
 * Shows the rows of one section, read from the database helper kept on the application object, and
 * opens a detail fragment for the row that is tapped. The lifecycle sets things up in order:
 * onAttach keeps the activity, onCreateView finds the views and the application object, and
 * onActivityCreated reads the arguments, loads the rows and wires the listeners. The database is
 * opened when the activity is created and on resume, and closed on pause and on destroy. The
 * fragment is also the callback for messages, sharing and web loads. It builds those dialogs
 * through DialogHelper and ShareHelper and keeps each one in a field so that dismissDialogs or
 * onFinished can close it.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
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
import branolor.bd.mwcs.adapter.FormListAdapter;
import branolor.bd.mwcs.adapters.callback.SelectionListener;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.data.question.TextSource;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class ItemListFragment extends Fragment implements MessageCallback, SelectionListener, ItemListener, WebCallback {
    private TextView titleView;
    private ImageView menuButton;
    private TextView subtitleView;
    /**
     * Confirm dialog built by onNoPdfReader. Once set, it is never cleared, and onDataLoaded
     * checks it before starting the PDF viewer install.
     */
    private android.app.AlertDialog infoDialog;
    private ArrayList<ListItem> sectionItems;
    private String subtitle = "";
    private String content = "";
    /**
     * section is the value used for the database query. rawSection keeps the argument as it was
     * received, so that 2101 can still be told apart from 101 after the remap.
     */
    private int section = 0, rawSection = 0;
    private String itemName = "";
    private ListView listView;
    private ImageView backButton;
    /**
     * The list handed to the adapter. It holds the section's ListItem rows, typed as TextSource.
     */
    private ArrayList<TextSource> items;
    private FormListAdapter adapter;
    private Activity activity;
    private DialogHelper dialogHelper;
    private View rootView;
    /**
     * pendingDialog holds the PDF error and missing WhatsApp messages. errorDialog holds
     * showMessage and no-network messages.
     */
    private AlertDialog pendingDialog, errorDialog;
    private MWCSGlobal globalApp;
    private ShareHelper shareHelper;
    /**
     * The share dialog made by onShareForm, kept only so that dismissDialogs can close it.
     */
    private android.app.Dialog detailDialog;

    /**
     * Takes no action when no PDF viewer is reported.
     */
    @Override
    public void onNoPdfViewer() {
    }

    /**
     * Checks each dialog for null because any of them may never have been created. The fields keep
     * their references after dismissal.
     */
    private void dismissDialogs() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }

        if (detailDialog != null) {
            detailDialog.dismiss();
        }

        if (infoDialog != null) {
            infoDialog.dismiss();
        }

        if (errorDialog != null) {
            errorDialog.dismiss();
        }


    }

    /*
     * Action when the back button is clicked.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /*
     * Release the database helper.
     */
    public void closeDatabase() {
        // Does nothing when either the application object or its database helper is unset.
        if (this.globalApp != null && this.globalApp.database != null) {
            this.globalApp.database.close();
        }
    }

    /*
     * Open the database helper.
     */
    public void openDatabase() {
        // Reopens the existing shared helper. Otherwise it fetches the instance from
        // DatabaseHelper.getInstance, stores it on the application object and initialises it.
        if (this.globalApp != null && this.globalApp.database != null) {
            this.globalApp.database.openDatabase();
        } else {
            // globalApp is recovered from the activity when it is missing, which relies on
            // onAttach having run.
            if (this.globalApp == null) {
                this.globalApp = (MWCSGlobal) this.activity.getApplicationContext();
            }
            this.globalApp.database = DatabaseHelper.getInstance(this.activity);
            this.globalApp.database.initDatabase();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the steps after the failing one
        // are not run.
        try {
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
            backButton.requestFocus();

            // The base call comes after the back button takes focus, and before the database is
            // opened and queried.
            super.onActivityCreated(savedInstanceState);

            openDatabase();

            Bundle arguments = getArguments();
            // Announces the root view to accessibility services, such as screen readers, as
            // focused.
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            if (arguments != null) {

                if (arguments.getString("receivedItemName") != null) {
                    itemName = arguments.getString("receivedItemName");
                }

                // getInt returns 0 for a missing key, so 0 means "not given" and section stays 0.
                if (arguments.getInt("SECTION") != 0) {
                    section = arguments.getInt("SECTION");
                    // For example, a SECTION argument of 2101 makes the query use section 101,
                    // while rawSection stays 2101 for openItemDetail.
                    rawSection = section;
                    // Section 2101 lists the items of section 101
                    if (section == 2101) {
                        section = 101;
                    }


                }

                if (arguments.getString("SUBTITLE") != null) {
                    subtitle = arguments.getString("SUBTITLE");
                }
                if (arguments.getString("CONTENT") != null) {
                    content = arguments.getString("CONTENT");
                }
            }
            this.globalApp.database.getValidationScheme(itemName);

            this.globalApp.database.getHmwvsItems();

            // The title is always the glossary label. The subtitle comes from the arguments and is
            // empty when none was passed.
            titleView.setText(getString(R.string.glossary_label));
            subtitleView.setText(subtitle);

            ViewStyler.styleTitle(this, titleView);

            // The helpers are created here, and the dialog callbacks below depend on them.
            dialogHelper = new DialogHelper(this);
            shareHelper = new ShareHelper(this.activity, this);


            // Each ListItem is copied into the TextSource list that FormListAdapter takes.
            items = new ArrayList<>();
            sectionItems = this.globalApp.database.getMafvsItems(section);
            for (ListItem listItem : sectionItems) {
                items.add(listItem);
            }

            // The adapter also receives this fragment, as its SelectionListener and ItemListener.
            adapter = new FormListAdapter(this.activity, items, this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Clears accessibility focus from the tapped row before the detail screen
                    // replaces this one.
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                    openItemDetail(position);
                }
            });

            // Display the menu
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Set the activity as the parent activity.
     * @see android.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the application context, the database helper, the adapters, the dialogs and the
        // drawer cast.
        this.activity = activity;
    }

    /*
     * When the Fragment is created for displaying the View.
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.item_list_fragment, container, false);
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        menuButton = (ImageView) rootView.findViewById(R.id.menuButton);
        backButton = (ImageView) rootView.findViewById(R.id.close_button);
        subtitleView = (TextView) rootView.findViewById(R.id.subheader_title);
        // The application object is cast to MWCSGlobal, which holds the shared database helper.
        globalApp = (MWCSGlobal) this.activity.getApplicationContext();
        this.listView = (ListView) rootView.findViewById(R.id.detail_list_view);

        return rootView;
    }

    /*
     * Action when the onDestroy event is raised.
     * @see android.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        closeDatabase();
    }

    /*
     * Action when the onPause event is raised.
     * @see android.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        // Closed on pause and reopened in onResume, so the helper is open only while this fragment
        // is in the foreground.
        closeDatabase();
    }

    /*
     * Action when the onResume event is raised.
     * @see android.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
    }

    @Override
    public void showMessage(String message) {
        // The message dialog is stored in errorDialog so that onFinished or dismissDialogs can
        // close it later.
        errorDialog = dialogHelper.createMessageDialog(this.activity, message, getString(R.string.close));
        errorDialog.show();
    }

    @Override
    public void onFinished() {
        // Dismisses at most one dialog: pendingDialog if it is set, otherwise errorDialog.
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        } else if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onShareForm(Person person) {
        // The share dialog is stored so that the share callbacks can close it through
        // dismissDialogs.
        detailDialog = shareHelper.createShareDialog(person);
    }

    @Override
    public void onPdfError(String message) {
        pendingDialog = dialogHelper.createMessageDialog(this.activity, message, getString(R.string.close));
        pendingDialog.show();
    }

    @Override
    public void onNoPdfReader() {
        String title = "";
        // A confirm dialog with an empty title, the emptyPerson text and OK and Cancel buttons. It
        // is kept in infoDialog, which onDataLoaded checks.
        infoDialog = dialogHelper.createConfirmDialog(this.activity, title, getString(R.string.emptyPerson), getString(R.string.ok), getString(R.string.cancel), null);
        infoDialog.show();
    }

    @Override
    public void onShareCancelled() {
        // Cancelling a share closes every dialog this fragment has created.
        dismissDialogs();
    }


    protected void openItemDetail(int position) {
        // The row is read from the adapter, so the position matches what the list shows.
        ListItem selectedItem = (ListItem) adapter.getItem(position);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment mainFragment = new ItemDetailsFragment();
        Bundle args = new Bundle();
        args.putString("receivedMWItemName", selectedItem.getName());

        args.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
        args.putString("SUBTITLE", subtitle);
        // A CONTENT argument takes priority. When none was given, content is "" and the tapped
        // row's own content is sent instead.
        args.putString("CONTENT", content.equals("") ? selectedItem.getContent() : content);
        // "Y" only when the fragment was opened with section 2101, otherwise "N".
        args.putString("Hardcode_photo", rawSection == 2101 ? "Y" : "N");
        mainFragment.setArguments(args);
        // Replaces this fragment and records it on the back stack, so that going back returns to
        // this list.
        transaction.replace(R.id.container, mainFragment);
        transaction.addToBackStack("MAFVSItemListFragment");
        transaction.commit();
    }


    @Override
    public void onDataLoaded(boolean isSuccessful, Map<String, Object> data) {

        // The viewer is installed only after a successful load, and only if the no-reader dialog
        // was created at some point. The data map is not read.
        if (isSuccessful) {
            if (infoDialog != null) {
                AppUtils.installPdfViewer(activity);

            }
        }
    }

    @Override
    public void onShareViaWhatsApp(Person person) {
        AlertDialog alertDialog;
        // Checks the network first, then whether WhatsApp is installed. Only the success path
        // returns early without showing a dialog.
        if (NetworkChecker.isOnline(this.activity)) {
            if (AppUtils.isAppInstalled(this.activity, ExternalApp.WHATSAPP.getValue())) {
                ShareHelper.shareViaWhatsApp(this.activity, person);
                dismissDialogs();
                return;
            } else {
                pendingDialog = dialogHelper.createMessageDialog(this.activity, getString(R.string.whatsapp_not_found), getString(R.string.close));
                // Each failure branch picks one dialog, and the single show call below displays
                // it.
                alertDialog = pendingDialog;
            }
        } else {
            errorDialog = dialogHelper.createMessageDialog(this.activity, getString(R.string.no_network), getString(R.string.close));
            alertDialog = errorDialog;
        }

        alertDialog.show();
    }

    @Override
    public void onShareToOthers(Person person) {

        // Unlike the WhatsApp path, only the network is checked before sharing.
        if (NetworkChecker.isOnline(this.activity)) {
            ShareHelper.share(this.activity, person);
            dismissDialogs();
        } else {
            errorDialog = dialogHelper.createMessageDialog(this.activity, getString(R.string.no_network), getString(R.string.close));
            errorDialog.show();
        }
    }


}
