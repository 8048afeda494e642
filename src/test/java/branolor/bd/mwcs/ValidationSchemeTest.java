/*
 * Covers the validation-scheme section, drawer entry 8: the list of three schemes, the household
 * scheme's reference rows with photo pager and form list, the minor-alteration scheme's
 * collapsible parts and item rows, the signboard path and the offline guard. scheme(row) opens the
 * section and taps one scheme, 0 household, 1 signboards, 2 minor alterations, in the order the
 * first test asserts. Deeper steps use back so each tap lands on the expected list.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.glossary2.HmwvsDetailFragment;
import branolor.bd.mwcs.glossary2.HmwvsListFragment;
import branolor.bd.mwcs.glossary2.ItemListFragment;
import branolor.bd.mwcs.glossary2.MenuFragment;
import branolor.bd.mwcs.glossary2.ReferenceListFragment;
import branolor.bd.mwcs.glossary2.SignboardListFragment;
import branolor.bd.mwcs.glossary2.SignboardMWItemListFragment;
import branolor.bd.mwcs.glossary2.VsusListFragment;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ValidationSchemeTest extends AppTestBase {

    private MainActivity scheme(int row) {
        MainActivity main = fromDrawer(8);
        tapRow(main, R.id.validationSchemeListView, row);
        return main;
    }

    @Test
    public void theSchemesAndTheirDetailsPage() {
        MainActivity main = fromDrawer(8);
        assertEquals(Arrays.asList("Household minor works validation scheme", "Validation scheme for unauthorised signboards",
                "Validation scheme for minor alterations and additions"), rows(list(main, R.id.validationSchemeListView)));
        click(main, R.id.validationSchemeValidationBtn);
        assertTrue(current(main) instanceof HtmlDetailFragment);
    }

    @Test
    public void householdItemsShowTheirPhotosAndHowToApply() {
        MainActivity main = scheme(0);
        assertTrue(current(main) instanceof ReferenceListFragment);
        assertEquals(Arrays.asList("Data needed 1", "Data needed 2", "Drying rack", "Air-conditioner frame", "Details"),
                rows(list(main, R.id.hmwvs_list_listview)));
        // Row 4 is the last reference row, the one that opens the paged detail screen.
        tapRow(main, R.id.hmwvs_list_listview, 4);
        assertTrue(current(main) instanceof HmwvsDetailFragment);
        // Two indicator dots stand for two photo pages.
        assertEquals(2, ((ViewGroup) current(main).getView().findViewById(R.id.page_indicator)).getChildCount());
        ViewPager pager = (ViewPager) current(main).getView().findViewById(R.id.view_pager);
        // The first page is created by hand so a child view exists in the pager before it is
        // clicked.
        pager.getAdapter().instantiateItem(pager, 0);
        pager.getChildAt(0).performClick();
        idle(10);
        assertTrue(current(main) instanceof ImageDetailFragment);
        // Going back returns to the paged detail screen, where the details button sits.
        back(main);
        click(main, R.id.details_button);
        assertTrue(current(main) instanceof TextDetailFragment);
    }

    @Test
    public void theFlowChartListsItsFormsWithPdfAndShare() {
        MainActivity main = scheme(0);
        // Row 2 opens the form list for that item.
        tapRow(main, R.id.hmwvs_list_listview, 2);
        assertTrue(current(main) instanceof HmwvsListFragment);
        // rowWith finds the first row holding a PDF button, so the test does not depend on a fixed
        // row position.
        int form = rowWith(main, R.id.item_listview, R.id.detailStandingContactsRowPdfButton);
        clickInRow(main, R.id.item_listview, form, R.id.detailStandingContactsRowPdfButton);
        AlertDialog dialog = latestDialog();
        // Accepting the dialog must start a store intent for a PDF reader app.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.adobe.reader", shadowOf(main).getNextStartedActivity().getDataString());
        // The share button on the same row brings up a dialog whose positive button names the
        // sharing app.
        clickInRow(main, R.id.item_listview, form, R.id.detailStandingContactsRowActionButton);
        assertEquals("WhatsApp", latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void aSectionOpensAndCloses() {
        MainActivity main = scheme(2);
        assertTrue(current(main) instanceof MenuFragment);
        assertTrue(!rows(list(main, R.id.hmwvs_item_list_view)).contains("Part 7"));
        // Row 6 is a collapsible part: the first tap adds its "Part 7" rows and a second tap on
        // the same position removes them.
        tapRow(main, R.id.hmwvs_item_list_view, 6);
        assertTrue(rows(list(main, R.id.hmwvs_item_list_view)).contains("Part 7"));
        tapRow(main, R.id.hmwvs_item_list_view, 6);
        assertTrue(!rows(list(main, R.id.hmwvs_item_list_view)).contains("Part 7"));
    }

    @Test
    public void minorAlterationRowsOpenTheirItemsAndLists() {
        MainActivity main = scheme(2);
        // Row 5 opens item 1.14, and its link button must start an intent whose address carries
        // that item.
        tapRow(main, R.id.hmwvs_item_list_view, 5);
        assertTrue(current(main) instanceof ItemDetailsFragment);
        assertTrue(texts(current(main).getView()).contains("Minor Works Item 1.14"));
        click(main, R.id.mwDetailLinkBtn);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("mw1.14"));
        back(main);
        tapRow(main, R.id.hmwvs_item_list_view, 1);
        assertTrue(current(main) instanceof HmwvsListFragment);
        back(main);
        // Row 4 opens an item list with a single entry.
        tapRow(main, R.id.hmwvs_item_list_view, 4);
        assertTrue(current(main) instanceof ItemListFragment);
        assertEquals(Arrays.asList("Item list 100"), rows(list(main, R.id.detail_list_view)));
    }

    @Test
    public void anItemWithoutALinkLeavesTheLinkButtonAlone() {
        MainActivity main = scheme(2);
        tapRow(main, R.id.hmwvs_item_list_view, 4);
        // That single entry has no link, so pressing its link button must start nothing.
        tapRow(main, R.id.detail_list_view, 0);
        assertTrue(current(main) instanceof ItemDetailsFragment);
        click(main, R.id.mwDetailLinkBtn);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signboardsLeadToTheirItemsInSignboardMode() {
        MainActivity main = scheme(1);
        assertTrue(current(main) instanceof VsusListFragment);
        // In the signboard scheme, row 1 leads to the signboard types and then to their minor
        // works items.
        tapRow(main, R.id.vsus_list_view, 1);
        assertTrue(current(main) instanceof SignboardListFragment);
        assertEquals(Arrays.asList("Wall signboards", "Projecting signboards"), rows(list(main, R.id.signboard_list_view)));
        tapRow(main, R.id.signboard_list_view, 0);
        assertTrue(current(main) instanceof SignboardMWItemListFragment);
        tapRow(main, R.id.signboardMWItemListView, 0);
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(rows(list(main, R.id.itemDetailList)).containsAll(Arrays.asList("Diagram", "PNAP APP-155", "PNRC 75",
                "MW06-3 MW06-3 - Validation of Class III works")));
    }

    @Test
    public void theDetailsPageNeedsAConnection() {
        // Going offline before opening the scheme means the more button must stay on the reference
        // list, start no intent and show the no-connection dialog.
        goOffline();
        MainActivity main = scheme(0);
        clickInRow(main, R.id.hmwvs_list_listview, rowWith(main, R.id.hmwvs_list_listview, R.id.detailMoreButton), R.id.detailMoreButton);
        assertTrue(current(main) instanceof ReferenceListFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No internet connection.", message(latestDialog()));
    }
}
