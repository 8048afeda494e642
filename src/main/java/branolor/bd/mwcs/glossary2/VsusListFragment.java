/*
 * Shows a fixed menu for one item, whose record is looked up by the "receivedItemName" argument.
 * The menu holds a heading, four typed entries and a link to the record's details URL, with the
 * record's short title as the screen title. Tapping the signboard entry opens
 * SignboardListFragment. The other entries open TextDetailFragment with a subtitle and text taken
 * from string resources. The database is opened when the activity is created and on resume, and
 * closed on pause and on destroy. Dialogs built through DialogHelper are kept in fields so that
 * onFinished can close them.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.AlertDialog;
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
import branolor.bd.mwcs.adapter.ServiceListAdapter;
import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.model.FourPartRecord;
import branolor.bd.mwcs.model.InfoCell;
import branolor.bd.mwcs.model.WorkDetailsLink;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class VsusListFragment extends Fragment implements MessageCallback, WebCallback {
    /**
     * Stays empty when no "receivedItemName" argument is passed, and is then used as-is for the
     * lookup.
     */
    private String itemName = "";
    private ListView listView;
    private ImageView backButton, closeButton;
    private Activity activity;
    private AlertDialog infoDialog, errorDialog;
    private DialogHelper dialogHelper;
    private View rootView;
    private MWCSGlobal globalApp;
    /**
     * Record for itemName. It supplies the title, the details URL and the title forwarded by every
     * menu tap.
     */
    private FourPartRecord itemInfo;
    /**
     * Built in a fixed order, so each list position matches the adapter row that openMenuItem
     * reads.
     */
    private ArrayList<UrlSource> menuItems;
    private ServiceListAdapter adapter;
    private TextView titleView;

    /**
     * Each dialog is checked for null because it may never have been created.
     */
    private void dismissDialogs() {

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
        // Reopens the shared helper, or creates and initialises it on the application object when
        // it is missing.
        if (this.globalApp != null && this.globalApp.database != null) {
            this.globalApp.database.openDatabase();
        } else {
            if (this.globalApp == null) {
                this.globalApp = (MWCSGlobal) this.activity.getApplicationContext();
            }
            this.globalApp.database = DatabaseHelper.getInstance(this.activity);
            this.globalApp.database.initDatabase();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the menu or the listeners may be
        // left unset.
        try {
            closeButton.setFocusable(true);
            closeButton.setFocusableInTouchMode(true);
            closeButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            openDatabase();
            Bundle arguments = getArguments();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            if (arguments != null) {
                if (arguments.getString("receivedItemName") != null) {
                    itemName = arguments.getString("receivedItemName");
                }
            }

            // The query needs the database opened above. The returned record is kept for both the
            // title and openMenuItem.
            itemInfo = globalApp.database.getValidationScheme(itemName);

            titleView.setText(itemInfo.getShortTitle());


            ViewStyler.styleTitle(this, titleView);

            dialogHelper = new DialogHelper(this);

            // The resulting order is heading at 0, signboard at 1, how to apply at 2, procedures
            // at 3, notices at 4 and the details link at 5.
            menuItems = new ArrayList<>();

            InfoCell heading = new InfoCell();
            // The heading carries HTML from a string resource and is given no type.
            heading.setHtml(getString(R.string.vsus_title));
            menuItems.add(heading);

            InfoCell item1 = new InfoCell();
            item1.setType(VsusItem.VSUS_LIST_ITEM_SIGNBOARD.getValue());
            menuItems.add(item1);
            InfoCell item2 = new InfoCell();
            item2.setType(VsusItem.VSUS_LIST_ITEM_HOW_TO_APPLY.getValue());
            menuItems.add(item2);
            InfoCell item3 = new InfoCell();
            item3.setType(VsusItem.VSUS_LIST_ITEM_PROCEDURES.getValue());
            menuItems.add(item3);
            InfoCell item4 = new InfoCell();
            item4.setType(VsusItem.VSUS_LIST_ITEM_NOTICES.getValue());
            menuItems.add(item4);
            WorkDetailsLink link = new WorkDetailsLink();
            // The link row takes its URL from the item's record.
            link.setUrl(itemInfo.getDetailsUrl());
            menuItems.add(link);

            // This fragment is passed to the adapter as its callback.
            adapter = new ServiceListAdapter(this.activity, menuItems, this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Clears accessibility focus from the tapped row before another screen is
                    // opened.
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                    openMenuItem(position);
                }
            });

            // The cast requires a MainActivity host to open the drawer.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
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
        // Stored for the application context, the adapter, the dialogs and the drawer cast.
        this.activity = activity;
    }

    /*
     * When the Fragment is created for displaying the View.
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.vsus_list_fragment, container, false);
        titleView = (TextView) rootView.findViewById(R.id.vsus_toolbar_title);
        backButton = (ImageView) rootView.findViewById(R.id.vsus_menu_button);
        closeButton = (ImageView) rootView.findViewById(R.id.vsus_close_button);
        // The application object is cast to MWCSGlobal for the shared database helper.
        globalApp = (MWCSGlobal) this.activity.getApplicationContext();
        this.listView = (ListView) rootView.findViewById(R.id.vsus_list_view);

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

        // Closed on pause and reopened in onResume, so the helper is open only while this screen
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
        // The dialog is stored in errorDialog so that onFinished can dismiss it.
        errorDialog = dialogHelper.createMessageDialog(this.activity, message, getString(R.string.close));
        errorDialog.show();
    }

    /**
     * Takes no action on a data load, whatever its result.
     */
    @Override
    public void onDataLoaded(boolean isSuccessful, Map<String, Object> data) {

    }

    protected void openMenuItem(int position) {
        // Chooses the screen by the row's type string. Only the signboard type leads to the
        // signboard list.
        if (menuItems.get(position).getType().equals(VsusItem.VSUS_LIST_ITEM_SIGNBOARD.getValue())) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment mainFragment = new SignboardListFragment();
            Bundle args = new Bundle();
            // The item's short title becomes the signboard list's title, and that list forwards it
            // in turn.
            args.putString("receivedTitle", itemInfo.getShortTitle());
            mainFragment.setArguments(args);
            transaction.replace(R.id.container, mainFragment);
            transaction.addToBackStack("VSUSFragment");
            transaction.commit();
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment mainFragment = new TextDetailFragment();
            Bundle args = new Bundle();
            // If the type matches none of the three text entries, the detail fragment gets only
            // this title.
            args.putString("receivedTitle", itemInfo.getShortTitle());
            if (menuItems.get(position).getType().equals(VsusItem.VSUS_LIST_ITEM_HOW_TO_APPLY.getValue())) {
                args.putString("receivedSubTitle", getString(R.string.vsus_how_to_apply));
                args.putString("receivedDescription", getString(R.string.vsus_how_to_apply_desc));

            } else if (menuItems.get(position).getType().equals(VsusItem.VSUS_LIST_ITEM_PROCEDURES.getValue())) {
                args.putString("receivedSubTitle", getString(R.string.vsus_procedures));
                args.putString("receivedDescription", getString(R.string.vsus_procedures_desc));
            } else if (menuItems.get(position).getType().equals(VsusItem.VSUS_LIST_ITEM_NOTICES.getValue())) {
                args.putString("receivedSubTitle", getString(R.string.vsus_notices));
                args.putString("receivedDescription", getString(R.string.vsus_notices_desc));
            }
            mainFragment.setArguments(args);
            // Uses add, not replace, so this list's view stays in the container underneath the
            // detail, and going back pops the detail.
            transaction.add(R.id.container, mainFragment);
            transaction.addToBackStack("VSUSFragment");
            transaction.commit();
        }

    }

    @Override
    public void onFinished() {
        // If either dialog is set, both are passed to dismissDialogs, which skips any that are
        // null.
        if (infoDialog != null || errorDialog != null) {
            dismissDialogs();

        }
    }

    /**
     * Takes no action when no PDF viewer is reported.
     */
    @Override
    public void onNoPdfViewer() {

    }

}
