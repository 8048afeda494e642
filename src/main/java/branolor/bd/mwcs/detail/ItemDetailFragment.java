/*
 * Shows one item's detail page under a fixed heading, with a subtitle, an HTML description in a
 * WebView and a button that opens a related form page. onActivityCreated reads the subtitle,
 * description, link label and item code from the arguments. It may swap the description for a
 * string resource chosen by item code, then loads it with WebContentLoader, with no progress bar.
 * The link button reads a FormRecord for the item from the shared database and adds a
 * TextDetailFragment on top of this one. The lifecycle methods open and close that database and
 * dismiss dialogs, and the fragment is its own message and web callback.
 */
package branolor.bd.mwcs.detail;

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
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class ItemDetailFragment extends Fragment implements MessageCallback, WebCallback {

    private View rootView;
    private TextView titleView, subtitleView;
    private WebView webView;
    private MWCSGlobal app;
    private ImageView homeButton, backButton;
    /**
     * itemCode picks the resource override and the FormRecord lookup; linkTitle is appended to the
     * link button label.
     */
    private String subtitle = "", description = "", linkTitle = "", itemCode="";
    private Activity activity;
    private DialogHelper dialogHelper;
    /**
     * Set by showMessage and onNoPdfViewer; they stay null until then and act as flags in
     * onFinished and onDataLoaded.
     */
    private AlertDialog errorDialog, confirmDialog;
    private Button linkButton;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        this.activity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);
        titleView = rootView.findViewById(R.id.mainHeadTextView);
        subtitleView = rootView.findViewById(R.id.headTextView);
        webView = rootView.findViewById(R.id.webView1);
        linkButton = rootView.findViewById(R.id.email_icon);
        homeButton = rootView.findViewById(R.id.homeScreenButton);
        backButton = rootView.findViewById(R.id.backButton);
        // Kept on the fragment so openDatabase and the link click can reach app.database.
        app = (MWCSGlobal) activity.getApplicationContext();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception is printed and the remaining setup, including all three listeners, is
        // skipped.
        try {
            super.onActivityCreated(savedInstanceState);
            // Opened before the link button is wired, since its click reads from app.database.
            this.openDatabase();
            Bundle args = getArguments();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // Each value is copied only when present; otherwise its empty default stays.
            if (args != null) {
                if (args.getString("receivedSubTitle") != null) {
                    subtitle = args.getString("receivedSubTitle");
                }
                if (args.getString("receivedDescription") != null) {
                    description = args.getString("receivedDescription");
                }
                // These two keys are upper case, unlike the received keys above, and senders must
                // use them exactly.
                if (args.getString("LINK_BTN_TITLE") != null) {
                    linkTitle = args.getString("LINK_BTN_TITLE");
                }
                if (args.getString("RECEIVED_ITEM") != null) {
                    itemCode = args.getString("RECEIVED_ITEM");
                }
            }
            dialogHelper = new DialogHelper(this);
            // The heading comes from a fixed string resource, not from the arguments.
            titleView.setText(getString(R.string.traffic_violations_home_fines));
            subtitleView.setText(subtitle);
            ViewStyler.styleTitle(this, titleView);
            // The subtitle uses userFontSize directly in pixels, while the heading is styled by
            // ViewStyler.
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

            // Some items take their description from the app's own resources
            if(itemCode.equals("mw1.50")){
                description = getString(R.string.item_50);
            }
            if(itemCode.equals("mw3.50")){
                description = getString(R.string.item_350);
            }
            if(itemCode.equals("mw1.59")){
                description = getString(R.string.item_60);
            }
            if(itemCode.equals("mw2.57")){
                description = getString(R.string.item_570);
            }
            // Loaded without a progress bar, with this fragment as the callback.
            WebContentLoader.loadHtmlData(activity, webView, description, null, this);

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears accessibility focus from the home button before the drawer opens.
                    v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                    ((MainActivity)activity).openDrawer();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            // The label is get_from, a space, then linkTitle; with no LINK_BTN_TITLE it ends in a
            // trailing space.
            linkButton.setText(getString(R.string.get_from) + " " + linkTitle);
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is read at click time, so the database must be open; onResume
                    // reopens it after each pause.
                    FormRecord record = app.database.getItemDetail(itemCode);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fragment = new TextDetailFragment();
                    Bundle args = new Bundle();
                    // These keys are the ones TextDetailFragment reads. The title is head_submit
                    // followed directly by the record label, with no separator.
                    args.putString("receivedTitle", getString(R.string.head_submit) + record.getLabel());
                    args.putString("receivedDescription", record.getDescription());
                    args.putString("receivedSubTitle", getString(R.string.submit_call));
                    fragment.setArguments(args);
                    // add, not replace, keeps this page under the new one, and the back stack
                    // entry lets back return here.
                    ft.add(R.id.container, fragment);
                    ft.addToBackStack("MAFVSsharedGeneralDetailsFragment");
                    ft.commit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing app.database is only reopened; otherwise the DatabaseHelper instance is fetched,
     * stored and initialised. A null app is fetched again and always takes the create path.
     */
    public void openDatabase() {
        if (this.app != null) {
            if (this.app.database != null) {
                this.app.database.openDatabase();
                return;
            }
        } else {
            this.app = (MWCSGlobal) activity.getApplicationContext();
        }
        this.app.database = DatabaseHelper.getInstance(activity);
        this.app.database.initDatabase();
    }

    /**
     * Does nothing when app or its database is null.
     */
    public void closeDatabase() {
        if (this.app != null && this.app.database != null) {
            this.app.database.close();
        }
    }

    private void dismissDialogs() {
        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
    }

    /**
     * Only dismisses the dialogs, and only once an error dialog exists; it does not leave the
     * page.
     */
    @Override
    public void onFinished() {
        if (this.errorDialog != null) {
            dismissDialogs();
        }
    }

    @Override
    public void onNoPdfViewer() {
        // Kept in confirmDialog so that onDataLoaded can tell an install prompt was shown.
        confirmDialog = dialogHelper.createConfirmDialog(activity, "",
                getString(R.string.noPDFViewer),
                getString(R.string.install),
                getString(R.string.dontInstall),
                null);
        confirmDialog.show();
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> data) {
        if (success && this.confirmDialog != null) {
            AppUtils.installPdfViewer(activity);
        }
    }

    @Override
    public void showMessage(String message) {
        // Each call replaces errorDialog, so only the latest one is dismissed later.
        errorDialog = dialogHelper.createMessageDialog(activity, message, getString(R.string.OK));
        errorDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are dismissed and the database is closed; onResume reopens it.
        dismissDialogs();
        this.closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.openDatabase();
    }

    /**
     * Pops the top back stack entry, leaving this page.
     */
    public void goBack() {
        FragmentManager fm = this.getFragmentManager();
        fm.popBackStack();
    }
}
