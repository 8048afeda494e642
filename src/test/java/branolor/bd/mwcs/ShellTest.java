/*
 * Exercises the app's shell: the navigation drawer, the Home tiles, buttons and keyword search,
 * the reminder and disclaimer gate at start, and back-button handling. Most tests begin from
 * home(), which starts the app and accepts the reminders so the drawer is unlocked and Home is
 * current. Searching runs asynchronously, so search() waits for the result adapter's count to
 * change before returning it. Each navigation is judged by the class of the current content
 * fragment after the click.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import branolor.bd.mwcs.dew.DewFragment;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.fragment.FontSizeFragment;
import branolor.bd.mwcs.fragment.HelpFragment;
import branolor.bd.mwcs.fragment.IntroFragment;
import branolor.bd.mwcs.fragment.LanguageFragment;
import branolor.bd.mwcs.glossary.GlossaryDetailFragment;
import branolor.bd.mwcs.glossary.GlossaryListFragment;
import branolor.bd.mwcs.glossary2.MenuFragment;
import branolor.bd.mwcs.glossary2.ReferenceListFragment;
import branolor.bd.mwcs.glossary2.ValidationSchemeFragment;
import branolor.bd.mwcs.glossary2.VsusListFragment;
import branolor.bd.mwcs.home.HomeFragment;
import branolor.bd.mwcs.info.links.RelatedLinksFragment;
import branolor.bd.mwcs.notice.NoticeDetailFragment;
import branolor.bd.mwcs.notice.NoticeListFragment;
import branolor.bd.mwcs.registers.fragment.RegisterGroupFragment;
import branolor.bd.mwcs.registers.fragment.RegisterInfoFragment;
import branolor.bd.mwcs.scenario.summary.EnvironmentListFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.fragment.ClassListFragment;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.search.saved.SavedResultFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureDetailFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureListFragment;
import branolor.mwcs.fragment.ReminderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends AppTestBase {

    private MainActivity home() {
        MainActivity main = startApp();
        acceptReminders(main);
        return main;
    }

    @Test
    public void everyDrawerEntryOpensItsScreen() {
        MainActivity main = home();
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // The list mirrors the drawer position by position, with null marking a header row; its
        // size must equal the adapter count, and the indexes other tests pass to fromDrawer rely
        // on this same order.
        List<Class<?>> screens = Arrays.<Class<?>>asList(HomeFragment.class, null, ScenarioFragment.class,
                CategoryFragment.class, ClassListFragment.class, SavedResultFragment.class, null,
                ProcedureListFragment.class, ValidationSchemeFragment.class, DewFragment.class,
                RegisterGroupFragment.class, NoticeListFragment.class, RelatedLinksFragment.class,
                GlossaryListFragment.class, null, LanguageFragment.class, FontSizeFragment.class,
                HelpFragment.class, IntroFragment.class);
        assertEquals(screens.size(), drawer.getAdapter().getCount());
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i) == null) {
                // Headers are only checked as disabled and never clicked, since a click on them
                // would open no screen to compare.
                assertFalse("a header can't be picked", drawer.getAdapter().isEnabled(i));
                continue;
            }
            // A null view is passed because only the position reaches the drawer's item listener
            // here.
            drawer.performItemClick(null, i, i);
            assertEquals(screens.get(i), current(main).getClass());
        }
    }

    @Test
    public void homeTilesAndButtonsOpenTheirScreens() {
        MainActivity main = home();
        // views and screens are parallel arrays: the view at index i must open the screen at the
        // same index.
        int[] views = {R.id.layout_scenarios, R.id.layout_categories, R.id.layout_subitems, R.id.button_procedures,
                R.id.button_validation, R.id.button_register, R.id.button_notices};
        Class<?>[] screens = {ScenarioFragment.class, CategoryFragment.class, ClassListFragment.class,
                ProcedureListFragment.class, ValidationSchemeFragment.class, RegisterGroupFragment.class,
                NoticeListFragment.class};
        for (int i = 0; i < views.length; i++) {
            // Home is put back before every click because each click navigates away from it.
            main.replaceContentFragment(new HomeFragment());
            current(main).getView().findViewById(views[i]).performClick();
            assertEquals(screens[i], current(main).getClass());
        }
        main.replaceContentFragment(new HomeFragment());
        // The close icon on Home is expected to open the drawer instead of a new screen.
        current(main).getView().findViewById(R.id.close_icon).performClick();
        assertTrue(drawerShown(main));
    }

    /**
     * The count is taken before typing so the wait has a change to detect; a query whose hit count
     * equals the previous one gives no change to wait for, which is why callers may search
     * something else first. setQuery with false updates the text without submitting.
     */
    private ListView search(MainActivity main, String text) throws InterruptedException {
        final ListView results = (ListView) current(main).getView().findViewById(R.id.home_search_results);
        final int before = results.getAdapter().getCount();
        ((SearchView) current(main).getView().findViewById(R.id.search_layout)).setQuery(text, false);
        waitFor(() -> results.getAdapter().getCount() != before);
        return results;
    }

    @Test
    public void keywordSearchListsMatchesAndOpensEachKindOfPage() throws InterruptedException {
        MainActivity main = home();
        ListView results = search(main, "rack");
        // rows() reads each hit's title and kind label, so three hits give six strings while the
        // list holds three child views.
        assertEquals(Arrays.asList("2.6 Erection of a drying rack", "Minor works item", "2.7 Removal of a drying rack",
                "Minor works item", "1.59 Removal of a drying rack (repealed)", "Minor works item"), rows(results));
        // the hits are drawn on the default screen, and a tap on a drawn row opens its page
        idle(100);
        assertTrue(results.getHeight() > 0);
        assertEquals(3, results.getChildCount());
        android.view.View row = results.getChildAt(1);
        // The touch is aimed at the centre of the second drawn row in list coordinates: half its
        // width across, and its top plus half its height down.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and up event 50 ms apart go through the list's real touch handling, unlike
        // performItemClick, so this proves a drawn row reacts to a tap.
        results.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        results.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // idle(500) gives the click and the fragment change time to finish before the screen is
        // checked.
        idle(500);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(rows(list(main, R.id.itemDetailList)).contains("Removal of a drying rack"));

        // keywords[i] pairs with screens[i]: the first hit of each search must open that class,
        // and the keyword is the failure message so a failing case names its word.
        String[] keywords = {"renovation", "window", "air-conditioner", "finishes", "light signboard", "procedure",
                "household validation", "signboard validation", "minor validation", "register of authorized persons",
                "notice of commencement", "minor works", "buildings department"};
        Class<?>[] screens = {EnvironmentListFragment.class, QuestionFragment.class, MwItemDetailsFragment.class,
                ItemSummaryFragment.class, ItemDetailsFragment.class, ProcedureDetailFragment.class,
                ReferenceListFragment.class, VsusListFragment.class, MenuFragment.class, RegisterInfoFragment.class,
                NoticeDetailFragment.class, GlossaryDetailFragment.class, RelatedLinksFragment.class};
        for (int i = 0; i < keywords.length; i++) {
            main.replaceContentFragment(new HomeFragment());
            results = search(main, keywords[i]);
            results.performItemClick(null, 0, 0);
            assertEquals(keywords[i], screens[i], current(main).getClass());
        }
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyLabel() throws InterruptedException {
        MainActivity main = home();
        // Searching "rack" first fills the results, so the following "zzz" search drops the count
        // to zero and search() has a change to wait for.
        search(main, "rack");
        ListView results = search(main, "zzz");
        assertEquals(0, results.getAdapter().getCount());
        assertTrue(current(main).getView().findViewById(R.id.homeEmpty).isShown());
    }

    @Test
    public void remindersLockTheDrawerUntilAcceptedAndStayAccepted() {
        MainActivity main = startApp();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Before the reminders are accepted the drawer is locked closed; accepting them must
        // unlock it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(main.findViewById(R.id.navigation_drawer)));
        acceptReminders(main);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(main.findViewById(R.id.navigation_drawer)));

        // the next start shows only the guidelines reminder, which is shown once a start
        main = startApp();
        Fragment reminder = current(main);
        assertTrue(reminder instanceof ReminderFragment);
        // Title and module texts are joined so one assertion checks both views together.
        assertEquals("Technical guidelines", ((TextView) reminder.getView().findViewById(R.id.reminder_title)).getText().toString()
                + ((TextView) reminder.getView().findViewById(R.id.reminder_module)).getText());
    }

    @Test
    public void refusingTheDisclaimerShowsItsMessage() {
        MainActivity main = startApp();
        // The first click moves past the opening screen; the fragment then current is the
        // disclaimer, kept so its identity can be compared after the dialog.
        current(main).getView().findViewById(R.id.btn_agree_disclaimer).performClick();
        Fragment disclaimer = current(main);
        disclaimer.getView().findViewById(R.id.btn_disagree_disclaimer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_disagree_disclaimer),
                shadowOf(dialog).getMessage().toString());
        // Confirming the refusal message must leave that same disclaimer in place and never set
        // isReadDisclaimer, whose absent default is false.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(current(main) == disclaimer);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE)
                .getBoolean("isReadDisclaimer", false));
    }

    @Test
    public void backAtHomeClosesTheSearchThenAsksToExit() throws InterruptedException {
        MainActivity main = home();
        search(main, "rack");
        // The first back press only hides the open search results and leaves the activity running;
        // the second asks to exit, and confirming it finishes the activity once idle lets the
        // click run.
        main.onBackPressed();
        assertFalse(current(main).getView().findViewById(R.id.search_results_layout).isShown());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(main.isFinishing());
    }
}
