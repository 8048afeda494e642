/*
 * Shows the detail page for one type record: it reads a display title and a type key from the
 * fragment arguments, fetches a TripleRecord for that key from the shared application database,
 * shows the record's title as the subtitle and renders its description as HTML in the WebView. The
 * database is opened while the activity is being created and on resume, and closed on pause and
 * destroy. Dialogs are built only on demand by the message and PDF-viewer callbacks, and the other
 * callbacks check which dialog exists to decide what to do.
 */
package branolor.bd.mwcs.search.fragment;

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
import branolor.bd.mwcs.model.TripleRecord;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class MwInfoFragment extends Fragment implements MessageCallback, WebCallback {
    /**
     * Set in onAttach and read in onCreateView to reach the application object, so attachment must
     * come first.
     */
    private Activity activity;
    private MWCSGlobal app;
    private DialogHelper dialogFactory;
    private AlertDialog errorDialog, warningDialog;
    private TripleRecord mwItemDetail;

    /**
     * Both stay empty when the matching argument is absent, and the empty type key is then passed
     * to the lookup as is.
     */
    private String title = "", mwType = "";
    private TextView titleView, subtitleView;
    private ImageView backButton, closeButton;
    private WebView webView;

    // --- 生命周期 (Lifecycle Overrides) ---

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mw_info_detail, container, false);
        titleView = view.findViewById(R.id.mwInfoTitle);
        subtitleView = view.findViewById(R.id.mwInfoSubTitle);
        webView = view.findViewById(R.id.mwInfoDescription);
        backButton = view.findViewById(R.id.mwInfoBack);
        closeButton = view.findViewById(R.id.mwInfoCancel);
        // The cast requires the application class to be MWCSGlobal; app also holds the shared
        // database and the user font size.
        app = (MWCSGlobal) activity.getApplicationContext();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception is printed and swallowed, so a failure part-way leaves the later steps
        // undone, such as the button listeners.
        try {
            subtitleView.setFocusable(true);
            subtitleView.setFocusableInTouchMode(true);
            subtitleView.requestFocus();
            super.onActivityCreated(savedInstanceState);
            // The database is opened before the getMwType lookup further down, which needs it.
            openDatabase();
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.getString("receivedTitle") != null) {
                    title = arguments.getString("receivedTitle");
                }
                if (arguments.getString("receivedMWType") != null) {
                    mwType = arguments.getString("receivedMWType");
                }
            }

            dialogFactory = new DialogHelper(this);
            // A null result would throw on the next getTitle call and land in the catch block.
            mwItemDetail = app.database.getMwType(mwType);

            titleView.setText(title);
            subtitleView.setText(mwItemDetail.getTitle());
            ViewStyler.styleTitle(this, titleView);
            // The size is given in pixels (COMPLEX_UNIT_PX), not scaled units.
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            // Passing this as the callback routes the loader's results and messages back to the
            // interface methods below.
            WebContentLoader.loadHtmlData(activity, webView, mwItemDetail.getDescription(), null, this);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity)activity).onBackPressed();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    // --- 接口实现 (Interface Implementations) ---

    @Override
    public void onDataLoaded(boolean isSuccess, Map<String, Object> results) {
        // Acts only on success, and only after onNoPdfViewer has created warningDialog; it then
        // starts the PDF viewer install. A failed load does nothing.
        if (!isSuccess) {
        } else if (warningDialog != null) {
            AppUtils.installPdfViewer(activity);
        }
    }

    @Override
    public void onFinished() {
        // errorDialog exists only after showMessage has run; in that case both dialogs are
        // dismissed.
        if (errorDialog != null) {
            dismissDialogs();
        }
    }

    @Override
    public void onNoPdfViewer() {
        // Confirm dialog with an empty title and Open/Cancel labels; it is stored in warningDialog
        // so onDataLoaded can check for it.
        warningDialog = dialogFactory.createConfirmDialog(
                activity, "", getString(R.string.msg_no_pdf_viewer),
                getString(R.string.dialogBtnOpen), getString(R.string.dialogBtnCancel),null);
        warningDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        errorDialog = dialogFactory.createMessageDialog(activity, msg, getString(R.string.dialogBtnOK));
        errorDialog.show();
    }

    // --- 导航与数据库 (Navigation & Database) ---

    public void goBack() {
        getFragmentManager().popBackStack();
    }

    public void closeDatabase() {
        // Only closes a database that exists, so it can run before one was ever set up.
        if (app != null && app.database != null) app.database.close();
    }

    /**
     * If app or its database is missing, it fetches the application again and sets up the
     * singleton helper with initDatabase instead of reopening it.
     */
    public void openDatabase() {
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }


    // --- 界面、状态 (UI & State Management) ---

    private void dismissDialogs() {
        // Each dialog is null until its callback first creates it.
        if (errorDialog != null) errorDialog.dismiss();
        if (warningDialog != null) warningDialog.dismiss();
    }
}
