/*
 * Runs a step-by-step questionnaire for a category, optionally inside a scenario. Question and
 * option entries loaded from the database are shown in one list, grouped into per-question
 * sections, and the user picks one option per question in order. Each pick is saved as a temporary
 * answer, removes every later question, and appends the questions that the chosen option leads to.
 * entries, sections and selections are kept in step, and Next is enabled only when every section
 * has a pick. Next looks up what the last pick leads to and stacks a detail, description or
 * result-list fragment on top of this one.
 */
package branolor.bd.mwcs.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.MwItemKind;
import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.DetailedItem;
import branolor.bd.mwcs.model.ItemStyle;
import branolor.bd.mwcs.model.NumberList;
import branolor.bd.mwcs.model.OptionItem;
import branolor.bd.mwcs.model.SectionItem;
import branolor.bd.mwcs.model.TypedItem;
import branolor.bd.mwcs.data.question.Classified;
import branolor.bd.mwcs.search.adapter2.OptionListAdapter;
import branolor.bd.mwcs.f.callback.Callback;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.category.ResultListFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioBasedSearchSummaryListFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.LocaleUtils;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class QuestionFragment extends Fragment implements WebCallback,
        MessageCallback, Callback {

    private MWCSGlobal app;
    private OptionListAdapter adapter;
    /**
     * Flat list shown by the adapter, mixing question and option entries. sections and selections
     * hold positions into it, so every change to it must be followed by buildSections.
     */
    private ArrayList<Classified> entries;
    /**
     * One NumberList per question, in order. count holds the entry position of the question, and
     * ids holds the positions of its OPTION entries.
     */
    private ArrayList<NumberList> sections;
    /**
     * Selection i is the pick for section i: order is its entry position, label is the question
     * number, and code is the option number.
     */
    private ArrayList<SectionItem> selections;
    private DialogHelper dialogHelper;
    private AlertDialog errorDialog, warningDialog, confirmDialog;
    private Activity activity;
    private ImageView homeButton, backButton, searchButton;
    private TextView titleView, subtitleView;
    private Button nextButton;
    private ListView listView;
    private String title = "", searchType = "", scenario = "", category = "";
    private String subtitle = "";
    private ItemStyle selectedCategory;
    /**
     * Set when the keep-answers dialog is shown and cleared when its result arrives, so onResume
     * can show the dialog again after onPause has dismissed it.
     */
    private boolean reloadPending = false;

    private void updateNextButton() {
        // Equal sizes mean every listed question has a pick. With an empty list both sizes are 0,
        // so Next is enabled.
        if (sections.size() == selections.size()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    private void loadSelectedList() {
        // Questions are loaded into a new list that then replaces the contents of entries,
        // starting from question "1" with the same arguments loadUnselectedList uses.
        ArrayList<Classified> savedEntries = new ArrayList<>();
        app.database.loadQuestions(scenario, category, "1", savedEntries, 1);

        entries.clear();
        entries.addAll(savedEntries);

        buildSections();

        // Rebuilds selections from saved answers. In each section, the first option with a
        // non-empty selected answer supplies the answer value. The scan from that option onward
        // then finds the OPTION entry of the same question whose option number equals that value,
        // and that entry's position k becomes the selection's order.
        for (int i = 0; i < sections.size(); i++) {
            NumberList section = sections.get(i);
            ArrayList<Integer> options = section.getIds();
            if (options.size() > 0) {
                for (int n = 0; n < options.size(); n++) {
                    int optionId = options.get(n);
                    DetailedItem item = (DetailedItem) entries.get(optionId);
                    if (!item.getSelectedAnswer().equals("")) {
                        for (int k = optionId; k < entries.size(); k++) {
                            Classified classified = entries.get(k);
                            if (classified.getCategory().equals(
                                    QuestionPart.OPTION)) {
                                DetailedItem entry = (DetailedItem) entries
                                        .get(k);
                                if (entry.getQueNo().equals(item.getQueNo())
                                        && entry.getOptionNo().equals(
                                        item.getSelectedAnswer())) {
                                    SectionItem selection = new SectionItem();
                                    selection.setOrder(k);
                                    selection.setLabel(item.getQueNo());
                                    selection.setCode(item.getSelectedAnswer());
                                    selections.add(selection);
                                    break;
                                }
                            }
                        }
                        // Only the first answered option of a section is used, even when the scan
                        // found no matching entry.
                        break;
                    }
                }
            }
        }

        // The adapter is rebuilt with the restored selections; Next is enabled only if every
        // section got a selection.
        adapter = new OptionListAdapter(activity, entries, this,
                getActivity().getResources());
        adapter.setSelections(selections);
        listView.setAdapter(adapter);
        updateNextButton();
    }

    private void loadUnselectedList() {
        // Temporary category answers are deleted with "0" as the cutoff. The questions are then
        // appended to entries without clearing it first, unlike in loadSelectedList.
        app.database.deleteTempCategoryAnswersAfter(category, "0");

        app.database.loadQuestions(scenario, category,
                "1", entries, 1);

        buildSections();

        adapter = new OptionListAdapter(this.getActivity(), entries, this,
                getActivity().getResources());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        updateNextButton();
    }

    /**
     * Handles a list tap. Only OPTION entries whose previous question is answered are accepted.
     * For those, the section's old pick is cleared, the new one is saved and recorded, later
     * questions are replaced by the follow-ups, and the adapter is refreshed. Taps on any other
     * entry do nothing, not even a Next update.
     */
    private void onOptionClicked(int index) {
        Classified classified = entries.get(index);
        // The category test runs first, so hasPreviousAnswer, which casts to DetailedItem, only
        // ever sees option entries.
        if (classified.getCategory().equals(QuestionPart.OPTION)
                && hasPreviousAnswer(index)) {
            // code is the 1-based question number, so question 2 maps to sections[1]. A number
            // beyond sections.size() skips the update but still reaches updateNextButton.
            int questionIndex = classified.getCode();
            int arrayIndex = questionIndex - 1;
            if (questionIndex <= sections.size()) {
                NumberList section = sections.get(arrayIndex);
                ArrayList<Integer> options = section.getIds();
                // Clears the selected answer on every option of this question, so only the new
                // pick carries one.
                for (int value : options) {
                    DetailedItem entry = (DetailedItem) entries.get(value);
                    entry.setSelectedAnswer("");
                }

                DetailedItem item = (DetailedItem) classified;

                if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                    app.database.saveTempScenarioAnswer(scenario, category,
                            item.getQueNo(), item.getOptionNo());
                } else if (searchType.equals(SearchType.CATEGORY_SEARCH
                        .getValue())) {
                    app.database.saveTempCategoryAnswer(category, item.getQueNo(),
                            item.getOptionNo());
                }

                item.setSelectedAnswer(item.getOptionNo());

                SectionItem selection = new SectionItem();
                selection.setOrder(index);
                selection.setLabel(item.getQueNo());
                selection.setCode(item.getOptionNo());
                // set replaces an earlier pick for this question; add records a question that had
                // no pick yet.
                if (arrayIndex < selections.size()) {
                    selections.set(arrayIndex, selection);
                } else {
                    selections.add(selection);
                }

                // This must run after selections is updated, because it trims selections to
                // arrayIndex + 1 items, which keeps the pick just made.
                reloadChildren(arrayIndex, index);

                // The adapter is refilled from entries because reloadChildren has changed that
                // list.
                adapter.clearEntries();
                adapter.setItems(entries);
                adapter.setSelections(selections);
                adapter.notifyDataSetChanged();

                if (questionIndex < sections.size()) {
                    NumberList nextSection = sections.get(questionIndex);
                    if (nextSection.getCount() > 0) {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }

            updateNextButton();
        }
    }

    /**
     * Groups entries into sections in one pass. A change in getCode() closes the current section
     * and starts a new one. A question entry raises the running question number and stores its
     * position as count, and OPTION entries add their position to ids. For example, [Q1, O1, O1,
     * Q2, O2] gives {count 0, ids [1,2]} and {count 3, ids [4]}. The final section is added only
     * when the last entry is an OPTION entry.
     */
    private void buildSections() {
        sections.clear();
        int questionIndex = 0;
        NumberList section = null;
        ArrayList<Integer> options = null;
        for (int i = 0; i < entries.size(); i++) {
            Classified classified = entries.get(i);
            boolean isQuestion = classified instanceof TypedItem;
            boolean isOption = classified instanceof DetailedItem;
            if (!isQuestion && !isOption) {
                continue;
            }
            // A question's code equals the next question number, and its options share that code,
            // so the options stay in the section the question opened.
            if (classified.getCode() != questionIndex) {
                // Nothing is closed before the first question, while section is still null.
                if (questionIndex > 0) {
                    section.setIds(options);
                    sections.add(section);
                }
                section = new NumberList();
                options = new ArrayList<>();
            }
            if (isQuestion) {
                questionIndex++;
                section.setCount(i);
            } else if (isOption) {
                if (classified.getCategory().equals(QuestionPart.OPTION)) {
                    options.add(i);
                    if (i == entries.size() - 1) {
                        section.setIds(options);
                        sections.add(section);
                    }
                }
            }
        }
    }

    /**
     * Returns true for options of question 1. For question n > 1, it returns true only if some
     * option of question n-1 has a non-empty selected answer; for example, an option of question 3
     * checks sections[1]. Codes below 1 return false.
     */
    private boolean hasPreviousAnswer(int index) {
        boolean isAvailable = false;
        DetailedItem classified = (DetailedItem) entries.get(index);
        if (classified.getCode() == 1) {
            isAvailable = true;
        } else {
            if (classified.getCode() > 1) {
                int questionIndex = classified.getCode() - 1;
                int arrayIndex = questionIndex - 1;
                NumberList section = sections.get(arrayIndex);
                for (int i = 0; i < section.getIds().size(); i++) {
                    DetailedItem item = (DetailedItem) entries.get(section
                            .getIds().get(i));
                    if (!item.getSelectedAnswer().equals("")) {
                        isAvailable = true;
                        break;
                    }
                }
            }
        }
        return isAvailable;
    }

    // Navigation
    private void showConfirmDialog() {
        // Open dialogs are closed first. The result of this dialog is handled in onDataLoaded,
        // which loads either a fresh list or a restored one.
        dismissDialogs();

        String message = getString(R.string.answers_kept);
        confirmDialog = dialogHelper.createConfirmDialog(activity, "",
                message, getString(R.string.confirm_positive), getString(R.string.confirm_negative),
                null);
        confirmDialog.show();

        // Stays true until onDataLoaded handles the dialog's result.
        reloadPending = true;
    }

    private void openNextPage() {
        // Routing uses only the last pick; with no selections, nothing happens.
        if (selections.size() > 0) {
            SectionItem lastSelection = selections.get(selections.size() - 1);

            // Exactly one option item means a direct result. Any other count, including zero,
            // opens a result list.
            ArrayList<OptionItem> selectedOptions = app.database.getOptionItems(
                    category, lastSelection.getLabel(),
                    lastSelection.getCode());
            FragmentTransaction transaction = null;
            Fragment fragment = null;
            if (selectedOptions.size() == 1) {
                OptionItem optionItem = selectedOptions.get(0);
                String itemName = optionItem.getItemName();
                // For scenario search, an MW_ITEM result is stored as the scenario's temporary
                // item; any other result type clears that item with "" and shows the option's
                // description.
                if (optionItem.getResultType().equals(MwItemKind.MW_ITEM.getValue())) {
                    if (searchType.equals(SearchType.SCENARIO_SEARCH
                            .getValue())) {
                        app.database.updateTempScenarioItem(scenario, category,
                                itemName);
                    }

                    // The two item screens use differently named argument keys ("receive..."
                    // versus "received..."), so the keys must match what the target fragment
                    // reads.
                    if (optionItem.getItemClass().equals(
                            MwClass.DEW.getValue())) {
                        transaction = getFragmentManager().beginTransaction();
                        fragment = new ItemSummaryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("receiveDEWItemName", itemName);
                        bundle.putString("receiveSearchType", searchType);
                        if (searchType.equals(SearchType.SCENARIO_SEARCH
                                .getValue())) {
                            bundle.putBoolean("receiveBackToScenarioResult",
                                    true);
                        }
                        fragment.setArguments(bundle);
                    } else {
                        transaction = getFragmentManager().beginTransaction();
                        fragment = new MwItemDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("receivedMWItemName", itemName);
                        bundle.putString("receivedSearchType", searchType);
                        if (searchType.equals(SearchType.SCENARIO_SEARCH
                                .getValue())) {
                            bundle.putBoolean("receivedBackToScenarioResult",
                                    true);
                        }
                        fragment.setArguments(bundle);
                    }
                } else {
                    if (searchType.equals(SearchType.SCENARIO_SEARCH
                            .getValue())) {
                        app.database.updateTempScenarioItem(scenario, category, "");
                    }

                    transaction = getFragmentManager().beginTransaction();
                    // No subtitle argument is passed, so DescriptionFragment shows an empty
                    // subtitle, and its back button routes by the same search type.
                    fragment = new DescriptionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receivedTitle", title);
                    bundle.putString("receivedSearchType", searchType);
                    bundle.putString("receivedDescription",
                            optionItem.getDescription());
                    fragment.setArguments(bundle);
                }
            } else {
                // If searchType matches neither value, transaction stays null and nothing opens.
                if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                    transaction = getFragmentManager().beginTransaction();
                    fragment = new ScenarioBasedSearchSummaryListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receiveTitle", title);
                    bundle.putString("receiveSubTitle", subtitle);
                    bundle.putString("receiveScenario", scenario);
                    bundle.putString("receiveCategory", category);
                    bundle.putString("receiveQueNo", lastSelection.getLabel());
                    bundle.putString("receiveOptionNo", lastSelection.getCode());
                    fragment.setArguments(bundle);
                } else if (searchType.equals(SearchType.CATEGORY_SEARCH
                        .getValue())) {
                    transaction = getFragmentManager().beginTransaction();
                    fragment = new ResultListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receiveTitle", title);
                    bundle.putString("receiveSubTitle", subtitle);
                    bundle.putString("receiveCategory", category);
                    bundle.putString("receiveQueNo", lastSelection.getLabel());
                    bundle.putString("receiveOptionNo", lastSelection.getCode());
                    fragment.setArguments(bundle);
                }
            }

            if (transaction != null && fragment != null) {
                // add, rather than replace, keeps this fragment and its list underneath, and the
                // "questionFragment" back stack entry lets popBackStack return here.
                transaction.add(R.id.container, fragment);
                transaction.addToBackStack("questionFragment");
                transaction.commit();
            }
        }
    }

    // Helper
    private void reloadChildren(int arrayIndex, int entryIndex) {
        // Replaces everything after the picked question. entries is cut back to the position of
        // the next question and selections to arrayIndex + 1 items, then the follow-up questions
        // are appended and sections rebuilt. Example: with three sections, a pick in section 0,
        // and the next question at entry 3 of 8, five entries and two selections are removed.
        if (arrayIndex >= sections.size()) {
            return;
        }

        // thisPosition is the array index of the next section; nextPosition is the 1-based number
        // given to the first follow-up question.
        int thisPosition = arrayIndex + 1;
        int nextPosition = arrayIndex + 2;
        // When the pick is in the last section, nothing is removed and the follow-ups are simply
        // appended.
        if (thisPosition < sections.size()) {
            NumberList nextSection = sections.get(thisPosition);
            int entryMaxIndex = nextSection.getCount();
            int entrySize = entries.size();
            // Removes from the end entrySize - entryMaxIndex times, leaving entries 0 to
            // entryMaxIndex - 1.
            for (int i = entryMaxIndex; i < entrySize; i++) {
                entries.remove(entries.size() - 1);
            }
            int selectionSize = selections.size();
            for (int i = thisPosition; i < selectionSize; i++) {
                selections.remove(selections.size() - 1);
            }
        }

        ArrayList<Classified> extraEntries = new ArrayList<>();
        // entryIndex lies before the next question's position, so this entry survives the
        // truncation.
        DetailedItem item = (DetailedItem) entries.get(entryIndex);
        // queNo must be empty or numeric text; any other text makes parseInt throw
        // NumberFormatException.
        if (!item.getQueNo().equals("") && Integer.parseInt(item.getQueNo()) > 0) {
            // Stored answers after this question are deleted before the follow-ups are loaded.
            if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                app.database.deleteTempScenarioAnswersAfter(scenario, category,
                        item.getQueNo());
            } else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())) {
                app.database.deleteTempCategoryAnswersAfter(category, item.getQueNo());
            }

            // Follow-ups are loaded from the option's next question number, and their numbering
            // continues at nextPosition.
            app.database.loadQuestions(scenario, category, item.getNextQueNo(),
                    extraEntries, nextPosition);
            entries.addAll(extraEntries);

            // Rebuilt because the appended entries form new sections.
            buildSections();
        }
    }

    private void dismissDialogs() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
    }

    // Database
    public void openDatabase() {
        // Same three cases as in DescriptionFragment. A new helper is created and initialised only
        // when app was null or had no helper; otherwise the existing helper is reopened.
        if (app == null) {
            app = (MWCSGlobal) activity.getApplicationContext();
        } else if (app.database != null) {
            app.database.openDatabase();
            return;
        }
        app.database = DatabaseHelper.getInstance(activity);
        app.database.initDatabase();
    }

    public void closeDatabase() {
        if (app != null && app.database != null) {
            app.database.close();
        }
    }

    // Lifecycle
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container,
                false);

        // Check if TalkBack is enabled
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isTalkBackEnabled = accessibilityManager.isEnabled();
        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();


        titleView = (TextView) view.findViewById(R.id.textViewTitle);
        subtitleView = (TextView) view.findViewById(R.id.textViewSubtitle);
        homeButton = (ImageView) view.findViewById(R.id.imageViewIconHome);
        backButton = (ImageView) view.findViewById(R.id.imageViewIconBack);
        searchButton = (ImageView) view.findViewById(R.id.imageViewIconSearch);
        listView = (ListView) view.findViewById(R.id.listViewQuestion);
        nextButton = (Button) view.findViewById(R.id.buttonNext);

        app = (MWCSGlobal) activity.getApplicationContext();
        // Runs before onActivityCreated reads any strings for the subtitle and dialogs.
        LocaleUtils.setLocale(getResources(), app.currentLanguage);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            openDatabase();

            Bundle args = getArguments();
            if (args != null) {
                if (args.getString("receivedTitle") != null) {
                    title = args.getString("receivedTitle");
                }
                if (args.getString("receivedSearchType") != null) {
                    searchType = args.getString("receivedSearchType");
                }
                if (args.getString("receivedScenario") != null) {
                    scenario = args.getString("receivedScenario");
                }
                if (args.getString("receivedCategory") != null) {
                    category = args.getString("receivedCategory");
                }
            }

            dialogHelper = new DialogHelper(this);

            titleView.setText(title);
            ViewStyler.styleTitle(this, titleView);

            // Subtitle
            selectedCategory = app.database.getCategory(category);
            // Stored in the field because it is passed on to the result-list screens.
            subtitle = getString(R.string.question_category_prefix)
                    + selectedCategory.getTitle();
            subtitleView.setText(subtitle);

            // Font Size
            float fontSize = app.userFontSize;
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            // List
            entries = new ArrayList<>();
            sections = new ArrayList<>();
            selections = new ArrayList<>();
            nextButton.setEnabled(false);

            // Scenario searches always restore saved answers. Category searches ask first when
            // temporary answers exist and otherwise start empty. Any other search type loads
            // nothing.
            if (searchType.equals(SearchType.SCENARIO_SEARCH.getValue())) {
                loadSelectedList();
            } else if (searchType.equals(SearchType.CATEGORY_SEARCH.getValue())) {
                if (app.database.hasTempCategoryAnswers(category)) {
                    showConfirmDialog();
                } else {
                    loadUnselectedList();
                }
            }

            // Event Listening
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    onOptionClicked(position);
                }
            });
            nextButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openNextPage();
                }
            });
            homeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });
            searchButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restarts the matching search from its start screen by replacing the content;
                    // other search types do nothing.
                    if (searchType.equals(SearchType.SCENARIO_SEARCH
                            .getValue())) {
                        ((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
                    } else if (searchType.equals(SearchType.CATEGORY_SEARCH
                            .getValue())) {
                        ((MainActivity) activity)
                                .replaceContentFragment(new CategoryFragment());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception ends setup early, so listeners after the failing step are never
            // attached.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        openDatabase();
        // onPause dismissed the dialog, so it is shown again while its result is still pending.
        if (reloadPending) {
            showConfirmDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    // Listener
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    // WebCallback
    @Override
    public void onFinished() {
        // The confirm and warning dialogs are dismissed too, but only when an error dialog has
        // been created.
        if (errorDialog != null) {
            dismissDialogs();
        }
    }

    @Override
    public void onNoPdfViewer() {
        String message = getString(R.string.no_pdf_viewer);
        warningDialog = dialogHelper.createConfirmDialog(activity, "", message,
                getString(R.string.pdf_install), getString(R.string.pdf_cancel), null);
        warningDialog.show();
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> data) {
        // A showing PDF warning takes precedence, and success starts the viewer install.
        // Otherwise, once the keep-answers dialog exists, success reloads through
        // loadUnselectedList, which deletes temporary category answers, failure reloads through
        // loadSelectedList, and reloadPending is cleared.
        if (warningDialog != null && warningDialog.isShowing()) {
            if (success) {
                AppUtils.installPdfViewer(activity);
            }
        } else if (confirmDialog != null) {
            if (success) {
                loadUnselectedList();
            } else {
                loadSelectedList();
            }
            reloadPending = false;
        }
    }

    // MessageCallback
    @Override
    public void showMessage(String message) {
        errorDialog = dialogHelper.createMessageDialog(activity, message,
                getString(R.string.alert_ok));
        errorDialog.show();
    }

    // Callback
    @Override
    public void accept(String caption, String image) {
        // Opens the image detail screen on top of this fragment, using the same "questionFragment"
        // back stack name as openNextPage so that back returns to the question list.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receivedCaption", caption);
        bundle.putString("receivedImage", image);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack("questionFragment");
        transaction.commit();
    }
}
