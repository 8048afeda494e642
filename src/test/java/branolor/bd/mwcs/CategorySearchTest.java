/*
 * Drives category search from the drawer through the question pages to its three outcomes: one
 * item page, a list of results, or an advice page. The expectations rest on the app's bundled
 * data: three root categories, the row indexes of the answers and the titles shown.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;

import org.junit.Test;

import java.util.Arrays;

import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.search.DescriptionFragment;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.category.ResultListFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategorySearchTest extends AppTestBase {

    // drawer → categories → a root category → its questions
    private MainActivity questionsOf(int category) {
        // Drawer row 3 opens the category list.
        MainActivity main = fromDrawer(3);
        assertTrue(current(main) instanceof CategoryFragment);
        tapRow(main, R.id.listView, category);
        click(main, R.id.searchButton);
        assertTrue(current(main) instanceof QuestionFragment);
        return main;
    }

    /**
     * Taps each option row in the given order, then Next.
     */
    private void answer(MainActivity main, int... options) {
        for (int option : options) {
            tapRow(main, R.id.listViewQuestion, option);
        }
        click(main, R.id.buttonNext);
    }

    @Test
    public void aCategoryIsSearchedToItsItem() {
        MainActivity main = fromDrawer(3);
        assertEquals(3, list(main, R.id.listView).getAdapter().getCount());
        // Search stays disabled until a category is chosen.
        assertFalse(current(main).getView().findViewById(R.id.searchButton).isEnabled());
        tapRow(main, R.id.listView, 0);
        assertTrue(texts(current(main).getView()).contains("Number of questions: 2"));
        click(main, R.id.searchButton);
        // Options 3 and 7 of the first category lead straight to one item page.
        answer(main, 3, 7);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(rows(list(main, R.id.itemDetailList)).contains("Erection of a canopy"));
    }

    @Test
    public void severalResultsAreListedAndEachOpensItsPage() {
        MainActivity main = questionsOf(1);
        answer(main, 3);
        assertTrue(current(main) instanceof ResultListFragment);
        // A minor works result and a DEW result, in that order; each opens a different page, and
        // back returns to the list.
        assertEquals(Arrays.asList("Minor works item 2.7", "DEW item 2"), rows(list(main, R.id.listView_model_show)));
        tapRow(main, R.id.listView_model_show, 0);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        back(main);
        tapRow(main, R.id.listView_model_show, 1);
        assertTrue(current(main) instanceof ItemSummaryFragment);
    }

    @Test
    public void aNonMinorWorksResultShowsItsAdvice() {
        MainActivity main = questionsOf(0);
        answer(main, 4);
        // Option 4 of category 0 ends at an advice page instead of an item.
        assertTrue(current(main) instanceof DescriptionFragment);
    }

    @Test
    public void keptAnswersAreStartedAgainOrKeptAsAsked() {
        MainActivity main = questionsOf(0);
        tapRow(main, R.id.listViewQuestion, 3);
        tapRow(main, R.id.listViewQuestion, 7);

        // Reopening the category keeps the two answers, so the search asks whether to start again.
        main.replaceContentFragment(new CategoryFragment());
        idle(10);
        tapRow(main, R.id.listView, 0);
        click(main, R.id.searchButton);
        AlertDialog dialog = latestDialog();
        assertEquals("You answered this category before. Start again?", message(dialog));
        // Declining keeps the answers, so Next is enabled at once.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(current(main).getView().findViewById(R.id.buttonNext).isEnabled());

        main.replaceContentFragment(new CategoryFragment());
        idle(10);
        tapRow(main, R.id.listView, 0);
        click(main, R.id.searchButton);
        // Accepting clears them, leaving Next disabled.
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(current(main).getView().findViewById(R.id.buttonNext).isEnabled());
    }
}
