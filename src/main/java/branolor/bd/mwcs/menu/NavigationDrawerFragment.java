/*
 * Builds and runs the app's side navigation drawer, a ListView of 19 rows made of three
 * CountedEntry rows and sixteen ItemEntry rows, some of whose titles carry counts from the
 * application object. onAttach keeps the host activity as the callback target. onCreate reads the
 * learned-drawer preference, restores the saved position and fills the list. onCreateView wraps
 * the list in a NavigationAdapter, and setUp, which the host must call, binds the DrawerLayout and
 * the action-bar toggle. A tap goes through selectItem to the activity's
 * onNavigationDrawerItemSelected, and createFragment turns a position into the screen to show.
 */
package branolor.bd.mwcs.menu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.legacy.app.ActionBarDrawerToggle;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MenuGroup;
import branolor.bd.mwcs.constant.MenuItem;
import branolor.bd.mwcs.data.question.Flagged;
import branolor.bd.mwcs.model.CountedEntry;
import branolor.bd.mwcs.model.ItemEntry;
import branolor.bd.mwcs.menu.adapter.NavigationAdapter;
import branolor.bd.mwcs.home.HomeFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.fragment.ClassListFragment;
import branolor.bd.mwcs.search.saved.SavedResultFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureListFragment;
import branolor.bd.mwcs.dew.DewFragment;
import branolor.bd.mwcs.registers.fragment.RegisterGroupFragment;
import branolor.bd.mwcs.notice.NoticeListFragment;
import branolor.bd.mwcs.info.links.RelatedLinksFragment;
import branolor.bd.mwcs.glossary.GlossaryListFragment;
import branolor.bd.mwcs.glossary2.ValidationSchemeFragment;
import branolor.bd.mwcs.fragment.IntroFragment;
import branolor.bd.mwcs.fragment.FontSizeFragment;
import branolor.bd.mwcs.fragment.HelpFragment;
import branolor.bd.mwcs.fragment.LanguageFragment;

