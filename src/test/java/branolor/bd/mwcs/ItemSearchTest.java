/*
 * Exercises item-based search: the class list, a class's items and their text filter, an item's
 * page with its photo pager, info links, forms and sharing, and the designated exempted works
 * list. itemPage and the tests reach each screen through fromDrawer, tapRow and clickInRow. They
 * then read the list adapters back as text with rows or texts. Rows of itemDetailList are picked
 * with rowWith by a view id inside them rather than by a fixed position. That keeps the tests
 * apart from the order of sections on the item page.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.SearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import branolor.bd.mwcs.common.view.TouchImageView;
import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.dew.DewFragment;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.search.fragment.ItemSearchFragment;
import branolor.bd.mwcs.search.fragment.MwInfoFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ItemSearchTest extends AppTestBase {

    // drawer → items → class I → its item 1.14
    private MainActivity itemPage() {
        MainActivity main = fromDrawer(4);
        tapRow(main, R.id.listView, 0);
        tapRow(main, R.id.itemBasedSearchlistView, 0);
        // Checked here so that a broken path to the item page fails inside the helper, not later
        // in each caller's own steps.
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        return main;
    }

    private void filter(MainActivity main, String text) throws InterruptedException {
        // The item count is recorded before typing so the wait can tell when the adapter has
        // refiltered. setQuery with false feeds the text as if typed, without submitting. Each
        // query must therefore change the number of rows, or the waitFor condition never becomes
        // true.
        final int before = list(main, R.id.itemBasedSearchlistView).getAdapter().getCount();
        ((SearchView) current(main).getView().findViewById(R.id.searchView)).setQuery(text, false);
        waitFor(() -> list(main, R.id.itemBasedSearchlistView).getAdapter().getCount() != before);
    }

    @Test
    public void aClassListsItsItemsAndAnItemShowsItsPage() {
        MainActivity main = fromDrawer(4);
        // Each class row gives two texts, its title and then its subtitle, five rows in all.
        assertEquals(Arrays.asList("Class I", "Works of higher complexity", "Class II", "Works of lower complexity",
                "Class III", "Common household works", "All Minor Works Items", "Class I, II and III",
                "Others", "Designated Exempted Works"), rows(list(main, R.id.listView)));
        tapRow(main, R.id.listView, 0);
        assertTrue(current(main) instanceof ItemSearchFragment);
        // The header counts 3 items, leaving out 1.59, which is listed as repealed.
        assertTrue(texts(current(main).getView()).contains("Works of higher complexity (3 items)"));
        assertEquals(Arrays.asList("1.14", "Erection of a supporting frame for an air-conditioning unit", "1.27",
                "Erection of a canopy", "1.50", "Erection of a signboard", "1.59", "Removal of a drying rack (repealed)"),
                rows(list(main, R.id.itemBasedSearchlistView)));

        tapRow(main, R.id.itemBasedSearchlistView, 0);
        assertEquals(Arrays.asList("Photos", "Item information", "Erection of a supporting frame for an air-conditioning unit",
                "A", "B", "Description", "How to apply", "Registers", " Forms",
                "MW01 MW01 - Commencement of Class I minor works", "MW02 MW02 - Completion of Class I minor works"),
                rows(list(main, R.id.itemDetailList)));

        // The info row is found by its content-types container. Its child 1 is the second type
        // button and opens MwInfoFragment for Type B. getView with a null convertView builds a
        // fresh row for that position, and the clicks go to that row's views.
        int info = rowWith(main, R.id.itemDetailList, R.id.mw_item_details_info_content_types);
        ViewGroup row = (ViewGroup) list(main, R.id.itemDetailList).getAdapter().getView(info, null, list(main, R.id.itemDetailList));
        ((ViewGroup) row.findViewById(R.id.mw_item_details_info_content_types)).getChildAt(1).performClick();
        // The click above goes straight to a built view rather than through a tap helper, so
        // idle(10) runs before current is read.
        idle(10);
        assertTrue(current(main) instanceof MwInfoFragment);
        assertTrue(texts(current(main).getView()).contains("Type B"));
        back(main);
        // The same info row also holds the description link, which opens plain text, and the
        // registers link, which opens an HTML page.
        clickInRow(main, R.id.itemDetailList, info, R.id.mw_item_details_info_content_description);
        assertTrue(current(main) instanceof TextDetailFragment);
        back(main);
        clickInRow(main, R.id.itemDetailList, info, R.id.mw_item_details_info_content_registers);
        assertTrue(current(main) instanceof HtmlDetailFragment);
    }

    @Test
    public void aPhotoOpensZoomable() {
        MainActivity main = itemPage();
        // instantiateItem(pager, 0) is called by hand so that the first photo exists as child 0 of
        // the pager and can be clicked.
        int photos = rowWith(main, R.id.itemDetailList, R.id.imageViewPager);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) list(main, R.id.itemDetailList).getAdapter()
                .getView(photos, null, list(main, R.id.itemDetailList)).findViewById(R.id.imageViewPager);
        pager.getAdapter().instantiateItem(pager, 0);
        pager.getChildAt(0).performClick();
        idle(10);
        assertTrue(current(main) instanceof ImageDetailFragment);
        // The photo is shown in a TouchImageView, the zoomable view the test name refers to.
        assertTrue(current(main).getView().findViewById(R.id.imgDisplay) instanceof TouchImageView);
    }

    @Test
    public void theFilterMatchesNumbersTitlesAndKeywordsAndSaysWhenNothingMatches() throws InterruptedException {
        MainActivity main = fromDrawer(4);
        // Row 3 is "All Minor Works Items", so the filter runs across every class.
        tapRow(main, R.id.listView, 3);
        // "air-con" matches inside a title only. "2.4" matches the item numbers that contain it,
        // 2.43 and 2.44.
        filter(main, "air-con");
        assertEquals(Arrays.asList("1.14", "Erection of a supporting frame for an air-conditioning unit"),
                rows(list(main, R.id.itemBasedSearchlistView)));
        filter(main, "2.4");
        assertEquals(Arrays.asList("2.43", "Repair of a wall", "2.44", "Erection of a wall"), rows(list(main, R.id.itemBasedSearchlistView)));
        // This query still changes the count because the previous filter left two rows. With no
        // match, emptyDataLabel must be shown with its message.
        filter(main, "zzz");
        android.widget.TextView empty = (android.widget.TextView) current(main).getView().findViewById(R.id.emptyDataLabel);
        assertTrue(empty.isShown());
        assertEquals("No matching item", empty.getText().toString());
    }

    @Test
    public void aRepealedItemCannotBeOpened() {
        MainActivity main = fromDrawer(4);
        tapRow(main, R.id.listView, 0);
        // Row 3 is 1.59, the repealed item. The tap must leave ItemSearchFragment in place.
        tapRow(main, R.id.itemBasedSearchlistView, 3);
        assertTrue(current(main) instanceof ItemSearchFragment);
    }

    @Test
    public void aFormOpensItsPdfOrOffersAViewer() {
        MainActivity main = itemPage();
        // The form row is found by its p1 button. With no viewer installed, the first tap only
        // asks, and pressing Open starts a market: intent for a reader. After installPdfViewer the
        // same tap opens MW01.pdf directly.
        int form = rowWith(main, R.id.itemDetailList, R.id.p1);
        clickInRow(main, R.id.itemDetailList, form, R.id.p1);
        AlertDialog dialog = latestDialog();
        assertEquals("No PDF reader. Install one?", message(dialog));
        assertEquals("Open", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.adobe.reader", shadowOf(main).getNextStartedActivity().getDataString());

        installPdfViewer(main);
        clickInRow(main, R.id.itemDetailList, form, R.id.p1);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("MW01.pdf"));
    }

    @Test
    public void aFormIsSharedThroughWhatsAppOnlyWhenItIsInstalled() {
        MainActivity main = itemPage();
        // b1 opens a dialog whose positive button shares the form. While no package named
        // com.whatsapp exists, pressing it ends in an error dialog.
        int form = rowWith(main, R.id.itemDetailList, R.id.b1);
        clickInRow(main, R.id.itemDetailList, form, R.id.b1);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("WhatsApp is not installed", message(latestDialog()));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a PackageInfo through the package manager shadow makes the package visible to
        // the app. The second press then sends an intent aimed at it, whose EXTRA_TEXT starts with
        // the form's title.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        clickInRow(main, R.id.itemDetailList, form, R.id.b1);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("MW01 - Commencement of Class I minor works"));
    }

    @Test
    public void theRegistersPageNeedsAConnection() {
        MainActivity main = itemPage();
        // The connection is dropped after the item page is open, so only the registers tap meets
        // it, and the page stays on MwItemDetailsFragment.
        goOffline();
        int info = rowWith(main, R.id.itemDetailList, R.id.mw_item_details_info_content_registers);
        clickInRow(main, R.id.itemDetailList, info, R.id.mw_item_details_info_content_registers);
        assertEquals("No internet connection", message(latestDialog()));
        assertTrue(current(main) instanceof MwItemDetailsFragment);
    }

    @Test
    public void designatedExemptedWorksListTheirItems() {
        MainActivity main = fromDrawer(9);
        assertTrue(current(main) instanceof DewFragment);
        // The list starts with a header row giving the count, so DEW item 2 sits at position 2.
        assertEquals(Arrays.asList("There are 2 designated exempted works items.", "1 Repair of internal finishes",
                "2 Replacement of a door"), rows(list(main, R.id.dew_list)));
        tapRow(main, R.id.dew_list, 2);
        assertTrue(current(main) instanceof ItemSummaryFragment);
        assertTrue(texts(current(main).getView()).toString().contains("DEW 2"));
        // After going back the list must read exactly as before, header included.
        back(main);
        assertEquals(Arrays.asList("There are 2 designated exempted works items.", "1 Repair of internal finishes",
                "2 Replacement of a door"), rows(list(main, R.id.dew_list)));

        // Opening the class list directly and tapping row 4, "Others", must lead to the same
        // DewFragment.
        main.replaceContentFragment(new branolor.bd.mwcs.search.fragment.ClassListFragment());
        idle(10);
        tapRow(main, R.id.listView, 4);
        assertTrue(current(main) instanceof DewFragment);
    }
}
