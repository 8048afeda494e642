/*
 * Shows one notice, looked up by the name passed in the "receivedNoticesName" argument. onAttach
 * stores the activity, and onCreateView inflates the layout and finds the views. onActivityCreated
 * then opens the database, reads the notice, fills the title, HTML body and optional link button,
 * and installs a WebViewClient that routes link taps. onPause dismisses dialogs and closes the
 * database, and onResume reopens it. The fragment is also the MessageCallback and WebCallback
 * handed to WebContentLoader, so loader results come back through showMessage, onFinished,
 * onNoPdfViewer and onDataLoaded.
 */
package branolor.bd.mwcs.notice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Notice;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

/**
 * The {@code NoticeDetailFragment} class represents the Notice Detail Page View.
 */
public class NoticeDetailFragment extends Fragment implements MessageCallback,WebCallback {

    private ImageView backButton, menuButton;
    private TextView headerView;
    private TextView titleView;
    private WebView webView;
    private LinearLayout linkContainer;
    private Button actionButton;
    private Activity activity;
    private MWCSGlobal app;
    private Notice noticeItem;
    private View rootView;
    private String noticeName = "";
    private DialogHelper fragmentHelper;
    /**
     * Each field holds only the most recently created dialog of its kind and stays null until
     * showMessage or onNoPdfViewer first runs.
     */
    private AlertDialog messageDialog, errorDialog;


    /**
     * Dismiss dialogs
     */
    private void dismissDialogs() {
        // Either dialog may never have been created, hence the separate null checks.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * The method to go back
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Method to close database connection
     */
    public void closeDatabase() {
        if (app != null && app.database != null)
            app.database.close();
    }

    /**
     * Method to open database connection
     */
    public void openDatabase() {
        // Reuses the shared helper when the global already has one, otherwise builds and
        // initialises it; the else branch depends on onAttach having set activity.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }

    @Override
    public void onFinished() {
        // Both dialogs are dismissed only once a message dialog exists, so a PDF viewer alert
        // shown on its own stays open here.
        if (messageDialog != null) {
            dismissDialogs();
        }
    }

    @Override
    public void onNoPdfViewer() {
        // The confirm dialog has an empty title; onDataLoaded later treats a non-null errorDialog
        // as the sign that this alert was shown.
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
        // Any exception during setup is printed and swallowed, and the remaining views stay
        // unwired; for example, a null notice fails at the setText call and jumps here.
        try {
            super.onActivityCreated(inState);
            openDatabase();
            final Bundle b = getArguments();


            // rootView was assigned in onCreateView, which runs before this method, so the focus
            // event goes to the inflated layout.
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // If the argument is absent, noticeName keeps its field initialiser and that value is
            // passed to getNotice.
            if (b != null && b.getString("receivedNoticesName") != null)
                noticeName = b.getString("receivedNoticesName");

            // The helper is created before loadHtmlData receives this fragment as its callback, so
            // showMessage and onNoPdfViewer have a helper to use.
            fragmentHelper = new DialogHelper(this);

            ViewStyler.styleTitle(NoticeDetailFragment.this, headerView);
            noticeItem = app.database.getNotice(noticeName);
            // set notice name
            titleView.setText(noticeItem.getTitle());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            // The title and the button both use app.userFontSize, interpreted as raw pixels.
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            // set notice Url
            if (!noticeItem.getUrl().equals("")) {
                // The link row is shown only for a non-empty URL; the click handler reads
                // noticeItem.getUrl() again when tapped.
                linkContainer.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        WebContentLoader.openUrl(activity, noticeItem.getUrl(),NoticeDetailFragment.this);
                    }
                });
            } else {
                linkContainer.setVisibility(View.GONE);
            }


            // set notice hint
            WebContentLoader.loadHtmlData(activity, webView, noticeItem.getContent(), null,this);
            // Link taps in the loaded HTML are routed through this client rather than being loaded
            // by the WebView.
            WebViewClient client = new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {


                    // Only the last path segment is matched; for example, "a/b/WorkSafety" splits
                    // into three parts and u becomes "WorkSafety". A URL made only of slashes
                    // yields no parts and is ignored.
                    String name[] = url.split("/");
                    if (name.length > 0) {
                        String u = name[name.length - 1];

                        // These two names open another NoticeDetailFragment on top of this one,
                        // and the back stack entry lets back return here.
                        if (u.equals("WorkSafety") || u.equals("MobileApp")) {
                            final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            final Fragment detailFragment = new NoticeDetailFragment();
                            final Bundle bundle = new Bundle();
                            bundle.putString("receivedNoticesName", u);
                            detailFragment.setArguments(bundle);
                            fragmentTransaction.add(R.id.container, detailFragment);
                            fragmentTransaction.addToBackStack("noticesFragment");
                            fragmentTransaction.commit();
                        } else {
                            Intent i = null;
                            // The checks are case-insensitive substring tests, and http is tested
                            // before tel:, so any URL containing "http" anywhere takes the viewer
                            // branch.
                            if (url.toLowerCase().contains("http".toLowerCase())) {
                                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // When the device is offline the tap is consumed and nothing
                                // opens.
                                if (!NetworkChecker.isOnline(activity)) return true;
                            } else if (url.toLowerCase().contains("tel:".toLowerCase())) {
                                i = new Intent(Intent.ACTION_DIAL);
                                i.setData(Uri.parse(url));
                            } else {
                                // Links with neither marker are consumed and ignored.
                                return true;
                            }

                            activity.startActivity(i);
                        }

                    }
                    // Every path returns true, so the WebView itself never navigates away from the
                    // notice content.
                    return true;

                }

            };
            webView.setWebViewClient(client);

            menuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((MainActivity) activity).openDrawer();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    goBack();

                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method called when {@code NoticeDetailFragment} is added to the parent {@code Activity}
     *
     * @param activity The parent {@code Activity} of this class
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity is used later by openDatabase, the dialog helpers and the link
        // handlers.
        this.activity = activity;
    }

    /**
     * Method called when {@code NoticeDetailFragment} is created
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is kept in a field so onActivityCreated can send it the accessibility
        // focus event.
        rootView = inflater.inflate(R.layout.notice_detail, container, false);
        // set header in background color
        headerView = (TextView) rootView.findViewById(R.id.noticeTitle);

        // Set heading
        titleView = (TextView) rootView.findViewById(R.id.noticeSubTitle);

        webView = (WebView) rootView.findViewById(R.id.notice_detail);

        menuButton = (ImageView) rootView.findViewById(R.id.noticeDetailMenuButton);

        backButton = (ImageView) rootView.findViewById(R.id.noticeDetailBackButton);

        linkContainer = (LinearLayout) rootView.findViewById(R.id.actionContainer);

        actionButton = (Button) rootView.findViewById(R.id.actionBtn);

        // initiate the global variable for the fragment
        app = (MWCSGlobal) activity.getApplicationContext();

        // The global app is assigned before the view is returned, ahead of the openDatabase call
        // in onActivityCreated.
        return rootView;
    }

    /**
     * Method called when {@code NoticeDetailFragment} is destroyed
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    /**
     * Method called when {@code NoticeDetailFragment} is paused or focus is shifted to another application
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        // Dialogs are dismissed before the database is closed whenever the fragment leaves the
        // foreground; onResume reopens the database.
        closeDatabase();
    }

    /**
     * Method called when {@code NoticeDetailFragment} is resuming or the focus is back again
     *
     */
    @Override
    public void onResume() {
        super.onResume();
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
        // Installs the viewer when the result flag is true and an error dialog has been created at
        // any earlier point, because errorDialog is never cleared.
        if (b && errorDialog != null) AppUtils.installPdfViewer(activity);
    }

    @Override
    public void showMessage(String message) {
        // Each call replaces the reference, so dismissDialogs only dismisses the latest message
        // dialog.
        messageDialog = fragmentHelper.createMessageDialog(activity, message, getString(R.string.button_text_close));
        messageDialog.show();
    }


}
