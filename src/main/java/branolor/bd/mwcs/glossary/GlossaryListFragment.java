package branolor.bd.mwcs.glossary;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Setting;
import branolor.bd.mwcs.glossary.adapter.GlossaryAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

/**
 * The {@code GlossaryListFragment} class represents the Glossary List Page View.
 */
public class GlossaryListFragment extends Fragment {
    private ImageView menuButton;
    private TextView titleView;
    private Activity activity;
    private MWCSGlobal app;
    private ArrayList<Setting> glossaryItems;
    private GlossaryAdapter adapter;
    private ListView listView;

    /**
     * Method to close database connection
     */
    public void closeDatabase() {
        // The helper is shared through the application object, so this closes it for every screen
        // that uses it.
        if (app != null && app.database != null)
            app.database.close();
    }

    /**
     * Method to open database connection
     */
    public void openDatabase() {
        // Reopens the shared helper, or creates and initialises the singleton when the helper is
        // not set yet. The creating branch needs activity from onAttach.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }


    /**
     * The method that opens the detail page of the selected glossary term
     *
     * @param index The selected glossary Index
     */
    protected void openGlossary(final int index) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        Fragment detailFragment;
        Bundle bundle;
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        detailFragment = new GlossaryDetailFragment();
        bundle = new Bundle();
        // The label is the key that GlossaryDetailFragment passes to getGlossaryTerm. index must
        // be a valid position in glossaryItems.
        bundle.putString("receivedGlossaryName", glossaryItems.get(index).getLabel());
        detailFragment.setArguments(bundle);
        // The fragment is added, not replaced, so this list stays underneath. Popping the back
        // stack uncovers it without rebuilding it.
        fragmentTransaction.add(R.id.container, detailFragment);
        fragmentTransaction.addToBackStack("glossaryFragment");
        fragmentTransaction.commit();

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
            openDatabase();

            ViewStyler.styleTitle(GlossaryListFragment.this, titleView);
            // This empty list is replaced on the next line by whatever getGlossary returns.
            glossaryItems = new ArrayList<Setting>();
            glossaryItems = app.database.getGlossary();
            // The adapter builds its own list from glossaryItems at construction. Later changes to
            // glossaryItems do not change its count.
            adapter = new GlossaryAdapter(activity, glossaryItems);
            this.listView.setAdapter(adapter);

            this.listView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        final int id, long arg3) {
                    // The parameter named id is the clicked row's position. It indexes
                    // glossaryItems directly because the adapter keeps the list's order.
                    openGlossary(id);
                }
            });
            menuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).openDrawer();
                }
            });


        } catch (final Exception e) {
            // A failure here leaves the list without an adapter or listeners, and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Method called when {@code GlossaryListFragment} is added to the parent {@code Activity}
     *
     * @param activity The parent {@code Activity} of this class
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Method called when {@code GlossaryListFragment} is created
     *
     * @param inflater           The {@link LayoutInflater} object of the {@link View}
     * @param container          The {@link ViewGroup} object of the {@link View}
     * @param savedInstanceState The {@link Bundle} object of the {@link View}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View vw = inflater.inflate(R.layout.glossary_list, container, false);
        // Set heading
        titleView = (TextView) vw.findViewById(R.id.glossaryListTitle);
        menuButton = (ImageView) vw.findViewById(R.id.glossaryMenuButton);

        // initiate the global variable for the fragment
        app = (MWCSGlobal) activity.getApplicationContext();

        listView = (ListView) vw.findViewById(R.id.glossaryList);

        return vw;
    }

    /**
     * Method called when {@code GlossaryListFragment} is destroyed
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    /**
     * Method called when {@code GlossaryListFragment} is paused or focus is shifted to another application
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // This page has no dialogs, so there is nothing to dismiss before closing.
        closeDatabase();
    }

    /**
     * Method called when {@code GlossaryListFragment} is resuming or the focus is back again
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

}