import java.util.ArrayList;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_NAVIGATION_DRAWER_POSITION = "selected_navigation_drawer_position";

    /**
     * Shared preference key tracking whether the user has manually opened the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Set only by setUp and null until then, which is why selectItem and isDrawerOpen check it
     * first.
     */
    private DrawerLayout drawerLayout;
    /**
     * Inflated in onCreateView, so it is still null when onCreate first calls selectItem.
     */
    private ListView drawerListView;
    /**
     * The drawer's own view in the activity layout, looked up by id in setUp and passed to every
     * open, close and isDrawerOpen call.
     */
    private View fragmentContainerView;
    /**
     * Created in onCreateView over the same drawerItems list; updateDrawerItems uses it, so that
     * method must not run before the view exists.
     */
    private NavigationAdapter navigationAdapter;
    /**
     * Kept from onAttach because onCreate and onCreateView need its application and base contexts.
     */
    private Activity activity;

    /**
     * Index into drawerItems of the checked row; it starts at 0, the home row, and survives
     * recreation through onSaveInstanceState.
     */
    private int currentSelectedPosition = 0;

    /**
     * Indicates whether the user has learned how to use the navigation drawer.
     */
    private boolean userLearnedDrawer;
    

    /**
     * Indicates whether the fragment was restored from a saved instance state.
     */
    private boolean fromSavedInstanceState;
    

    /**
     * Rows in display order, so a ListView position equals an index here, which createFragment
     * relies on.
     */
    private ArrayList<Flagged> drawerItems = new ArrayList<Flagged>();
    /**
     * Holds the counts used in the classification labels; onCreate sets it before
     * populateDrawerItems reads it.
     */
    private MWCSGlobal globalApp;

    /**
     * Insert all the menu items to the drawer
     */
    private void populateDrawerItems() {
        // Position 0, which is also the selection when no saved state exists.
        drawerItems.add(new ItemEntry(getString(R.string.home),R.drawable.home2,MenuGroup.MENU_GENERAL, MenuItem.MENU_HOME));
        
        // The CountedEntry rows sit at positions 1, 6 and 14 and carry only a title and an icon,
        // with no MenuItem kind.
        drawerItems.add(new CountedEntry(getString(R.string.search), R.drawable.header_search));
        
        // Each label's format string receives a global count, so these titles keep old numbers
        // after the counts change until updateDrawerItems(true) rebuilds them.
        String itemTitle = String.format(getString(R.string.classificationLabel), globalApp.scenarioCount);
        String categoryTitle = String.format(getString(R.string.categoryLabel), globalApp.categoryItemCount);
        String itemSearchTitle = String.format(getString(R.string.itemSearch), globalApp.itemCount);
        String savedResultTitle = String.format(getString(R.string.savedResultLabel), globalApp.savedRecordCount);
        // These four rows take positions 2 to 5.
        drawerItems.add(new ItemEntry(itemTitle,R.drawable.category,MenuGroup.MENU_CLASSIFICATION, MenuItem.MENU_SCENARIO_SEARCH));
        drawerItems.add(new ItemEntry(categoryTitle,R.drawable.list,MenuGroup.MENU_CLASSIFICATION, MenuItem.MENU_CATEGORY_SEARCH));
        drawerItems.add(new ItemEntry(itemSearchTitle,R.drawable.search_icon,MenuGroup.MENU_CLASSIFICATION, MenuItem.MENU_ITEM_SEARCH));
        drawerItems.add(new ItemEntry(savedResultTitle,R.drawable.star,MenuGroup.MENU_CLASSIFICATION, MenuItem.MENU_MY_SAVED_RESULT));
       
        
        drawerItems.add(new CountedEntry(getString(R.string.mwInformation), R.drawable.header_information));
        
        // These seven rows take positions 7 to 13.
        drawerItems.add(new ItemEntry(getString(R.string.procedure), R.drawable.mechanical_work, MenuGroup.MENU_MW_INFO, MenuItem.MENU_PROCEDURE));
        drawerItems.add(new ItemEntry(getString(R.string.validationScheme), R.drawable.scheme,MenuGroup.MENU_MW_INFO, MenuItem.MENU_VALIDATION_SCHEME));
        drawerItems.add(new ItemEntry(getString(R.string.dangerousElectricalWork), R.drawable.electricity, MenuGroup.MENU_MW_INFO, MenuItem.MENU_DEW));
        drawerItems.add(new ItemEntry(getString(R.string.registers), R.drawable.registers,MenuGroup.MENU_MW_INFO, MenuItem.MENU_REGISTERS));
        drawerItems.add(new ItemEntry(getString(R.string.notices), R.drawable.notices,MenuGroup.MENU_MW_INFO, MenuItem.MENU_NOTICES));
        drawerItems.add(new ItemEntry(getString(R.string.relatedLinks), R.drawable.related_links,MenuGroup.MENU_MW_INFO, MenuItem.MENU_RELATED_LINKS));
        drawerItems.add(new ItemEntry(getString(R.string.glossary), R.drawable.glossary,MenuGroup.MENU_MW_INFO, MenuItem.MENU_GLOSSARY));
        
        drawerItems.add(new CountedEntry(getString(R.string.settings), R.drawable.header_settings));
        
        // These four rows take positions 15 to 18, the end of the list.
        drawerItems.add(new ItemEntry(getString(R.string.language),R.drawable.language_icon,MenuGroup.MENU_SETTINGS, MenuItem.MENU_LANGUAGE));
        drawerItems.add(new ItemEntry(getString(R.string.fontSize),R.drawable.font_size_icon,MenuGroup.MENU_SETTINGS, MenuItem.MENU_FONT_SIZE));
        drawerItems.add(new ItemEntry(getString(R.string.contactUs),R.drawable.contact_us_icon,MenuGroup.MENU_SETTINGS, MenuItem.MENU_CONTACT_US));
        drawerItems.add(new ItemEntry(getString(R.string.about),R.drawable.acl_icon,MenuGroup.MENU_SETTINGS, MenuItem.MENU_ABOUT));
    }
    
 
    /**
     * Records the position, checks its row, closes the drawer and tells the activity, skipping any
     * step whose target is still null. In the call from onCreate the list, the layout and possibly
     * more are not there yet, so only the stored position and the callback take effect.
     */
    private void selectItem(int position) {
        currentSelectedPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }
    
    /**
     * Maps a drawer position to a new screen by the MenuItem of the entry at that index; for
     * example, position 7 holds MENU_PROCEDURE and gives a ProcedureListFragment. The entry is
     * cast to ItemEntry, so the index must name one, and a kind with no case falls back to
     * HomeFragment.
     */
    public Fragment createFragment(int index) {
        // A placeholder only, since each switch branch replaces it.
        Fragment fragment = new Fragment();
        MenuItem menuItem = ((ItemEntry)drawerItems.get(index)).getKind();
        switch (menuItem) {
            case MENU_HOME:
                fragment = new HomeFragment();
                break;
            case MENU_SCENARIO_SEARCH:
                // Scenario
                fragment = new ScenarioFragment();
                break;
            case MENU_CATEGORY_SEARCH:
                // Category
                fragment = new CategoryFragment();
                break;
            case MENU_ITEM_SEARCH:
                // Class Item
                fragment = new ClassListFragment();
                break;
            case MENU_MY_SAVED_RESULT:
                // saved result
                fragment = new SavedResultFragment();
                break;
            case MENU_PROCEDURE:
                // procedure
                fragment = new ProcedureListFragment();
                break;
            case MENU_VALIDATION_SCHEME:
                // validation scheme
            	fragment = new ValidationSchemeFragment();
                break;
            case MENU_DEW:
                // DEW
            	fragment = new DewFragment();
                break;
            case MENU_REGISTERS:
                // register
            	fragment = new RegisterGroupFragment();
                break;
            case MENU_NOTICES:
                // notice
            	fragment = new NoticeListFragment();
                break;
            case MENU_RELATED_LINKS:
                // links
            	fragment = new RelatedLinksFragment();
                break;
            case MENU_GLOSSARY:
                // glossary
            	fragment = new GlossaryListFragment();
                break;
            case MENU_LANGUAGE:
                // language
            	fragment = new LanguageFragment();
                break;
            case MENU_FONT_SIZE:
                // font
            	fragment = new FontSizeFragment();
                break;
            case MENU_ABOUT:
                // about
            	fragment = new IntroFragment();
                break;
            case MENU_CONTACT_US:
                // contact us
            	fragment = new HelpFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        return fragment;
    }
    
    /**
     * Returns false before setUp has supplied the layout.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }
    
    /**
     * With true, rebuilds the rows so that titles with counts re-read globalApp, then refills the
     * adapter; with false, it only redraws the current rows.
     */
    public void updateDrawerItems(boolean empty) {
        if (empty) {
            // Cleared first because populateDrawerItems appends, and would otherwise leave all 19
            // rows twice.
            drawerItems.clear();
            populateDrawerItems();
            navigationAdapter.clearItems();
            navigationAdapter.addItems(drawerItems);
        }
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Looked up in the activity's view tree, so the activity's content view must already be
        // set.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // The toggle puts the menu icon in the action bar and follows the drawer opening and
        // closing; the two strings are its accessibility descriptions for those actions.
        drawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                this.drawerLayout,
                R.drawable.menu_icon,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Drawer events can arrive after the fragment has left its activity, when
                // getActivity would be null, so it stops there.
                if (!isAdded()) {
                    return;
                }
                
                Log.d("test", drawerListView.toString());
                Log.d("test", String.valueOf(drawerListView.getSelectedItemPosition()));
                

                // The first manual open is stored both in the field and in the default shared
                // preferences, so later launches skip the automatic open in setUp.
                if (!userLearnedDrawer) {
                    // The user manually opened the drawer; store this flag to prevent auto-showing
                    // the navigation drawer automatically in the future.
                    userLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }
                
                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }
                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // If the user hasn't learned the drawer and no state was restored, show the drawer.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            // Only a launch where the user has never opened the drawer, and no state was restored,
            // opens it by itself; fromSavedInstanceState keeps a rotation from reopening it.
            this.drawerLayout.openDrawer(fragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the pending layout pass, which lets the toggle icon
                // match the drawer state restored by then.
                drawerToggle.syncState();
            }
        });

        // Without this listener the toggle gets no open or close events, and its overrides above
        // never run.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Lets this fragment contribute to the action bar's options menu.
		setHasOptionsMenu(true);
	}

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement NavigationDrawerCallbacks; a failed cast is rethrown with a
            // clearer message, and the activity is stored only after the cast succeeds.
            callbacks = (NavigationDrawerCallbacks) activity;
            this.activity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }
    
    
    
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle exists only after setUp, so setUp must have run before a configuration
        // change reaches here.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to false, so the drawer keeps opening by itself until the user first opens it
        // by hand.
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A non-null bundle means the fragment is being recreated, so the saved position is
        // restored and marked so that setUp will not open the drawer.
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_DRAWER_POSITION);
            fromSavedInstanceState = true;
        }
        
        // activity comes from onAttach, which the framework calls before onCreate.
        globalApp = (MWCSGlobal) activity.getApplicationContext();
        populateDrawerItems();
        // Select either the default item (0) or the last selected item.
        selectItem(currentSelectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, and it is returned as the fragment's whole
        // view.
        drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	selectItem(position);
            }
        });
        
        Context context = activity.getBaseContext();
        // The adapter receives the same drawerItems list and the click listener set just above.
        navigationAdapter = new NavigationAdapter(context, drawerItems, drawerListView, drawerListView.getOnItemClickListener());
        drawerListView.setAdapter(navigationAdapter);
        // Checks the row chosen in onCreate again, since selectItem ran there before this list
        // existed.
        drawerListView.setItemChecked(currentSelectedPosition, true);
        return drawerListView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selectItem stops notifying an activity the fragment has left.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this value back when the fragment is recreated.
        outState.putInt(STATE_SELECTED_NAVIGATION_DRAWER_POSITION, currentSelectedPosition);
    }
    
    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }
}
