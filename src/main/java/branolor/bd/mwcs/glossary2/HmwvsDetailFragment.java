/*
 * Shows one glossary entry found by the name passed in the fragment arguments: a title, the
 * entry's title as subtitle, web content, a swipeable photo pager with indicator dots, and a
 * button that opens a text detail screen. The host activity is captured in onAttach, and the views
 * and application object in onCreateView. onActivityCreated then opens the shared database on the
 * application object, reads the arguments and fills every view. The database is reopened in
 * onResume and closed in onPause and onDestroy, and callback dialogs are kept in two fields so
 * that later callbacks can find and close them.
 */
package branolor.bd.mwcs.glossary2;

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

import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.adapter.ImagePagerAdapter;
import branolor.bd.mwcs.adapters.callback.ResultCallback;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * DialogHelper, WebContentLoader and ImagePagerAdapter are each handed this fragment, so their
 * events arrive in the overridden callback methods below.
 */
public class HmwvsDetailFragment extends Fragment implements MessageCallback, WebCallback, ResultCallback {

    public HmwvsDetailFragment() {
    }

    /**
     * Set in onActivityCreated; openDetails reads its how-to-apply text, so the detail button
     * relies on that lookup having succeeded.
     */
    private ListItem glossaryItem;

    private View rootView;

    private TextView titleView;
    private TextView subtitleView;
    private WebView contentWebView;
    private ViewPager imagePager;
    private LinearLayout pageIndicator;

    /**
     * Both strings default to empty and are replaced only by non-null argument values;
     * glossaryName is the key passed to getHmwvsItem.
     */
    private String titleText = "";

    private String glossaryName = "";

    private MWCSGlobal appGlobal;
    private Activity hostActivity;
    private DialogHelper dataHelper;

    /**
     * Only onNoPdfViewer assigns this, and nothing resets it, so onDataLoaded treats a non-null
     * value as proof that the confirm dialog was once created.
     */
    private AlertDialog progressDialog;
    /**
     * Last dialog built by showMessage, kept so that onFinished and dismissDialogs can close it.
     */
    private AlertDialog errorDialog;

    private ImageView backButton;
    private ImageView homeButton;
    private Button detailButton;



    /**
     * The null checks let this run from onPause or onFinished before either dialog exists.
     */
    private void dismissDialogs() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Adds rather than replaces, so this fragment stays underneath and popping the back stack
     * returns to it; the subtitle is the fixed welcome string and the description is the entry's
     * how-to-apply text.
     */
    private void openDetails() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment myFragment = new TextDetailFragment();
        Bundle args = new Bundle();
        args.putString("receivedTitle", titleText);
        args.putString("receivedSubTitle", getString(R.string.prop_welcome));
        args.putString("receivedDescription", glossaryItem.getHowToApply());
        myFragment.setArguments(args);

