/*
 * Hosts a left navigation drawer and a content container whose fragment is swapped when drawer
 * items are chosen. Back presses are handled in order: an open drawer closes first. Fragments on
 * the back stack then handle back through their own goBack or closeSummary. At the root, the home
 * search collapses or an exit prompt appears. The shared MWCSGlobal fields are copied into the
 * saved-instance bundle and copied back, with the locale reapplied, when the activity is
 * recreated.
 */
package branolor.bd.mwcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import branolor.mwcs.fragment.ReminderFragment;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.home.HomeFragment;
import branolor.bd.mwcs.menu.NavigationDrawerFragment;
import branolor.bd.mwcs.search.DescriptionFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioBasedSearchSummaryListFragment;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.LocaleUtils;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class MainActivity extends Activity implements NavigationDrawerFragment.NavigationDrawerCallbacks, WebCallback {

    private NavigationDrawerFragment navigationDrawerFragment;
    private DrawerLayout drawerLayout;
    private FrameLayout contentFrame;
    private DialogHelper dialogHelper;
    /**
     * Set the first time the exit prompt is shown and never cleared, so onDataLoaded treats a
     * non-null value as the signal to finish.
     */
    private AlertDialog exitDialog;
    private MWCSGlobal globalApp;

    // Global application event handling
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match the key read in onCreate, or the restore silently gets the
        // Bundle default (0, 0f, false or null).
        outState.putInt("mwScenarioCount", globalApp.scenarioCount);
        outState.putInt("mwCategoryItemCount", globalApp.categoryItemCount);
        outState.putInt("mwItemCount", globalApp.itemCount);
        outState.putInt("mySavedRecordCount", globalApp.savedRecordCount);
        outState.putFloat("defaultFontSize", globalApp.defaultFontSize);
        outState.putFloat("userFontSize", globalApp.userFontSize);
        outState.putString("currentLanguage", globalApp.currentLanguage);
        outState.putBoolean("isReadDisclaimer", globalApp.isReadDisclaimer);
        outState.putBoolean("isReadAppDesc", globalApp.isReadAppDesc);
        outState.putBoolean("isReadWelcome", globalApp.isReadWelcome);
        outState.putInt("dewItemCount", globalApp.dewItemCount);
        outState.putBoolean("isCheckedVersion", globalApp.isCheckedVersion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        globalApp = (MWCSGlobal) getApplicationContext();

        if (savedInstanceState != null) { // state restoration
            // Runs only when the system recreates the activity, so the application fields are
            // overwritten with the copies saved before, even if the process was restarted in
            // between.
            globalApp.scenarioCount = savedInstanceState.getInt("mwScenarioCount");
            globalApp.categoryItemCount = savedInstanceState.getInt("mwCategoryItemCount");
            globalApp.itemCount = savedInstanceState.getInt("mwItemCount");
            globalApp.savedRecordCount = savedInstanceState.getInt("mySavedRecordCount");
            globalApp.defaultFontSize = savedInstanceState.getFloat("defaultFontSize");
            globalApp.userFontSize = savedInstanceState.getFloat("userFontSize");
            globalApp.currentLanguage = savedInstanceState.getString("currentLanguage");
            globalApp.isReadDisclaimer = savedInstanceState.getBoolean("isReadDisclaimer");
            globalApp.isReadAppDesc = savedInstanceState.getBoolean("isReadAppDesc");
            globalApp.isReadWelcome = savedInstanceState.getBoolean("isReadWelcome");
            globalApp.dewItemCount = savedInstanceState.getInt("dewItemCount");
            globalApp.isCheckedVersion = savedInstanceState.getBoolean("isCheckedVersion");

            // Reapplies the restored language before setContentView below inflates any layout.
            LocaleUtils.setLocale(this.getResources(), globalApp.currentLanguage);
        }

        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);
        contentFrame = (FrameLayout) this.findViewById(R.id.container);
        // The drawer fragment is found by id right after setContentView, so it must be declared in
        // the layout before it can be wired to the DrawerLayout.
        navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
        dialogHelper = new DialogHelper(this);
        drawerLayout.closeDrawer(Gravity.LEFT);

        // accessibility
        drawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The drawer layout is marked unimportant and the content frame important, and a focus
        // event is sent so screen readers begin on the content.
        contentFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        contentFrame.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /* Navigation Drawer and Back Button Event Handling */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The drawer fragment builds the fragment for this position. replaceContentFragment
        // empties the back stack first, so every drawer choice lands at root level.
        Fragment fragment = navigationDrawerFragment.createFragment(position);
        replaceContentFragment(fragment);
    }

    public void lockDrawer() {
        // LOCKED_CLOSED stops user gestures from opening the drawer until unlockDrawer, though
        // openDrawer can still open it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void openDrawer() {
        if (!navigationDrawerFragment.isDrawerOpen()) {
            drawerLayout.openDrawer(Gravity.LEFT);
            drawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public void setNavigationState(boolean state) {
        navigationDrawerFragment.updateDrawerItems(state);
    }

    @Override
    public void onBackPressed() {
        if (navigationDrawerFragment.isDrawerOpen()) { // if navigation drawer, close view when back is pressed
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else { // check backstack
            int entryCount = getFragmentManager().getBackStackEntryCount();
            Fragment activeFragment = getFragmentManager().findFragmentById(R.id.container);

            if (entryCount == 0) { // check home fragment
                if (activeFragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) activeFragment;
                    // On the home screen, back with an active search only collapses the search and
                    // returns without prompting.
                    if (homeFragment.isSearchActive()) {
                        homeFragment.collapseSearchIfActive();
                        return;
                    }
                }
                // at Home level => show exit now
                exitDialog = dialogHelper.createConfirmDialog(this, "", getString(R.string.confirm_exit),
                        getString(R.string.generic_ok), getString(R.string.generic_cancel), null);
                // Showing the prompt finishes nothing by itself; the activity ends only when
                // onDataLoaded later reports success.
                exitDialog.show();
            } else {
                // With entries on the back stack, each known fragment handles back itself, so its
                // own navigation runs instead of a direct pop.
                if (activeFragment instanceof DescriptionFragment) {
                    ((DescriptionFragment) activeFragment).goBack();
                } else if (activeFragment instanceof MwItemDetailsFragment) {
                    ((MwItemDetailsFragment) activeFragment).goBack();
                } else if (activeFragment instanceof ItemSummaryFragment) {
                    ((ItemSummaryFragment) activeFragment).goBack();
                } else if (activeFragment instanceof ScenarioBasedSearchSummaryListFragment) {
                    ((ScenarioBasedSearchSummaryListFragment) activeFragment).closeSummary();
                } else if (activeFragment instanceof ItemDetailsFragment) {
                    ((ItemDetailsFragment) activeFragment).goBack();
                } else if (activeFragment instanceof ReminderFragment) {
                    ((ReminderFragment) activeFragment).goBack();
                } else {
                    // Any other fragment gets the default behaviour, which pops the top back stack
                    // entry.
                    super.onBackPressed();
                }
            }
        }
    }

    public void replaceContentFragment(Fragment fragment) {
        // pop out the backstack fragment
        FragmentManager fm = getFragmentManager();
        // popBackStack is asynchronous, so the count stays fixed during the loop and one pop is
        // queued per entry; with 3 entries, 3 pops are queued ahead of the replace. The replace is
        // not added to the back stack, so afterwards back reaches the exit prompt branch.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }

        // Insert the fragment by replacing in the container view with a fragment object
        fm.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onDataLoaded(boolean succeed, Map<String, Object> result) {
        // exit handling
        if (succeed) {
            // Because exitDialog is never reset, any successful result after the first exit prompt
            // finishes the activity; a failed result is ignored.
            if (exitDialog != null) {
                this.finish();
            }
        }
    }
}
