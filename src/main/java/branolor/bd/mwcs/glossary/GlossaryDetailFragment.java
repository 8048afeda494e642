package branolor.bd.mwcs.glossary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Setting;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

/**
 * The {@code GlossaryDetailFragment} class represents the Glossary Detail Page View.
 */
public class GlossaryDetailFragment extends Fragment implements MessageCallback, WebCallback {
    /**
     * Views are bound in onCreateView; onActivityCreated, which runs after it, fills them and
     * wires the buttons.
     */
    private ImageView backButton, menuButton;
    private TextView headerView;
    private TextView titleView;
    private WebView webView;
    private Activity activity;
    private MWCSGlobal app;
    private Setting glossaryItem;
    private String glossaryName = "";
    private DialogHelper fragmentHelper;
    private AlertDialog messageDialog, errorDialog;


    /**
     * Dismiss dialogs
     */
    private void dismissDialogs() {
        // Either dialog may still be null if it was never created, so each is checked on its own.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Method called when the user presses the back button
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Method to close database connection
     */
    public void closeDatabase() {
        // Nothing is closed when neither the application object nor its helper has been set yet.
        // The helper lives on the application object, so closing it here closes it for every
        // screen that uses it.
        if (app != null && app.database != null)
            app.database.close();
    }

    /**
     * Method to open database connection
     */
    public void openDatabase() {
        // Reopens the shared helper when it exists. Otherwise it fetches the DatabaseHelper
        // singleton, initialises it and stores it on the application object. That branch needs
        // activity, which onAttach sets.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }

    /**
     * Dismisses the dialogs when a message dialog is shown
     */
    @Override
    public void onFinished() {
        // Acts only once a message dialog has been created. It then dismisses both dialogs,
        // including any PDF viewer prompt.
        if (messageDialog != null)
            dismissDialogs();
    }

    /**
     * Shows the alert for a missing PDF viewer
     */
    @Override
    public void onNoPdfViewer() {
        // Kept in errorDialog so that onDataLoaded can tell whether this prompt has been raised.
        errorDialog = fragmentHelper.createConfirmDialog(activity, "",
                getString(R.string.alert_no_pdf_found),
                getString(R.string.button_text_yes),
                getString(R.string.button_text_no), null);
        errorDialog.show();
    }

    /**
     * Method called when the {@code Activity} is created
     *
     * @param inState The saved state {@link Bundle}
     */
    @Override
    public void onActivityCreated(Bundle inState) {
        try {
            super.onActivityCreated(inState);
            // Must come before the lookup below. onResume opens it again afterwards, and onPause
            // closes it.
            openDatabase();
            final Bundle b = getArguments();
            // Without this argument the name stays at its initial empty value, and that value is
            // what gets looked up.
            if (b != null && b.getString("receivedGlossaryName") != null)
                glossaryName = b.getString("receivedGlossaryName");

            // Must exist before loadHtmlData, because the callbacks it may trigger (onNoPdfViewer,
            // showMessage) use this helper.
            fragmentHelper = new DialogHelper(this);

            ViewStyler.styleTitle(GlossaryDetailFragment.this, headerView);
            // The key is the list label passed by GlossaryListFragment. If the lookup gives null,
            // the next line throws, and the catch skips every remaining step, including the button
            // listeners.
            glossaryItem = app.database.getGlossaryTerm(glossaryName);
            // set glossary name
            titleView.setText(glossaryItem.getValue());
            // userFontSize is applied as raw pixels, not scaled units.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            // set glossary hint
            WebContentLoader.loadHtmlData(activity, webView,
                    glossaryItem.getHint(), null, this);
            // The cast assumes the host is a MainActivity. It runs at click time, outside the try
            // below.
            menuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).openDrawer();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Pops the entry that GlossaryListFragment pushed, so the list it was added
                    // over shows again.
                    goBack();

                }
            });

        } catch (final Exception e) {
            // Any failure during setup is only printed, and the page stays with whatever was set
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Method called when {@code GlossaryDetailFragment} is added to the parent {@code Activity}
     *
     * @param activity The parent {@code Activity} of this class
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that later callbacks and openDatabase can reach the host.
        this.activity = activity;
    }

    /**
     * Method called when {@code GlossaryDetailFragment} is created
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view.
        View vw = inflater.inflate(R.layout.glossary_detail, container, false);
        // set header in background color

        headerView = (TextView) vw.findViewById(R.id.settingsTitle);

        // Set heading
        titleView = (TextView) vw.findViewById(R.id.procedureTitle);

        webView = (WebView) vw.findViewById(R.id.settingsList);

        menuButton = (ImageView) vw.findViewById(R.id.menuButton);

        backButton = (ImageView) vw.findViewById(R.id.backButton);

        // initiate the global variable for the fragment
        app = (MWCSGlobal) activity.getApplicationContext();

        return vw;
    }

    /**
     * Method called when {@code GlossaryDetailFragment} is destroyed
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    /**
     * Method called when {@code GlossaryDetailFragment} is paused or focus is shifted to another application
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are dismissed on pause and are not shown again on resume.
        dismissDialogs();
        closeDatabase();
    }

    /**
     * Method called when {@code GlossaryDetailFragment} is resuming or the focus is back again
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the close in onPause.
        openDatabase();
    }

    /**
     * Runs {@link AppUtils#downloadPdfViewer} when confirmed while the PDF viewer alert exists
     *
     * @param b       The callback state
     * @param payload The callback payload
     */
    @Override
    public void onDataLoaded(boolean b, Map<String, Object> payload) {
        // Installs only on a positive result and only after the PDF prompt has been created.
        // errorDialog is never cleared, so any later positive result also qualifies.
        if (b && errorDialog != null) AppUtils.installPdfViewer(activity);
    }

    @Override
    public void showMessage(String message) {
        // Overwrites the reference to an earlier message dialog, so dismissDialogs reaches only
        // the latest one.
        messageDialog = fragmentHelper.createMessageDialog(activity, message, getString(R.string.button_text_close));
        messageDialog.show();
    }


}
