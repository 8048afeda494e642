/*
 * Shows a stored reminder page, looked up in the database by the name passed in the fragment
 * arguments: the reminder's title goes in a text view and its content in a WebView. The disclaimer
 * page adds accept and disagree buttons, and the app description or welcome reminder adds an agree
 * button. Accepting sets a read flag and pops the fragment off the back stack; the welcome flag is
 * set only on the app object, the other two also in shared preferences. Setup is spread over
 * onAttach (activity), onCreateView (views, app, WebView) and onActivityCreated (arguments, data,
 * listeners), which relies on the first two having run. The database is opened on activity
 * creation and resume and closed on pause and destroy.
 */
package branolor.mwcs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.InfoPage;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.model.Option;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.LocaleUtils;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class ReminderFragment extends Fragment implements
        MessageCallback, WebCallback
{
    private LinearLayout disclaimerPanel, descPanel;
    private Button acceptButton, disagreeButton, agreeButton;
    private TextView titleView, bodyText;
    private WebView webView;
    private ImageView closeButton, menuButton;
    private MWCSGlobal app;
    private Activity activity;
    private SettingsStore helper;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private DialogHelper dialogs;
    private AlertDialog infoDialog, loadingDialog, confirmDialog, disagreeDialog;
    /**
     * Loaded by name in onActivityCreated; its title fills bodyText and its content the WebView.
     */
    private Option reminder;

    /**
     * Stays empty unless the arguments carry receivedReminderName.
     */
    private String reminderName = "";
    /**
     * While true, goBack does nothing and the close button is hidden; the accept and agree
     * handlers clear it before going back.
     */
    private boolean disableBack = false;

    /**
     * Each dialog is checked separately because any of them may never have been created.
     */
    private void dismissDialogs()
    {
        if (infoDialog != null)
        {
            infoDialog.dismiss();
        }

        if (confirmDialog != null)
        {
            confirmDialog.dismiss();
        }

        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }

        if (disagreeDialog != null)
        {
            disagreeDialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        // Whenever the loading, info or disagree dialog exists, dismissDialogs closes all four,
        // the confirm dialog included.
        if (loadingDialog != null ||
                infoDialog != null ||
                disagreeDialog != null) {
            dismissDialogs();
        }
    }

    public void goBack() {
        // Blocks leaving the page while disableBack is set, which covers both the close button and
        // the accept or agree handlers.
        if (!disableBack) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onNoPdfViewer()
    {
        // Built with go and cancel buttons and no callback; onDataLoaded treats a non-null
        // confirmDialog as the cue to install a PDF viewer.
        confirmDialog = dialogs.createConfirmDialog(
                activity,
                "",
                getString(R.string.err_no_available_pdf_viewer),
                getString(R.string.btn_go),
                getString(R.string.btn_cancel),
                null);
        confirmDialog.show();
    }

    public void closeDatabase() {
        // Closes only when both the app object and its database helper exist.
        if (app != null) {
            if (app.database != null) {
                app.database.close();
            }
        }
    }

    public void openDatabase() {
        // Reuses and reopens an existing helper; otherwise it falls through to fetch one for the
        // activity.
        if (app != null) {
            if (app.database != null) {
                app.database.openDatabase();
                return;
            }
        }
        else {
            // app may not be set yet; activity comes from onAttach, which runs before this.
            app = (MWCSGlobal) activity.getApplicationContext();
        }
        // No database helper yet: create and open one
        app.database = DatabaseHelper.getInstance(activity);
        app.database.openDatabase();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // All setup shares one try, so any exception stops the remaining steps, leaving later
        // listeners unset, and is only printed.
        try {
            super.onActivityCreated(savedInstanceState);
            // The database must be open before getReminder below.
            openDatabase();
            Bundle d = getArguments();

            if (d != null) {
                if (d.getString("receivedReminderName") != null) {
                    reminderName = d.getString("receivedReminderName");
                }

                if (Boolean.valueOf(d.getBoolean("receivedDisableBack")) != null) {
                    // Bundle.getBoolean returns false for a missing key, so disableBack ends false
                    // when the argument is absent.
                    disableBack = d.getBoolean("receivedDisableBack");
                }
            }

            helper = new SettingsStore();
            // The read flags written by the accept and agree handlers live in this private
            // preferences file.
            prefs = getActivity().getSharedPreferences(
                    "bdMWCSApp",
                    Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();

            dialogs = new DialogHelper(this);

            ViewStyler.styleTitle(this, titleView);

            // Looked up by reminderName, which is empty when no name was passed.
            reminder = app.database.getReminder(reminderName);
            bodyText.setText(reminder.getTitle());
            // Font sizes are applied in raw pixels from userFontSize.
            bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            disagreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            // Only the disclaimer page shows the disclaimer panel, and showing it locks the
            // navigation drawer.
            if (!reminderName.equals(InfoPage.DISCLAIMER.getValue())) {
                disclaimerPanel.setVisibility(View.GONE);
            }
            else {
                ((MainActivity) activity).lockDrawer();
                disclaimerPanel.setVisibility(View.VISIBLE);

                acceptButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Cleared first so the goBack call below is not blocked.
                        disableBack = false;
                        prefsEditor.putBoolean("isReadDisclaimer", true);
                        // commit writes the flag synchronously before the fragment is popped.
                        prefsEditor.commit();
                        app.isReadDisclaimer = true;

                        goBack();
                    }
                });

                disagreeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disagreeing only shows a message; the user stays on the disclaimer page.
                        disagreeDialog =
                                dialogs.createMessageDialog(
                                        activity,
                                        getString(R.string.msg_disagree_disclaimer),
                                        getString(R.string.btn_close));
                        disagreeDialog.show();
                    }
                });
            }

            // The agree panel appears for the app description and the welcome reminder; both lock
            // the drawer.
            if (!reminderName.equals(InfoPage.APP_DESC.getValue()) &&
                    !reminderName.equals(InfoPage.TG_REMINDER.getValue()))
            {
                descPanel.setVisibility(View.GONE);
            }
            else {
                ((MainActivity) activity).lockDrawer();
                descPanel.setVisibility(View.VISIBLE);

                agreeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        disableBack = false;
                        if (reminderName.equals(InfoPage.APP_DESC.getValue()))
                        {
                            prefsEditor.putBoolean("isReadAppDesc", true);
                            prefsEditor.commit();
                            app.isReadAppDesc = true;
                        }
                        else if (reminderName.equals(InfoPage.TG_REMINDER.getValue()))
                        {
                            // The welcome flag is set only on the app object and is not written to
                            // preferences here.
                            app.isReadWelcome = true;
                        }

                        goBack();
                    }
                });
            }

            if (disableBack)
            {
                // INVISIBLE hides the button but keeps its space in the layout.
                closeButton.setVisibility(View.INVISIBLE);
            }
            else
            {
                closeButton.setVisibility(View.VISIBLE);
            }

            // The fragment itself is handed to the loader as its callback target.
            WebContentLoader.loadContent(
                activity,
                webView,
                reminder.getContent(),
                null,
                this);

            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    ((MainActivity) activity).openDrawer();
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Goes through goBack, so it does nothing while disableBack is set.
                    goBack();
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Views are looked up here and filled later in onActivityCreated.
        View rootView = inflater.inflate(R.layout.fragment_reminder, container, false);

        titleView = (TextView) rootView.findViewById(R.id.reminder_title);
        bodyText = (TextView) rootView.findViewById(R.id.reminder_module);
        menuButton = (ImageView)rootView.findViewById(R.id.ic_menu);
        closeButton = (ImageView)rootView.findViewById(R.id.ic_close);
        disclaimerPanel = (LinearLayout)rootView.findViewById(R.id.disclaimer_panel);
        descPanel = (LinearLayout)rootView.findViewById(R.id.desc_panel);
        acceptButton = (Button)rootView.findViewById(R.id.btn_accept_disclaimer);
        disagreeButton = (Button)rootView.findViewById(R.id.btn_disagree_disclaimer);
        agreeButton = (Button)rootView.findViewById(R.id.btn_agree_disclaimer);
        // activity was stored by onAttach, which runs before onCreateView.
        app = (MWCSGlobal) activity.getApplicationContext();
        LinearLayout webContainer = (LinearLayout) rootView.findViewById(R.id.reminder_view_body);
        // The WebView is built in code with the application context and added to the container;
        // onDestroyView destroys it.
        webView = new WebView(app);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        int margin = (int) getResources().getDimension(R.dimen.default_margin);
        // lp is the same object already given to webView, so these margins still apply when the
        // view is laid out.
        lp.setMargins(margin, margin, margin, margin);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setPadding(0, 0, 0, margin);
        webView.setFocusable(true);
        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        webContainer.addView(webView);

        // Applies the app's current language to this fragment's resources.
        LocaleUtils.setLocale(getResources(), app.currentLanguage);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the WebView with the view hierarchy; onCreateView builds a new one.
        webView.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database helper when the fragment is destroyed.
        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dialogs are dismissed and the database closed while paused; onResume reopens the
        // database.
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    @Override
    public void onDataLoaded(boolean s, Map<String, Object> data)
    {
        // A successful load installs a PDF viewer only if the confirm dialog from onNoPdfViewer
        // was created.
        if (s) {
            if (confirmDialog != null) {
                AppUtils.installPdfViewer(activity);
            }
        }
    }

    @Override
    public void showMessage(String msg)
    {
        // Each message builds a new dialog kept in infoDialog so dismissDialogs can close it.
        infoDialog = dialogs.createMessageDialog(
                activity,
                msg,
                getString(R.string.btn_close));
        infoDialog.show();
    }
}
