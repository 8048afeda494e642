/*
 * Lists signboards read from the shared database helper, each shown with an icon, and opens an
 * item list for the signboard that is tapped. The title arrives as the "receivedTitle" argument
 * and is passed on unchanged to the next screen, together with the chosen signboard's name. The
 * database is opened when the activity is created and on resume, and closed on pause and on
 * destroy. The view lookups in onCreateView must run before onActivityCreated, which uses them.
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
import branolor.bd.mwcs.adapter.IconListAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.model.PrimaryTriple;

import java.util.ArrayList;

public class SignboardListFragment extends Fragment {
    /**
     * Stays empty when no "receivedTitle" argument is passed.
     */
    private String title = "";
    private ListView listView;
    /**
     * Despite its name, backButton opens the navigation drawer. closeButton pops the back stack.
     */
    private ImageView backButton, closeButton;
    private Activity activity;
    private View rootView;
    private MWCSGlobal globalApp;
    /**
     * openSignboard indexes this list by list position, so it must keep the same order the adapter
     * was given.
     */
    private ArrayList<PrimaryTriple> signboards;
    private IconListAdapter adapter;
    private TextView titleView, descriptionView;


    /*
     * Action when the back button is clicked.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /*
     * Release the database helper.
     */
    public void closeDatabase() {
        // Does nothing when either the application object or its database helper is unset.
        if (this.globalApp != null && this.globalApp.database != null) {
            this.globalApp.database.close();
        }
    }

    /*
     * Open the database helper.
     */
    public void openDatabase() {
        // Reuses and reopens the shared helper if it exists. Otherwise it creates it through
        // getInstance and initialises it.
        if (this.globalApp != null && this.globalApp.database != null) {
            this.globalApp.database.openDatabase();
        } else {
            // globalApp is rebuilt from the activity that onAttach stored.
            if (this.globalApp == null) {
                this.globalApp = (MWCSGlobal) this.activity.getApplicationContext();
            }
            this.globalApp.database = DatabaseHelper.getInstance(this.activity);
            this.globalApp.database.initDatabase();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception during setup is printed and ignored, which leaves later steps, such as the
        // listeners, unset.
        try {
            closeButton.setFocusable(true);
            closeButton.setFocusableInTouchMode(true);
            closeButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            // Opened before getSignboards runs below.
            openDatabase();
            Bundle arguments = getArguments();
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            if (arguments != null) {

                if (arguments.getString("receivedTitle") != null) {
                    title = arguments.getString("receivedTitle");
                }
            }
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            titleView.setText(title);


            ViewStyler.styleTitle(this, titleView);

            // The user's font size is applied in raw pixels, so it is used as stored, with no
            // density scaling.
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.globalApp.userFontSize);

            signboards = new ArrayList<>();
            // Replaces the empty list created on the line before with the database result.
            signboards = globalApp.database.getSignboards();
            adapter = new IconListAdapter(this.activity, signboards);


            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    openSignboard(position);
                }
            });


            // The cast requires the host activity to be a MainActivity. Any other host throws a
            // ClassCastException on click.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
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

    /*
     * Set the activity as the parent activity.
     * @see android.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for the application context, the adapter and the drawer cast.
        this.activity = activity;
    }

    /*
     * When the Fragment is created for displaying the View.
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.signboard_list_fragment, container, false);
        titleView = (TextView) rootView.findViewById(R.id.signboard_toolbar_title);
        descriptionView = (TextView) rootView.findViewById(R.id.signboard_desc_view);
        backButton = (ImageView) rootView.findViewById(R.id.signboard_menu_button);
        closeButton = (ImageView) rootView.findViewById(R.id.signboard_close_button);
        // The application object is cast to MWCSGlobal for access to the shared database and the
        // user font size.
        globalApp = (MWCSGlobal) this.activity.getApplicationContext();
        this.listView = (ListView) rootView.findViewById(R.id.signboard_list_view);

        return rootView;
    }

    /*
     * Action when the onDestroy event is raised.
     * @see android.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        closeDatabase();
    }

    /*
     * Action when the onPause event is raised.
     * @see android.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        // Closed on pause and reopened in onResume, so the helper is open only while this screen
        // is in the foreground.
        closeDatabase();
    }

    /*
     * Action when the onResume event is raised.
     * @see android.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
    }

    /**
     * Opens SignboardMWItemListFragment for the tapped signboard, passing the current title and
     * that signboard's name as "receivedItemName".
     */
    protected void openSignboard(int position) {
        //create the fragment and data bundle
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment mainFragment = new SignboardMWItemListFragment();
        Bundle args = new Bundle();
        args.putString("receivedTitle", title);
        args.putString("receivedItemName", signboards.get(position).getName());
        mainFragment.setArguments(args);
        // Replaces this fragment and adds it to the back stack under its tag, so that going back
        // returns to the signboard list.
        transaction.replace(R.id.container, mainFragment);
        transaction.addToBackStack("VSUSSignboardListFragment");
        transaction.commit();
    }
}
