/*
 * Shows one register: its title, its HTML content in a WebView and, when it has a search URL, a
 * details panel with two buttons. The register's name arrives in the "receivedRegistersName"
 * argument and is looked up in the database helper shared through the application object. The
 * fragment passes itself as the callback to WebContentLoader. It answers through these methods:
 * showMessage opens a progress dialog, onFinished dismisses dialogs, onNoPdfViewer asks with a
 * confirm dialog, and onDataLoaded starts a PDF viewer install. The three dialog fields are shared
 * by these callbacks and closed on pause.
 */
package branolor.bd.mwcs.registers.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.model.CustomerProfile;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class RegisterInfoFragment extends Fragment implements MessageCallback, WebCallback {
   private Activity activity;
   private TextView titleView;
   private TextView descriptionView;
   private WebView webView;
   private LinearLayout detailsLayout;
   private Button detailsButton;
   private Button actionButton;
   private View rootView;
   private ImageView menuButton;
   private ImageView backButton;
   /**
    * Stays empty when no name argument arrives, and the lookup then runs with the empty name.
    */
   private String registerName = "";
   private CustomerProfile register;
   private MWCSGlobal app;
   /**
    * Each dialog field holds only the latest dialog of its kind, and a new dialog replaces the
    * reference without dismissing the previous one.
    */
   private AlertDialog progressDialog;
   private AlertDialog warningDialog;
   private AlertDialog errorDialog;
   private DialogHelper dialogHelper;

   /**
    * The fields are not cleared after dismissal, so later calls dismiss the same dialogs again.
    */
   private void dismissDialogs() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }
      if (this.warningDialog != null) {
         this.warningDialog.dismiss();
      }
      if (this.errorDialog != null) {
         this.errorDialog.dismiss();
      }
   }

   @Override
   public void onFinished() {
      // Runs only when a progress or error dialog has existed. A warning dialog alone does not
      // trigger it, but once triggered dismissDialogs also closes the warning dialog.
      if (this.progressDialog != null || this.errorDialog != null) {
         dismissDialogs();
      }
   }

   public void goBack() {
      // Pops the top back stack entry, the one added when this screen was pushed by the group or
      // sub-group list.
      getFragmentManager().popBackStack();
   }

   public void closeDatabase() {
      if (this.app != null) {
         DatabaseHelper dbHelper = this.app.database;
         if (dbHelper != null) {
            dbHelper.close();
         }
      }
   }

   // Reopens the existing database helper, or creates and initialises a new one.
   public void openDatabase() {
      if (this.app != null) {
         DatabaseHelper dbHelper = this.app.database;
         if (dbHelper != null) {
            dbHelper.openDatabase();
            return;
         }
      }
      else {
         this.app = ((MWCSGlobal) this.activity.getApplicationContext());
      }

      this.app.database = DatabaseHelper.getInstance(this.activity);
      this.app.database.initDatabase();
   }

   @Override
   public void onNoPdfViewer() {
      // The dialog has an empty title, a message and two button labels from string resources, and
      // a null final argument.
      this.warningDialog = this.dialogHelper.createConfirmDialog(this.activity, "", getString(R.string.no_viewer_message),
         getString(R.string.dialog_positive_chinese), getString(R.string.dialog_negative_chinese), null);
      this.warningDialog.show();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      try {
         super.onActivityCreated(savedInstanceState);

         // Opens the helper first because getRegister below reads from app.database.
         openDatabase();

         Bundle bundle = getArguments();
         // Sends a focus accessibility event from the root view when the screen is set up.
         rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

         // The key must match the one the group and sub-group screens write.
         if (bundle != null && bundle.getString("receivedRegistersName") != null) {
            this.registerName = bundle.getString("receivedRegistersName");
         }

         // The details button, onNoPdfViewer and showMessage all use this helper, so they depend
         // on setup having reached this line.
         this.dialogHelper = new DialogHelper(this);

         ViewStyler.styleTitle(this, titleView);

         register = this.app.database.getRegister(registerName);

         descriptionView.setText(register.getTitle());

         descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
         detailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
         actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

         // An empty search URL hides the details panel, and its two buttons then get no listeners.
         if (!register.getSearchUrl().equals("")) {
            detailsLayout.setVisibility(View.VISIBLE);

            detailsButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Connectivity is checked on each click. Offline, only the error dialog is shown
                  // and nothing is pushed.
                  if (NetworkChecker.isOnline(activity)) {
                     FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                     Fragment fragment = new HtmlDetailFragment();
                     Bundle bundle = new Bundle();

                     bundle.putString("receivedTitle", getString(R.string.email_address_title));
                     // The more-detail URL travels under the "receivedDescription" key, and the
                     // title comes from a string resource.
                     bundle.putString("receivedDescription", register.getMoreDetailUrl());

                     fragment.setArguments(bundle);
                     fragmentTransaction.add(R.id.container, fragment);
                     // Added on top under its own back stack name, so back returns to this
                     // register.
                     fragmentTransaction.addToBackStack("registersDetailsFragment");
                     fragmentTransaction.commit();
                  }
                  else {
                     errorDialog = RegisterInfoFragment.this.dialogHelper.createMessageDialog(activity,
                        getString(R.string.bad_internet_connection), getString(R.string.dialog_connect_chinese));
                     errorDialog.show();
                  }
               }
            });

            actionButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Passes this fragment as the callback, so the loader reports back through the
                  // methods below.
                  WebContentLoader.openUrl(activity, register.getSearchUrl(),
                     RegisterInfoFragment.this);
               }
            });
         }
         else {
            detailsLayout.setVisibility(View.GONE);
         }

         // Renders the register's content into the WebView, with a null fourth argument and this
         // fragment as the callback.
         WebContentLoader.loadHtmlData(this.activity, webView, register.getContent(), null, this);

         menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               MainActivity mainActivity = (MainActivity) activity;
               mainActivity.openDrawer();
            }
         });

         backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               goBack();
            }
         });
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      this.activity = activity;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_registers_info, container, false);
      this.titleView = (TextView) this.rootView.findViewById(R.id.titleView);
      this.descriptionView = (TextView) this.rootView.findViewById(R.id.descriptionView);
      this.webView = (WebView) this.rootView.findViewById(R.id.webView);
      this.menuButton = (ImageView) this.rootView.findViewById(R.id.registersInfoMenu);
      this.backButton = (ImageView) this.rootView.findViewById(R.id.registersInfoBack);
      this.detailsLayout = (LinearLayout) this.rootView.findViewById(R.id.detailsLayout);
      this.detailsButton = (Button) this.rootView.findViewById(R.id.detailsButton);
      this.actionButton = (Button) this.rootView.findViewById(R.id.actionButton);

      this.app = ((MWCSGlobal) this.activity.getApplicationContext());

      return rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      closeDatabase();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Dialogs are dismissed before the helper closes, so none stays open while the fragment is
      // paused.
      dismissDialogs();
      closeDatabase();
   }

   @Override
   public void onResume() {
      super.onResume();
      openDatabase();
   }

   @Override
   public void onDataLoaded(boolean isSuccess, Map<String, Object> parameters) {
      // The install starts only on success and when a warning dialog has been created. The field
      // is never cleared, so any earlier onNoPdfViewer call is enough to meet this condition.
      if (isSuccess && this.warningDialog != null) {
         AppUtils.installPdfViewer(this.activity);
      }
   }

   @Override
   public void showMessage(String message) {
      // Shown with the dialog_connect_chinese label and kept in progressDialog, where onFinished
      // and onPause dismiss it.
      this.progressDialog = this.dialogHelper.createMessageDialog(this.activity, message,
         getString(R.string.dialog_connect_chinese));

      this.progressDialog.show();
   }
}
