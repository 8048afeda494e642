/*
 * Shows one signboard's title and its list of items, read from the shared database by the item
 * name passed in the arguments, and opens an item's details fragment on tap. Views are found in
 * onCreateView, then onActivityCreated reads the arguments, queries the database and wires the
 * list, home and back buttons, so it depends on onCreateView having run first. The shared database
 * helper on the application object is opened in onActivityCreated and onResume and closed in
 * onPause and onDestroy.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.adapter.ColorItemAdapter;
import branolor.bd.mwcs.model.PrimaryTriple;
import branolor.bd.mwcs.model.ValueRecord;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;

import java.util.ArrayList;

public class SignboardMWItemListFragment extends Fragment {

    private View rootView;
    private ListView listView;
    private ColorItemAdapter adapter;
    private ArrayList<ValueRecord> items;
    private PrimaryTriple item;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView homeButton;
    private ImageView backButton;
    private Activity activity;
    /**
     * Both strings stay empty when the arguments are absent or lack the key.
     */
    private String title = "";
    private String itemName = "";
    private MWCSGlobal app;

    /**
     * Replaces the container with the details fragment for the tapped item, passing its name and a
     * flag marking it as a signboard item; the back-stack entry lets goBack or the back key return
     * here.
     */
    protected void openItem(int index) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment = new MwItemDetailsFragment();
        String currentName = items.get(index).getItemName();
        Bundle bundle = new Bundle();
        bundle.putString("receivedMWItemName", currentName);
        bundle.putBoolean("receivedIsSignboardMWItem", true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("VSUSSignboardMWItemListFragment");
        transaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // Focus goes to the back button first; backButton already exists because onCreateView
            // runs before this callback.
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
            backButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            openDatabase();

            Bundle bundle = getArguments();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            if (bundle != null) {
                if (bundle.getString("receivedTitle") != null)
                    title = bundle.getString("receivedTitle");
                if (bundle.getString("receivedItemName") != null)
                    itemName = bundle.getString("receivedItemName");
            }
            item = new PrimaryTriple();
            items = new ArrayList<ValueRecord>();

            // Both queries use itemName, so an empty name is what gets queried when the argument
            // is missing.
            item = app.database.getSignboard(itemName);
            items = app.database.getVsusSignboardItems(itemName);
            titleView.setText(title);
            descriptionView.setText(item.getTitle());
            ViewStyler.styleTitle(SignboardMWItemListFragment.this, titleView);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            adapter = new ColorItemAdapter(activity, items);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    openItem(position);
                }
            });

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });

        } catch (Exception e) {
            // Any exception here is only printed, so steps after the failing one are skipped and
            // the screen may stay partly set up.
            e.printStackTrace();
        }

    }

    public void goBack() {
        // Pops the most recent back-stack transaction of this fragment manager.
        getFragmentManager().popBackStack();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for onCreateView and openDatabase, which need it for the application context and
        // the database helper.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.signboard_mw_item_list, container, false);
        titleView = (TextView) rootView.findViewById(R.id.signboardMWItemTitle);
        descriptionView = (TextView) rootView.findViewById(R.id.signboardMWItemDescription);
        homeButton = (ImageView) rootView.findViewById(R.id.signboardMWItemListHomeButton);
        backButton = (ImageView) rootView.findViewById(R.id.signboardMWItemListBackButton);
        // app is read from activity here, so onAttach must have stored it first.
        app = (MWCSGlobal) activity.getApplicationContext();
        listView = (ListView) rootView.findViewById(R.id.signboardMWItemListView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause pairs with the reopen in onResume.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    public void closeDatabase() {
        // Does nothing when app or its database was never set up.
        if (app != null && app.database != null)
            app.database.close();
    }

    // Reopens the shared database helper, creating it first when there is none yet.
    public void openDatabase() {
        // The helper lives on the application object, so one created here is the one any later
        // reader of app.database gets.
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
