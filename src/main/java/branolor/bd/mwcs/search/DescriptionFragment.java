/*
 * Shows a single text result. The title and subtitle come from the fragment arguments and fill two
 * text views, and the description is rendered as HTML in a WebView through WebContentLoader, with
 * this fragment passed as its callback. The shared database helper on the application object is
 * opened in onActivityCreated and onResume and closed in onPause and onDestroy. The back button
 * picks its destination from the search type argument, and the callback methods show or dismiss
 * the message and PDF-viewer dialogs.
 */
package branolor.bd.mwcs.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.home.HomeFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class DescriptionFragment extends Fragment implements MessageCallback,
        WebCallback {

    /**
     * Application object holding the shared database helper and the user font size; set in
     * onCreateView, and also in openDatabase when it is still null.
     */
    private MWCSGlobal app;
    private DialogHelper dialogHelper;
    private AlertDialog warningDialog, errorDialog;
    private Activity activity;
    private Button backButton;
    private TextView titleView, subtitleView;
    private WebView webView;
    /**
     * The "" defaults keep the setText calls and the equals checks in goBack free of nulls when an
     * argument is missing; an unrecognised search type makes goBack open the home screen.
     */
    private String title = "", subtitle = "", description = "", searchType = "";

    // Database
    public void openDatabase() {
        // There are three cases. With no app object, it is fetched and a new helper is created.
        // With an existing helper, that helper is reopened and the method returns early. With an
        // app object but no helper, control falls through to creation, so initDatabase runs only
        // on the creation path.
        if (app == null) {
            app = (MWCSGlobal) activity.getApplicationContext();
        } else if (app.database != null) {
            app.database.openDatabase();
            return;
        }
        app.database = DatabaseHelper.getInstance(activity);
        app.database.initDatabase();
    }

    public void closeDatabase() {
        // The null checks allow onPause and onDestroy to call this in any state; close can run
        // twice in a row, once from each.
        if (app != null && app.database != null) {
            app.database.close();
        }
    }

    // Dialog
    private void dismissDialogs() {
        // The dialog fields keep their last dialog after it closes, so dismiss may be called on a
        // dialog that is no longer showing.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
    }

    // Lifecycle
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container,
                false);

        titleView = (TextView) view.findViewById(R.id.textViewDescriptionTitle);
        subtitleView = (TextView) view.findViewById(R.id.textViewDescriptionSubtitle);
        backButton = (Button) view.findViewById(R.id.buttonBack);
        webView = (WebView) view.findViewById(R.id.webViewDescription);

        // Because app is already set here, the openDatabase call in onActivityCreated takes the
        // reopen-or-create path instead of refetching it.
        app = (MWCSGlobal) activity.getApplicationContext();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            openDatabase();

            Bundle args = getArguments();
            if (args != null) {
                // Each key is copied only when present, so an absent key keeps "". For example,
                // QuestionFragment sends no subtitle, which leaves the subtitle view empty.
                if (args.getString("receivedTitle") != null) {
                    title = args.getString("receivedTitle");
                }
                if (args.getString("receivedSubTitle") != null) {
                    subtitle = args.getString("receivedSubTitle");
                }
                if (args.getString("receivedDescription") != null) {
                    description = args.getString("receivedDescription");
                }
                if (args.getString("receivedSearchType") != null) {
                    searchType = args.getString("receivedSearchType");
                }
            }

            dialogHelper = new DialogHelper(this);

            // Title
            titleView.setText(title);
            subtitleView.setText(subtitle);

            ViewStyler.styleTitle(this, titleView);

            // Font Size
            float fontSize = app.userFontSize;
            // The user font size is applied in raw pixels (COMPLEX_UNIT_PX) to the subtitle and
            // back button, while the title is styled separately by ViewStyler.
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            // WebView
            WebContentLoader.loadHtmlData(activity, webView, description, null,
                    this);

            // Event Listening
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });

        } catch (Exception e) {
            // Any exception ends the setup early, so the back button can be left without its
            // listener.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    // Listeners
    public void goBack() {
        // For scenario search, the back stack is popped down to and including the entry named
        // "scenarioBasedSearchSummaryListFragment" (0x0001 is the inclusive pop flag). For
        // category search, one entry is popped. Any other value replaces the content with the home
        // screen.
        if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
            getFragmentManager().popBackStack(
                    "scenarioBasedSearchSummaryListFragment", 0x0001);
        } else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())) {
            getFragmentManager().popBackStack();
        } else {
            ((MainActivity) activity).replaceContentFragment(new HomeFragment());
        }
    }

    // MessageCallback
    @Override
    public void showMessage(String message) {
        errorDialog = dialogHelper.createMessageDialog(activity, message,
                getString(R.string.alert_ok));
        errorDialog.show();
    }

    // WebCallback
    @Override
    public void onFinished() {
        // The warning dialog is dismissed too, but only when an error dialog has been created.
        if (errorDialog != null) {
            dismissDialogs();
        }
    }

    @Override
    public void onNoPdfViewer() {
        String message = getString(R.string.no_pdf_viewer);
        // Confirm dialog with an empty title and install/cancel buttons.
        warningDialog = dialogHelper.createConfirmDialog(activity, "", message,
                getString(R.string.pdf_install), getString(R.string.pdf_cancel), null);
        warningDialog.show();
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> data) {
        // A successful load starts the PDF viewer install only after onNoPdfViewer has created the
        // warning dialog.
        if (success && warningDialog != null) {
            AppUtils.installPdfViewer(activity);
        }
    }
}
