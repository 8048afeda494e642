/*
 * Drives the related-links, glossary, language, font-size and two text screens, checking what each
 * shows, starts or stores. Screens are reached by drawer position, so the indexes used here (12
 * links, 13 glossary, 15 language, 16 font size, 17 and 18 the text pages) follow the drawer order
 * asserted in ShellTest. The language and font-size cases then restart with startApp, and pass
 * only if the choice is read back from the "bdMWCSApp" preferences or the application object on
 * the new start.
 */
package branolor.bd.mwcs;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.glossary.GlossaryDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsAndLinksTest extends AppTestBase {

    /**
     * Casts the Robolectric application to the app's own class so tests can read the fields it
     * keeps, such as currentLanguage and userFontSize.
     */
    private static MWCSGlobal app() {
        return (MWCSGlobal) RuntimeEnvironment.getApplication();
    }

    @Test
    public void relatedLinksOpenInTheBrowser() {
        MainActivity main = fromDrawer(12);
        assertEquals(Arrays.asList("Buildings Department", "Minor works control system and registers", "Construction Industry Council"),
                rows(list(main, R.id.listItem)).subList(0, 3));
        // Row 1 is the second link, so the started intent checked next belongs to that entry and
        // not to the first.
        tapRow(main, R.id.listItem, 1);
        assertEquals("https://www.cic.hk/eng/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkOfflineSaysSo() {
        MainActivity main = fromDrawer(12);
        // Once offline, a tap must start no activity, so getNextStartedActivity gives null and a
        // dialog carries the message instead.
        goOffline();
        tapRow(main, R.id.listItem, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("No internet connection.", message(latestDialog()));
    }

    @Test
    public void theGlossaryListsItsTermsAndATermShowsItself() {
        MainActivity main = fromDrawer(13);
        assertEquals(Arrays.asList("Minor works", "Authorized person"), rows(list(main, R.id.glossaryList)));
        // Row 1 is the second term, so the detail screen must show that term's name.
        tapRow(main, R.id.glossaryList, 1);
        assertTrue(current(main) instanceof GlossaryDetailFragment);
        assertTrue(texts(current(main).getView()).contains("Authorized person"));
    }

    @Test
    public void aChosenLanguageIsSavedShownInOtherScreensAndKeptAcrossAStart() {
        MainActivity main = fromDrawer(15);
        assertEquals(Arrays.asList("繁體中文", "English", "简体中文"), rows(list(main, R.id.lang_list)));
        tapRow(main, R.id.lang_list, 0);
        // Row 0 is the first language shown, whose saved code is zh_TW; the empty default only
        // comes back if nothing was written.
        assertEquals("zh_TW", app().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE).getString("lang", ""));
        // A new list fragment is built after the choice so its rows are loaded in the chosen
        // language; idle lets the queued work finish before the rows are read.
        main.replaceContentFragment(new branolor.bd.mwcs.glossary.GlossaryListFragment());
        idle(10);
        assertEquals(Arrays.asList("認可人士", "小型工程"), rows(list(main, R.id.glossaryList)));

        // A fresh start must load the saved code into currentLanguage, and reminders must be
        // accepted before content can be swapped in.
        main = startApp();
        assertEquals("zh_TW", app().currentLanguage);
        acceptReminders(main);
        main.replaceContentFragment(new branolor.bd.mwcs.scenario.summary.ScenarioFragment());
        idle(10);
        assertEquals(Arrays.asList("單位裝修", "店舖門面"), rows(list(main, R.id.scenario_list_view)));
    }

    @Test
    public void theAppsOwnLabelsFollowTheChosenLanguage() {
        MainActivity main = fromDrawer(15);
        android.widget.ListView drawer = (android.widget.ListView) main.getFragmentManager()
                .findFragmentById(R.id.navigation_drawer).getView();
        // Each triple is the list row to tap, the expected first drawer label and the expected
        // screen title; running all three checks each label change against a different prior
        // language.
        String[][] choices = {{"0", "主頁", "語言"}, {"2", "主页", "语言"}, {"1", "Home", "Language"}};
        for (String[] choice : choices) {
            tapRow(main, R.id.lang_list, Integer.parseInt(choice[0]));
            assertEquals(choice[1], rows(drawer).get(0));
            assertEquals(choice[2], ((TextView) current(main).getView().findViewById(R.id.lang_title)).getText().toString());
        }
    }

    /**
     * setProgress alone does not invoke the stop-tracking callback, so it is called by hand to
     * imitate the finger lifting, which is the point this test treats as committing the size.
     */
    private static void release(SeekBar seek, int progress) {
        seek.setProgress(progress);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
    }

    @Test
    public void theFontSizeGoesFromTheSmallestToTheLargestAndIsKept() {
        MainActivity main = fromDrawer(16);
        SeekBar seek = (SeekBar) current(main).getView().findViewById(R.id.seek);
        // The bounds come from ViewStyler for the current size index rather than fixed numbers;
        // the 0.01 tolerance absorbs float rounding.
        int index = ViewStyler.getFontSizeIndex(main);
        float min = ViewStyler.getMinSize(main, index);
        float max = ViewStyler.getMaxSize(main, index);
        assertTrue(max > min);

        // Progress 0 must map to the minimum and getMax to the maximum, and the preview text must
        // take the maximum too.
        release(seek, 0);
        assertEquals(min, app().userFontSize, 0.01f);
        release(seek, seek.getMax());
        assertEquals(max, app().userFontSize, 0.01f);
        assertEquals(max, ((TextView) current(main).getView().findViewById(R.id.preview_text)).getTextSize(), 0.01f);

        // After a restart the stored maximum must be reloaded and applied to the home title as
        // well.
        main = startApp();
        acceptReminders(main);
        assertEquals(max, app().userFontSize, 0.01f);
        assertEquals(max, ((TextView) current(main).getView().findViewById(R.id.title_text)).getTextSize(), 0.01f);
    }

    @Test
    public void contactUsAndAboutShowTheirTexts() {
        MainActivity main = fromDrawer(17);
        assertTrue(texts(current(main).getView()).contains("Hotline: 2626 1616"));
        main = fromDrawer(18);
        assertTrue(texts(current(main).getView()).contains("Version 1.0"));
    }
}
