/*
 * Walks the scenario-based search. The user picks a scenario and ticks work categories from its
 * environment list. Each category's questions are answered until they lead to one item or to a
 * choice of items. The summed result is then shown with its types, forms and sharing.
 * categoriesOfRenovation, answer and classifiedRenovation build that state in steps, each starting
 * from the one before, so most tests share a single path. Some tests change the database with sql
 * first, to check a percent sign in a question, an extra environment, and how removing a category
 * affects the others.
 */
package branolor.bd.mwcs;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import branolor.bd.mwcs.detail.TextDetailFragment;
import branolor.bd.mwcs.scenario.summary.EnvironmentListFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioBasedSearchSummaryListFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioSearchCategoryFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioSearchSummaryFragment;
import branolor.bd.mwcs.search.DescriptionFragment;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.fragment.MwInfoFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScenarioSearchTest extends AppTestBase {

    // drawer → scenarios → 'Flat renovation' → both work categories ticked → the category list
    private MainActivity categoriesOfRenovation() {
        MainActivity main = fromDrawer(2);
        tapRow(main, R.id.scenario_list_view, 0);
        assertTrue(current(main) instanceof EnvironmentListFragment);
        // Both rows are ticked, the header must count 2, and add_selected_items_button then opens
        // the category list.
        assertEquals(Arrays.asList("Windows", "Drying racks"), rows(list(main, R.id.listView)));
        tapRow(main, R.id.listView, 0);
        tapRow(main, R.id.listView, 1);
        assertTrue(texts(current(main).getView()).contains("2 item(s) selected"));
        click(main, R.id.add_selected_items_button);
        assertTrue(current(main) instanceof ScenarioSearchCategoryFragment);
        return main;
    }

    // opens the questions of a category row, ticks the options at the given list positions, then Next
    private void answer(MainActivity main, int row, int... options) {
        // The left image of a category row opens its QuestionFragment. Option positions must be
        // given in the order the rows appear, since an answer can add later rows.
        clickInRow(main, R.id.lv, row, R.id.leftNameImageView);
        assertTrue(current(main) instanceof QuestionFragment);
        for (int option : options) {
            tapRow(main, R.id.listViewQuestion, option);
        }
        click(main, R.id.buttonNext);
    }

    /**
     * Starts from categoriesOfRenovation. The window answers lead to a single item, while the
     * drying rack answers lead to a choice of two. The first of those is ticked and confirmed, so
     * both categories end up classified.
     */
    private MainActivity classifiedRenovation() {
        MainActivity main = categoriesOfRenovation();
        answer(main, 0, 3, 8);      // window: in an external wall, not larger than 1 m²
        back(main);
        answer(main, 1, 3);         // drying rack: removed, which has two items to choose from
        // cbSelectAction on row 0 picks "Minor works item 2.7" over the DEW choice, and
        // category_next_button returns to the category list.
        clickInRow(main, R.id.category_list_view, 0, R.id.cbSelectAction);
        click(main, R.id.category_next_button);
        return main;
    }

    @Test
    public void aScenarioIsClassifiedAndSummed() {
        MainActivity main = categoriesOfRenovation();
        // Each category row gives two texts, its name and its item number, with "--" until it is
        // classified. btnComplete is disabled while both are unclassified.
        assertEquals(Arrays.asList("Windows", "--", "Drying racks", "--"), rows(list(main, R.id.lv)));
        assertFalse(current(main).getView().findViewById(R.id.btnComplete).isEnabled());

        answer(main, 0, 3, 8);
        // An answer that leads to a single item opens that item's page. Going back shows 3.25
        // filled in.
        assertTrue(current(main) instanceof MwItemDetailsFragment);
        assertTrue(rows(list(main, R.id.itemDetailList)).contains("Installation of a window"));
        back(main);
        assertEquals(Arrays.asList("Windows", "3.25", "Drying racks", "--"), rows(list(main, R.id.lv)));

        answer(main, 1, 3);
        // An answer that leads to two items opens a list to choose from instead, here a minor
        // works item and a DEW item.
        assertTrue(current(main) instanceof ScenarioBasedSearchSummaryListFragment);
        assertEquals(Arrays.asList("Minor works item 2.7", "DEW item 2"), rows(list(main, R.id.category_list_view)));
        clickInRow(main, R.id.category_list_view, 0, R.id.cbSelectAction);
        click(main, R.id.category_next_button);
        assertTrue(current(main) instanceof ScenarioSearchCategoryFragment);
        assertEquals(Arrays.asList("Windows", "3.25", "Drying racks", "2.7"), rows(list(main, R.id.lv)));
        // With both categories classified, btnComplete becomes enabled.
        assertTrue(current(main).getView().findViewById(R.id.btnComplete).isEnabled());

        click(main, R.id.btnAddCategory);
        assertTrue(current(main) instanceof ScenarioSearchSummaryFragment);
        // The summary lists each category with its item, the minor works types A and D, the info
        // links, and the two Class II forms.
        assertEquals(Arrays.asList("Work category", "Windows", "3.25", "Drying racks", "2.7", "Minor works type", "A", "D",
                "How to apply", "Registers", "Form", "Sample", "Share",
                "MW03 MW03 - Commencement of Class II minor works", "MW04 MW04 - Completion of Class II minor works"),
                rows(list(main, R.id.resultList)));
    }

    @Test
    public void theResultOpensTypesHowToApplyRegistersAndShare() {
        MainActivity main = classifiedRenovation();
        click(main, R.id.btnAddCategory);
        ListView result = list(main, R.id.resultList);
        // The row holding infoGrid carries the type buttons and the info links. Child 0 opens Type
        // A, goHomeButton opens text, and goBackButton opens a page that needs a connection.
        int more = rowWith(main, R.id.resultList, R.id.infoGrid);
        android.view.View types = result.getAdapter().getView(more, null, result);
        ((android.view.ViewGroup) types.findViewById(R.id.infoGrid)).getChildAt(0).performClick();
        assertTrue(current(main) instanceof MwInfoFragment);
        assertTrue(texts(current(main).getView()).contains("Type A"));
        back(main);

        clickInRow(main, R.id.resultList, more, R.id.goHomeButton);
        assertTrue(current(main) instanceof TextDetailFragment);
        back(main);

        goOffline();
        clickInRow(main, R.id.resultList, more, R.id.goBackButton);
        assertEquals("No internet connection.", message(latestDialog()));

        // The form row is found by its pdfImageButton. Its playImageButton opens the share dialog,
        // checked here while still offline.
        clickInRow(main, R.id.resultList, rowWith(main, R.id.resultList, R.id.pdfImageButton), R.id.playImageButton);
        AlertDialog share = latestDialog();
        assertTrue(share.isShowing());
        assertEquals("WhatsApp", share.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void aFormWithoutAPdfViewerOffersTheStoreAndWithOneOpensThePdf() {
        MainActivity main = classifiedRenovation();
        click(main, R.id.btnAddCategory);
        // Without a viewer the dialog offers a market: address. After installPdfViewer the same
        // tap starts an application/pdf intent for MW03.pdf.
        clickInRow(main, R.id.resultList, rowWith(main, R.id.resultList, R.id.pdfImageButton), R.id.pdfImageButton);
        AlertDialog dialog = latestDialog();
        assertEquals("No PDF viewer is installed. Install one?", message(dialog));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.adobe.reader", shadowOf(main).getNextStartedActivity().getDataString());

        installPdfViewer(main);
        clickInRow(main, R.id.resultList, rowWith(main, R.id.resultList, R.id.pdfImageButton), R.id.pdfImageButton);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("application/pdf", started.getType());
        assertTrue(started.getDataString().endsWith("MW03.pdf"));
        // the viewer is another app: it gets a content address that it may read, not a file path
        assertEquals("content", started.getData().getScheme());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aRemovedCategoryLeavesTheOthersWhereTheyAre() {
        MainActivity main = categoriesOfRenovation();
        // The right image removes a category after a confirm that names it. The remaining category
        // must move to row 0 and still open its own questions, whose text includes "Erect".
        clickInRow(main, R.id.lv, 0, R.id.rightNameImageView);
        AlertDialog confirm = latestDialog();
        assertEquals("Remove the category \"Windows\"?", message(confirm));
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Drying racks", "--"), rows(list(main, R.id.lv)));
        clickInRow(main, R.id.lv, 0, R.id.leftNameImageView);
        assertTrue(texts(current(main).getView()).contains("Erect"));
    }

    @Test
    public void aQuestionWithAPercentSignIsShown() {
        MainActivity main = categoriesOfRenovation();
        // The title is changed in the table before the questions open. The % must reach the HTML
        // loaded into the question's WebView unchanged, after the bold "Question 1" heading.
        sql("UPDATE Question SET title_en = 'Is the window over 50% of the wall?' WHERE categoryName = 'cat_window' AND queNo = 1");
        clickInRow(main, R.id.lv, 0, R.id.leftNameImageView);
        ListView questions = list(main, R.id.listViewQuestion);
        android.webkit.WebView question = (android.webkit.WebView) questions.getAdapter().getView(
                rowWith(main, R.id.listViewQuestion, R.id.client_web_view), null, questions).findViewById(R.id.client_web_view);
        assertTrue(shadowOf(question).getLastLoadDataWithBaseURL().data.contains("Question 1</b><br/>Is the window over 50% of the wall?"));
    }

    @Test
    public void removingTheOnlyUnclassifiedCategoryLetsTheResultBeShown() {
        MainActivity main = categoriesOfRenovation();
        answer(main, 0, 3, 8);
        back(main);
        // Row 1 is the unclassified drying rack category. Once it is removed only the classified
        // window is left, so both btnComplete and btnAddCategory become enabled.
        clickInRow(main, R.id.lv, 1, R.id.rightNameImageView);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Windows", "3.25"), rows(list(main, R.id.lv)));
        assertTrue(current(main).getView().findViewById(R.id.btnComplete).isEnabled());
        assertTrue(current(main).getView().findViewById(R.id.btnAddCategory).isEnabled());
    }

    @Test
    public void aSelectionKeepsToTheShownEnvironment() {
        MainActivity main = fromDrawer(2);
        // The inserted rows link cat_drying to a second entry besides the one shown. Ticking only
        // row 0 must carry forward Windows alone.
        sql("INSERT INTO Environment VALUES ('renovation', 'balcony', 2, 'Balcony', '露台', '露台')");
        sql("INSERT INTO EnvironmentCategory VALUES ('renovation', 'balcony', 'cat_drying')");
        tapRow(main, R.id.scenario_list_view, 0);
        tapRow(main, R.id.listView, 0);
        click(main, R.id.add_selected_items_button);
        assertEquals(Arrays.asList("Windows", "--"), rows(list(main, R.id.lv)));
    }

    @Test
    public void anAnswerChangedHalfWayDropsTheLaterQuestions() {
        MainActivity main = categoriesOfRenovation();
        clickInRow(main, R.id.lv, 0, R.id.leftNameImageView);
        // Options 3 then 8 grow the list to 9 rows. Picking row 4 instead cuts it back to 5,
        // dropping every row after the changed answer, and Next then opens a DescriptionFragment
        // rather than an item.
        tapRow(main, R.id.listViewQuestion, 3);
        tapRow(main, R.id.listViewQuestion, 8);
        assertEquals(9, list(main, R.id.listViewQuestion).getAdapter().getCount());
        tapRow(main, R.id.listViewQuestion, 4);
        assertEquals(5, list(main, R.id.listViewQuestion).getAdapter().getCount());
        click(main, R.id.buttonNext);
        assertTrue(current(main) instanceof DescriptionFragment);
    }

    @Test
    public void aQuestionPhotoAndAnOptionThumbnailOpenLarger() {
        MainActivity main = categoriesOfRenovation();
        clickInRow(main, R.id.lv, 0, R.id.leftNameImageView);
        // The question photos sit in a ViewPager row. instantiateItem adds page 0 so it can be
        // clicked, which opens ImageDetailFragment with the photo's caption.
        int photos = rowWith(main, R.id.listViewQuestion, R.id.pager);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) list(main, R.id.listViewQuestion)
                .getAdapter().getView(photos, null, list(main, R.id.listViewQuestion)).findViewById(R.id.pager);
        pager.getAdapter().instantiateItem(pager, 0);
        pager.getChildAt(0).performClick();
        idle(10);
        assertTrue(current(main) instanceof branolor.bd.mwcs.detail.ImageDetailFragment);
        assertTrue(texts(current(main).getView()).toString().contains("An external window"));

        // an option's thumbnail is tappable only when its picture decodes
        back(main);
        ListView options = list(main, R.id.listViewQuestion);
        boolean tapped = false;
        // Rows are built one by one until a thumbnail takes the click. performClick returns true
        // only when a click listener ran, so thumbnails without one are passed over.
        for (int i = 0; i < options.getAdapter().getCount() && !tapped; i++) {
            android.view.View thumbnail = options.getAdapter().getView(i, null, options).findViewById(R.id.icon);
            tapped = thumbnail != null && thumbnail.performClick();
        }
        assertTrue(tapped);
        idle(10);
        assertTrue(current(main) instanceof branolor.bd.mwcs.detail.ImageDetailFragment);
    }

    @Test
    public void aPreviousSelectionIsClearedOnlyAfterAsking() {
        MainActivity main = categoriesOfRenovation();
        // Opening the scenario list directly keeps the selection made by categoriesOfRenovation.
        // Picking a scenario again must therefore ask first: the negative button keeps the 2
        // selected, and the positive one starts over at the empty prompt.
        main.replaceContentFragment(new branolor.bd.mwcs.scenario.summary.ScenarioFragment());
        tapRow(main, R.id.scenario_list_view, 0);
        AlertDialog dialog = latestDialog();
        assertEquals("Your previous selection will be cleared. Continue?", message(dialog));
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(texts(current(main).getView()).contains("2 item(s) selected"));
        main.replaceContentFragment(new branolor.bd.mwcs.scenario.summary.ScenarioFragment());
        tapRow(main, R.id.scenario_list_view, 0);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(texts(current(main).getView()).contains("Please select the relevant works"));
    }
}
