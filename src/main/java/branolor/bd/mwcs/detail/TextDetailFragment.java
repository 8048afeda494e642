/*
 * Shows a page with a title, subtitle and HTML description, all taken from the arguments, as sent
 * by ItemDetailFragment's link button. onCreateView binds the views. onActivityCreated focuses the
 * back button and opens the shared database. It then fills the headings, loads the description
 * into the WebView through WebContentLoader without a progress bar, and wires the home and back
 * buttons. The fragment is its own message and web callback; the dialog fields link showMessage
 * and onNoPdfViewer to onFinished and onDataLoaded. The database is reopened on resume and closed
 * on pause and destroy.
 */
package branolor.bd.mwcs.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class TextDetailFragment extends Fragment implements MessageCallback, WebCallback {

    private View rootView;
    private TextView titleView, subtitleView;
    private WebView webView;
    private MWCSGlobal app;
    private ImageView homeButton, backButton;
    /**
     * Empty defaults mean a missing argument shows blank text rather than null.
     */
    private String title = "", subtitle = "", description = "";
    private Activity activity;
    private DialogHelper dialogHelper;
    /**
     * Set by showMessage and onNoPdfViewer; they stay null until then and act as flags in
     * onFinished and onDataLoaded.
     */
    private AlertDialog errorDialog, confirmDialog;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        this.activity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_webcontent, container, false);
        titleView = rootView.findViewById(R.id.mainHeadTextView);
        subtitleView = rootView.findViewById(R.id.headTextView);
        webView = rootView.findViewById(R.id.webView1);
        homeButton = rootView.findViewById(R.id.homeScreenButton);
        backButton = rootView.findViewById(R.id.backButton);
        app = (MWCSGlobal) activity.getApplicationContext();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception is printed and the remaining setup, including the button listeners, is
        // skipped.
        try {
            // The back button takes focus first, so keyboard and accessibility navigation start
            // there.
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
            backButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            // Opened before content loads, so app.database is set for later callbacks.
            this.openDatabase();
            Bundle args = getArguments();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // Each value is copied only when its key is present.
            if (args != null) {
                if (args.getString("receivedTitle") != null) {
                    title = args.getString("receivedTitle");
                }
                if (args.getString("receivedSubTitle") != null) {
                    subtitle = args.getString("receivedSubTitle");
                }
                if (args.getString("receivedDescription") != null) {
                    description = args.getString("receivedDescription");
                }
            }
            // The helper receives this fragment, which also serves as the loader's callback.
            dialogHelper = new DialogHelper(this);
            titleView.setText(title);
            subtitleView.setText(subtitle);
            ViewStyler.styleTitle(this, titleView);
            // The subtitle uses userFontSize directly in pixels, while the title is styled by
            // ViewStyler.
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
            // The description is always treated as HTML here, with no progress bar.
            WebContentLoader.loadHtmlData(activity, webView, description, null, this);

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears accessibility focus from the home button before the host's drawer
                    // opens.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing app.database is only reopened; otherwise the DatabaseHelper instance is fetched,
     * stored on the application and initialised. A null app is fetched again and always takes the
     * create path.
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
        // Each call replaces errorDialog, so dismissDialogs reaches only the latest one.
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
     * Pops the top back stack entry; when ItemDetailFragment added this page, that returns to it.
     */
    public void goBack() {
        FragmentManager fm = this.getFragmentManager();
        fm.popBackStack();
    }
}
