/*
 * Drives the app's information screens through Robolectric: procedures, register groups and
 * registers, notices and the links inside a notice, and each of those lists once its tables are
 * emptied. Every test starts from MainActivity, usually through fromDrawer. It then taps rows and
 * buttons with the base class helpers and checks which fragment current reports and what that
 * fragment shows. Outgoing links are checked by taking the next started Intent from the activity's
 * shadow, so intents are read in the order the clicks started them.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import branolor.bd.mwcs.detail.HtmlDetailFragment;
import branolor.bd.mwcs.notice.NoticeDetailFragment;
import branolor.bd.mwcs.registers.fragment.RegisterInfoFragment;
import branolor.bd.mwcs.registers.fragment.RegisterSubGroupFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoPagesTest extends AppTestBase {

    /**
     * Hands url to the WebViewClient set on the notice's content view, as the platform would when
     * a link is tapped, so the notice's routing is tested without loading a page. Returns true
     * when that client takes the link over. idle(10) is called before returning so that any screen
     * change or started activity the link caused is in place before the caller asserts.
     */
    private static boolean follow(MainActivity main, String url) {
        WebView content = (WebView) current(main).getView().findViewById(R.id.notice_detail);
        boolean handled = shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, url);
        idle(10);
        return handled;
    }

    @Test
    public void listsWithNoRowsStillOpenAndTakeTaps() {
        // Each pair is a drawer position and the id of the list that screen shows. All rows of the
        // tables below are deleted before any of these screens opens, so each list must show a
        // count of 0 and must still have a click listener attached.
        int[][] screens = {{7, R.id.listView}, {8, R.id.validationSchemeListView}, {10, R.id.registersGroupList},
                {11, R.id.notice_list}, {12, R.id.listItem}};
        MainActivity main = startApp();
        acceptReminders(main);
        for (String table : new String[]{"MWClass", "ValidationScheme", "RegisterGroup", "Notice", "Website"}) {
            sql("DELETE FROM " + table);
        }
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        for (int[] screen : screens) {
            // performItemClick with a null view selects the drawer entry by position and id alone,
            // and the screen's position is passed as both.
            drawer.performItemClick(null, screen[0], screen[0]);
            assertEquals(0, list(main, screen[1]).getCount());
            assertTrue(list(main, screen[1]).getOnItemClickListener() != null);
        }
    }

    @Test
    public void aProcedureShowsItsClassStepsAndForms() {
        MainActivity main = fromDrawer(7);
        // Row 1 of the three procedures must open a ProcedureDetailFragment whose first step reads
        // "Fill in MW03".
        assertEquals(3, list(main, R.id.listView).getAdapter().getCount());
        tapRow(main, R.id.listView, 1);
        assertTrue(current(main) instanceof ProcedureDetailFragment);
        assertEquals("Fill in MW03",
                ((android.widget.TextView) current(main).getView().findViewById(R.id.item1Label)).getText().toString());

        // A PDF viewer is installed first, so the form button starts a viewing intent instead of a
        // prompt. Its address is checked only by how it ends.
        installPdfViewer(main);
        click(main, R.id.open2Button);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("MW04.pdf"));

        // The detail button opens a sharing dialog, and the test checks only the positive button's
        // label.
        click(main, R.id.detail1Button);
        assertTrue(latestDialog().isShowing());
        assertEquals("WhatsApp", latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void aRegisterGroupListsItsRegistersAndARegisterShowsItsPage() {
        MainActivity main = fromDrawer(10);
        // Group 0 holds two registers, so it opens a sub-group list. Group 4 in the next test
        // holds one.
        assertEquals(5, list(main, R.id.registersGroupList).getAdapter().getCount());
        tapRow(main, R.id.registersGroupList, 0);
        assertTrue(current(main) instanceof RegisterSubGroupFragment);
        assertEquals(2, list(main, R.id.registersSubGroupList).getAdapter().getCount());
        tapRow(main, R.id.registersSubGroupList, 1);
        assertTrue(current(main) instanceof RegisterInfoFragment);
        assertTrue(texts(current(main).getView()).contains("List of Authorized Persons (architects)"));

        // actionButton leaves the app with the register's search address, while detailsButton
        // stays in the app on an HtmlDetailFragment.
        click(main, R.id.actionButton);
        assertEquals("https://www.bd.gov.hk/en/registers/search?r=ap_list", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.detailsButton);
        assertTrue(current(main) instanceof HtmlDetailFragment);
    }

    @Test
    public void aGroupWithOneRegisterOpensItAtOnce() {
        MainActivity main = fromDrawer(10);
        // Row 4 has a single register, so the tap goes straight to RegisterInfoFragment with no
        // RegisterSubGroupFragment in between.
        tapRow(main, R.id.registersGroupList, 4);
        assertTrue(current(main) instanceof RegisterInfoFragment);
        assertTrue(texts(current(main).getView()).contains("Register of Minor Works Contractors"));
    }

    @Test
    public void theRegisterDetailsNeedAConnection() {
        MainActivity main = fromDrawer(10);
        tapRow(main, R.id.registersGroupList, 4);
        // The connection is dropped only after the page is open, so the details tap is what meets
        // it. The page stays on RegisterInfoFragment and a dialog explains why.
        goOffline();
        click(main, R.id.detailsButton);
        assertTrue(current(main) instanceof RegisterInfoFragment);
        assertEquals("No internet connection", message(latestDialog()));
    }

    @Test
    public void aNoticeShowsItsContentAndItsMoreDetailsLinkOnlyWhenItHasOne() {
        MainActivity main = fromDrawer(11);
        // Notice 1 has a more-details address and notice 0 has none. actionContainer must
        // therefore be shown for the first and hidden after going back and opening the second.
        assertEquals(Arrays.asList("Notice of commencement", "This mobile app"), rows(list(main, R.id.notice_list)));
        tapRow(main, R.id.notice_list, 1);
        assertTrue(current(main) instanceof NoticeDetailFragment);
        assertTrue(current(main).getView().findViewById(R.id.actionContainer).isShown());
        click(main, R.id.actionBtn);
        assertEquals("https://www.bd.gov.hk/en/mobile-app.html", shadowOf(main).getNextStartedActivity().getDataString());

        back(main);
        tapRow(main, R.id.notice_list, 0);
        assertFalse(current(main).getView().findViewById(R.id.actionContainer).isShown());
    }

    @Test
    public void aNoticeFollowsEachKindOfLink() {
        MainActivity main = fromDrawer(11);
        tapRow(main, R.id.notice_list, 0);
        // Three kinds of link are tried, and each must be handled. A web address leaves the app
        // unchanged. A tel: address starts ACTION_DIAL with that address. An address on the mwcs
        // host opens an in-app page and starts nothing.
        assertTrue(follow(main, "https://www.bd.gov.hk"));
        assertEquals("https://www.bd.gov.hk", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(follow(main, "tel:28903000"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:28903000", dial.getDataString());
        assertTrue(follow(main, "http://mwcs/WorkSafety"));
        assertTrue(texts(current(main).getView()).contains("Work safety"));
    }
}