        fragmentTransaction.add(R.id.container, myFragment);
        fragmentTransaction.addToBackStack("HMWVSDetailsFragment");
        fragmentTransaction.commit();
    }


    // ResultCallback callback
    @Override
    public void onResult(String caption, String text) {
        // Reached through the ResultCallback given to ImagePagerAdapter; opens an
        // ImageDetailFragment on top of this one, with the caption and image string as arguments,
        // and puts it on the back stack.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment myFragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("receivedCaption", caption);
        args.putString("receivedImage", text);
        myFragment.setArguments(args);

        fragmentTransaction.add(R.id.container, myFragment);
        fragmentTransaction.addToBackStack("HMWVSDetailsFragment");
        fragmentTransaction.commit();
    }


    public void goBack() {

        // Returns to whatever lies underneath by popping the latest back stack entry.
        getFragmentManager().popBackStack();
    }

    public void closeDatabase() {
        // Only closes the helper; it stays assigned so that openDatabase can reopen it instead of
        // creating a new one.
        if (appGlobal != null && appGlobal.database != null) {
            appGlobal.database.close();
        }
    }

    @Override
    public void onFinished() {
        // Only the error dialog decides this, but dismissDialogs then closes the progress dialog
        // too.
        if (errorDialog != null) {
            dismissDialogs();
        }
    }

    /**
     * Three cases: if the helper exists, reopen it and stop; if the application object exists but
     * has no helper, fetch the DatabaseHelper instance and initialise it; if there is no
     * application object, look it up from the host activity first and then initialise as in the
     * second case.
     */
    public void openDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.openDatabase();
                return;
            }
        } else {
            appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();
        }
        // initialize database
        appGlobal.database = DatabaseHelper.getInstance(hostActivity);
        appGlobal.database.initDatabase();
    }

    @Override
    public void onNoPdfViewer() {
        // The confirm dialog is stored in progressDialog, which onDataLoaded checks later.
        progressDialog = dataHelper.createConfirmDialog(hostActivity, "",
                getString(R.string.message_cancel_sure),
                getString(R.string.error_yes_title),
                getString(R.string.error_no_title),
                null);
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception in the setup below is printed and the remaining steps are skipped, which
        // leaves the screen partly filled.
        try {
            // request initial focus
            homeButton.setFocusable(true);
            homeButton.setFocusableInTouchMode(true);
            homeButton.requestFocus();

            super.onActivityCreated(savedInstanceState);
            // The database must be open before getHmwvsItem and getHmwvsPhotoNames are called
            // further down.
            openDatabase();
            // trigger TalkBack voice
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // get arguments passed by the caller
            Bundle getData = getArguments();

            // handle arguments
            if (getData != null) {
                if (getData.getString("receivedTitle") != null) {
                    titleText = getData.getString("receivedTitle");
                }
                if (getData.getString("receivedGlossaryName") != null) {
                    glossaryName = getData.getString("receivedGlossaryName");
                }
            }

            // Created here, so showMessage and onNoPdfViewer depend on setup having reached this
            // line.
            dataHelper = new DialogHelper(this);

            // set view contents
            titleView.setText(titleText);
            ViewStyler.styleTitle(this, titleView);

            // The entry is looked up by the glossary name; when no argument was given, the empty
            // default is used.
            glossaryItem = appGlobal.database.getHmwvsItem(glossaryName);

            String description = glossaryItem.getTitle();
            subtitleView.setText(description);
            // userFontSize is applied as raw pixels, not scaled units, here and on the detail
            // button.
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

            detailButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

            // load content image
            WebContentLoader.loadContent(hostActivity, contentWebView, glossaryItem.getContent(), null, this);

            // add image pager
            ArrayList<String> images = appGlobal.database.getHmwvsPhotoNames(glossaryItem.getName());
            // Photo names are keyed by the loaded entry's own name, and the adapter receives this
            // fragment so that image events reach onResult.
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(hostActivity, images, this);
            imagePager.setAdapter(pagerAdapter);

            // Set the default view pager page to the first page
            imagePager.setCurrentItem(0);

            final LinearLayout indicators = pageIndicator;
            // Adds one dot per photo, with the first focused to match page 0; with no photos no
            // dots are added, and the padding values are pixels.
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(hostActivity);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.indicator_focus);
                } else {
                    imageView.setImageResource(R.drawable.indicator_enabled);
                }
                imageView.setPadding(10, 2, 10, 2);
                indicators.addView(imageView);
            }

            // Add an OnPageChangeListener to the ViewPager
            imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Dot index equals page index, so with three photos selecting page 2 focuses the
                // third dot and resets the other two.
                @Override
                public void onPageSelected(int position) {
                    // Update the active indicator dot
                    for (int i = 0; i < indicators.getChildCount(); i++) {
                        ImageView imageView = (ImageView) indicators.getChildAt(i);
                        if (i == position) {
                            imageView.setImageResource(R.drawable.indicator_focus);
                        } else {
                            imageView.setImageResource(R.drawable.indicator_enabled);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


            // back button event listener
            backButton.setOnClickListener(new View.OnClickListener() {

                // The host is cast to MainActivity to use its back handling.
                @Override
                public void onClick(View v) {
                    ((MainActivity) hostActivity).onBackPressed();
                }
            });

            // home button event listener
            homeButton.setOnClickListener(new View.OnClickListener() {

                // The home button pops the fragment back stack directly rather than going through
                // the activity.
                @Override
                public void onClick(View v) {
                    goBack();

                }
            });

            // detail button event listener
            detailButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openDetails();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for every later step, including onCreateView, which runs after this.
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate layout
        rootView = inflater.inflate(R.layout.hmwvs_details_view,
                container, false);

        titleView = rootView
                .findViewById(R.id.glossary_detail_title);
        subtitleView = rootView
                .findViewById(R.id.glossary_detail_subtitle);
        contentWebView = rootView
                .findViewById(R.id.glossary_detail_image);
        backButton = rootView
                .findViewById(R.id.hmwvs_details_back_image);
        homeButton = rootView.findViewById(R.id.hmwvs_details_home_image);
        detailButton = rootView.findViewById(R.id.details_button);
        imagePager = rootView
                .findViewById(R.id.view_pager);
        pageIndicator = rootView
                .findViewById(R.id.page_indicator);

        // Set here so that openDatabase, called from onActivityCreated, finds the application
        // object already present.
        appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();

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
        // Open dialogs are closed when the screen pauses; the database is closed too and reopened
        // in onResume.
        dismissDialogs();
        closeDatabase();

    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    @Override
    public void onDataLoaded(boolean status, Map<String, Object> data) {
        // A successful load starts the PDF viewer install only if the confirm dialog from
        // onNoPdfViewer has been created.
        if (status) {
            if (progressDialog != null) {
                AppUtils.installPdfViewer(hostActivity);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // show error

        AlertDialog alertDialog = dataHelper.createMessageDialog(
                hostActivity,
                message,
                getString(R.string.error_button_title)
        );
        // Stored so that onFinished and dismissDialogs can close it.
        errorDialog = alertDialog;
        errorDialog.show();
    }


}
