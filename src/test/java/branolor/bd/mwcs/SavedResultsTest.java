/*
 * Covers saving a search result with a description, listing it in saved results, reopening it and
 * removing it. It does so for item, category, scenario and designated exempted works searches, and
 * checks the drawer's saved count. save, drawer and openSavedResults are static helpers used
 * across the tests, and savedItem combines them to store item 1.14. Each saved entry is read back
 * through rows of my_saved_result_list, where index 2 is the description line and index 3 the
 * search method line.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.List;

import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioSearchSummaryFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.search.saved.SavedResultFragment;
import branolor.bd.mwcs.search.summary.SummaryListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SavedResultsTest extends AppTestBase {

    private static void save(MainActivity main, int saveButton, String description) {
        // The save button must bring up a SummaryListFragment with the description form.
        // Confirming returns to the screen the save started from, which the callers check.
        click(main, saveButton);
        assertTrue(current(main) instanceof SummaryListFragment);
        ((EditText) current(main).getView().findViewById(R.id.my_saved_result_form_content)).setText(description);
        click(main, R.id.my_saved_result_form_confirm_button);
    }

    /**
     * Reads the drawer's row texts so tests can find the "My Saved Results (n)" entry with its
     * count.
     */
    private static List<String> drawer(MainActivity main) {
        return rows((ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView());
    }

    private static void openSavedResults(MainActivity main) {
        ((ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView()).performItemClick(null, 5, 5);
        idle(10);
        assertTrue(current(main) instanceof SavedResultFragment);
    }

    // drawer → items → class I → 1.14, saved with a description
    private MainActivity savedItem(String description) {
        MainActivity main = fromDrawer(4);
        tapRow(main, R.id.listView, 0);
        tapRow(main, R.id.itemBasedSearchlistView, 0);
        save(main, R.id.itemDetailsButton, description);
        return main;
    }

    @Test
    public void anItemResultIsSavedListedReopenedAndRemoved() {
        MainActivity main = savedItem("my frame");
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(drawer(main).contains("My Saved Results (1)"));

        openSavedResults(main);
        List<String> row = rows(list(main, R.id.my_saved_result_list));
        // The first row begins with its number "1. ". Index 1 is not checked.
        assertEquals("1. ", row.get(0));
        assertEquals("Description: my frame", row.get(2));
        assertEquals("Search method: Item-based", row.get(3));

        tapRow(main, R.id.my_saved_result_list, 0);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        // A reopened saved item shows infoButton, which asks before deleting. Delete returns to
        // the now empty list, shows my_saved_result_empty and brings the drawer count to 0.
        assertTrue(current(main).getView().findViewById(R.id.infoButton).isShown());
        click(main, R.id.infoButton);
        AlertDialog confirm = latestDialog();
        assertEquals("Delete", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertTrue(current(main) instanceof SavedResultFragment);
        assertEquals(0, list(main, R.id.my_saved_result_list).getAdapter().getCount());
        assertTrue(current(main).getView().findViewById(R.id.my_saved_result_empty).isShown());
        assertTrue(drawer(main).contains("My Saved Results (0)"));
    }

    @Test
    public void aRecycledRowShowsTheResultOfItsPosition() {
        MainActivity main = savedItem("my frame");
        main.replaceContentFragment(new branolor.bd.mwcs.search.fragment.ClassListFragment());
        idle(10);
        tapRow(main, R.id.listView, 0);
        tapRow(main, R.id.itemBasedSearchlistView, 1);
        save(main, R.id.itemDetailsButton, "my canopy");
        openSavedResults(main);
        ListView list = list(main, R.id.my_saved_result_list);
        // Row 0's view is passed back as convertView for position 1. The reused row must read the
        // same as a freshly built row 1, so every text is rebound when a row is recycled.
        android.view.View first = list.getAdapter().getView(0, null, list);
        List<String> firstTexts = texts(first);
        List<String> second = texts(list.getAdapter().getView(1, null, list));
        assertFalse(second.equals(firstTexts));
        assertEquals(second, texts(list.getAdapter().getView(1, first, list)));
    }

    @Test
    public void aCancelledRemovalKeepsTheResult() {
        // An empty description is still saved and is listed as "Description: " with nothing after
        // it.
        MainActivity main = savedItem("");
        openSavedResults(main);
        assertEquals("Description: ", rows(list(main, R.id.my_saved_result_list)).get(2));
        tapRow(main, R.id.my_saved_result_list, 0);
        click(main, R.id.infoButton);
        // The negative button cancels, so the item page stays and the list still holds one result.
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        openSavedResults(main);
        assertEquals(1, list(main, R.id.my_saved_result_list).getAdapter().getCount());
    }

    @Test
    public void aScenarioResultIsSavedAndReopenedWithItsRows() {
        MainActivity main = fromDrawer(2);
        // Scenario 0, only its second category, option 2 of its questions, then back to the
        // category list and btnAddCategory to reach the summary, whose searchSummary button saves.
        tapRow(main, R.id.scenario_list_view, 0);
        tapRow(main, R.id.listView, 1);
        click(main, R.id.add_selected_items_button);
        clickInRow(main, R.id.lv, 0, R.id.leftNameImageView);
        tapRow(main, R.id.listViewQuestion, 2);
        click(main, R.id.buttonNext);
        back(main);
        click(main, R.id.btnAddCategory);
        save(main, R.id.searchSummary, "my racks");

        openSavedResults(main);
        // The reopened summary must bring back its rows, including the category name and item 2.6,
        // and show btnDetails.
        assertEquals("Search method: Scenario-based", rows(list(main, R.id.my_saved_result_list)).get(3));
        tapRow(main, R.id.my_saved_result_list, 0);
        assertTrue(current(main) instanceof ScenarioSearchSummaryFragment);
        List<String> summary = rows(list(main, R.id.resultList));
        assertTrue(summary.contains("Drying racks"));
        assertTrue(summary.contains("2.6"));
        assertTrue(current(main).getView().findViewById(R.id.btnDetails).isShown());
    }

    @Test
    public void aCategoryResultIsReopenedAsItsItemPage() {
        MainActivity main = fromDrawer(3);
        // A category-based search: row 1, then option 2 of its questions leads to an item page
        // saved with that page's button.
        tapRow(main, R.id.listView, 1);
        click(main, R.id.searchButton);
        tapRow(main, R.id.listViewQuestion, 2);
        click(main, R.id.buttonNext);
        save(main, R.id.itemDetailsButton, "rack");
        openSavedResults(main);
        assertEquals("Search method: Category-based", rows(list(main, R.id.my_saved_result_list)).get(3));
        tapRow(main, R.id.my_saved_result_list, 0);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(rows(list(main, R.id.itemDetailList)).contains("Erection of a drying rack"));
    }

    @Test
    public void aDesignatedExemptedWorksResultIsReopenedAsItsPage() {
        MainActivity main = fromDrawer(9);
        // Row 1 is DEW item 1, because row 0 of dew_list is the count header.
        tapRow(main, R.id.dew_list, 1);
        assertTrue(current(main) instanceof ItemSummaryFragment);
        save(main, R.id.itemDetailsButton, "finishes");
        openSavedResults(main);
        tapRow(main, R.id.my_saved_result_list, 0);
        assertTrue(current(main) instanceof ItemSummaryFragment);
        assertTrue(texts(current(main).getView()).contains(" DEW 1"));
        // On the reopened page actionButton is shown and itemDetailsButton, the save button used
        // above, is hidden.
        assertTrue(current(main).getView().findViewById(R.id.actionButton).isShown());
        assertFalse(current(main).getView().findViewById(R.id.itemDetailsButton).isShown());
    }
}
