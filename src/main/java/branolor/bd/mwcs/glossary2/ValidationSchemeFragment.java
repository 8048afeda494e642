/*
 * Lists the validation schemes read from the shared database, shows a fixed HTML text in an
 * embedded WebView, and opens a screen per scheme on tap. Views are bound in onCreateView and
 * filled in onActivityCreated; a scheme is matched by name against three ValidationScheme values,
 * each leading to a different fragment. The button opens the same HTML in a full
 * HtmlDetailFragment. The database helper is opened in onActivityCreated and onResume and closed
 * in onPause and onDestroy.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ValidationScheme;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.adapter.TextItemAdapter;
import branolor.bd.mwcs.model.FourPartRecord;

import java.util.ArrayList;

public class ValidationSchemeFragment extends Fragment {

    private ImageView menuButton;
    private TextView titleView;
    private TextView subtitleView;

    private WebView webView;
    private Button validationButton;
    private ListView listView;
    private View rootView;
    private TextItemAdapter adapter;
    private Activity activity;
    private ArrayList<FourPartRecord> items;

    private MWCSGlobal app;

    /**
     * Adds rather than replaces, so this fragment stays in the container beneath the detail view;
     * the HTML is the same string resource as the embedded WebView, with an empty title.
     */
    public void openValidationScheme(View view) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment = new HtmlDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedTitle", "");
        bundle.putString("receivedHTML", getString(R.string.htmlValidationScheme));
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        // Popping this back-stack entry removes the detail fragment and shows this screen again.
        transaction.addToBackStack("validationSchemeFragment");
        transaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Opens the helper before the query below; on first use this creates it, so
            // app.database is set by then.
            openDatabase();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            ViewStyler.styleTitle(this, titleView);

            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

            items = new ArrayList<FourPartRecord>();
            items = app.database.getValidationSchemes();

            adapter = new TextItemAdapter(activity, items);

            listView.setAdapter(adapter);
            // JavaScript stays disabled for the inline scheme text.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, getString(R.string.htmlValidationScheme), "text/html", "utf-8", null);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    openItem(position);
                }
            });

            validationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openValidationScheme(null);
                }
            });

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });


        } catch (Exception e) {
            // Exceptions are printed and swallowed; any step after the failing one, such as
            // setting the click listeners, is left undone.
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.validation_scheme, container, false);
        titleView = (TextView) rootView.findViewById(R.id.validationSchemeTitle);
        menuButton = (ImageView) rootView.findViewById(R.id.validationSchemeMenuButton);
        subtitleView = (TextView) rootView.findViewById(R.id.validationSchemeSubtitle);

        webView = (WebView) rootView.findViewById(R.id.validationSchemeWebView);
        validationButton = (Button) rootView.findViewById(R.id.validationSchemeValidationBtn);

        // Relies on onAttach having stored activity; the same app reference is used by
        // openDatabase and closeDatabase.
        app = (MWCSGlobal) activity.getApplicationContext();
        listView = (ListView) rootView.findViewById(R.id.validationSchemeListView);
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
        // Pairs with the openDatabase call in onResume.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    /**
     * Dispatches on the tapped record's name: HMWVS opens ReferenceListFragment, VSUS
     * VsusListFragment and MAFVS MenuFragment; any other name returns without navigating. The
     * chosen fragment replaces this one.
     */
    protected void openItem(int index) {

        FourPartRecord currentInfo = items.get(index);
        FragmentTransaction transaction;
        Fragment fragment;
        Bundle bundle;

        if (currentInfo.getName().equals(ValidationScheme.HMWVS.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new ReferenceListFragment();
            bundle = new Bundle();
        } else if (currentInfo.getName().equals(ValidationScheme.VSUS.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new VsusListFragment();
            bundle = new Bundle();
        } else if (currentInfo.getName().equals(ValidationScheme.MAFVS.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new MenuFragment();
            bundle = new Bundle();
        } else
            return;

        // Every branch ends here with the same argument key, so each target fragment reads the
        // scheme name under receivedItemName.
        bundle.putString("receivedItemName", currentInfo.getName());
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        // Uses the same back-stack name as openValidationScheme, so pressing back from either
        // screen returns here.
        transaction.addToBackStack("validationSchemeFragment");
        transaction.commit();
    }

    public void closeDatabase() {
        // No-op if the helper was never created.
        if (app != null && app.database != null)
            app.database.close();
    }

    // Reopens the shared database helper, creating it first when there is none yet.
    public void openDatabase() {
        // Falls back to the activity's application context when app is unset, which needs onAttach
        // to have run.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            if (app == null)
                app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }

}
