/*
 * Runs the app's home screen: onAttach keeps the host activity, onCreateView inflates the layout,
 * binds every view and takes the shared MWCSGlobal, and onActivityCreated sizes text, fills the
 * three counts, loads keywords into the search adapter, queues unread reminder pages, starts a
 * one-time version check and attaches all listeners. Typing filters the adapter and shows or hides
 * the results panel, and tapping a result calls onItemSelected, which picks a detail fragment from
 * the keyword's type and name. The database held by the global object is opened in onResume and
 * closed in onPause and onDestroy. The searchActive flag follows the results panel through
 * collapseSearch and expandSearch.
 */
package branolor.bd.mwcs.home;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MainTab;
import branolor.bd.mwcs.constant.InfoPage;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.constant.ValidationScheme;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.home.adapter.KeywordAdapter;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.glossary.GlossaryDetailFragment;
import branolor.bd.mwcs.notice.NoticeDetailFragment;
import branolor.bd.mwcs.notice.NoticeListFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureDetailFragment;
import branolor.bd.mwcs.ui.fragment.ProcedureListFragment;
import branolor.bd.mwcs.registers.fragment.RegisterGroupFragment;
import branolor.bd.mwcs.registers.fragment.RegisterInfoFragment;
import branolor.mwcs.fragment.ReminderFragment;
import branolor.bd.mwcs.glossary2.ReferenceListFragment;
import branolor.bd.mwcs.glossary2.MenuFragment;
import branolor.bd.mwcs.glossary2.ValidationSchemeFragment;
import branolor.bd.mwcs.glossary2.VsusListFragment;
import branolor.bd.mwcs.info.links.RelatedLinksFragment;
import branolor.bd.mwcs.model.Keyword;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.category.CategoryFragment;
import branolor.bd.mwcs.search.fragment.ClassListFragment;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.scenario.summary.EnvironmentListFragment;
import branolor.bd.mwcs.scenario.summary.ScenarioFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements WebCallback so it can pass itself to AppUtils.checkVersion; the answer comes back
 * through onDataLoaded.
 */
public class HomeFragment extends Fragment implements WebCallback {
    private TextView titleText;
    private ImageView closeIcon;
    private ImageView searchIcon;
    private ImageView logoIcon;
    private SearchView searchView;
    private TextView subtitleText;
    private LinearLayout scenariosLayout;
    private TextView scenarioText;
    private TextView scenarioCountText;
    private TextView scenarioSubtext;
    private ImageView scenarioIcon;
    private LinearLayout categoriesLayout;
    private TextView categoryText;
    private TextView categoryCountText;
    private TextView categorySubtext;
    private ImageView categoryIcon;
    private LinearLayout itemsLayout;
    private TextView itemText;
    private TextView itemCountText;
    private TextView proceduresLabel;
    private TextView validationLabel;
    private TextView registerLabel;
    private ImageView proceduresIcon;
    private ImageView validationIcon;
    private ImageView registerIcon;
    private Button proceduresButton;
    private Button validationButton;
    private Button registerButton;
    private Button noticesButton;
    private RelativeLayout searchResultsLayout;
    private ListView resultsList;
    private TextView emptyText;

    /**
     * Set in onAttach, which runs before onCreateView, so the appGlobal lookup, the adapter and
     * the MainActivity casts below can all rely on it.
     */
    private Activity activity;
    /**
     * Taken from the application context in onCreateView, or in openDatabase if that has not
     * happened yet; it holds the database, the font sizes, the counts and the read flags that
     * drive this screen.
     */
    private MWCSGlobal appGlobal;

    /**
     * Keywords read from the database once in each onActivityCreated and given to resultsAdapter;
     * onItemSelected reads entries back through the adapter, not through this list.
     */
    private ArrayList<Keyword> items;
    private KeywordAdapter resultsAdapter;

    /**
     * True only between expandSearch and collapseSearch; a query that trims to empty hides the
     * panel but does not clear this flag.
     */
    private boolean searchActive = false;
    /**
     * Read from ViewStyler in onActivityCreated and compared with 3.7 to choose the smaller or
     * larger text sizes.
     */
    private double screenInches = 0;

    /**
     * Puts the screen back in its idle state: the drawer icon returns, the results panel and
     * keyboard go away, and focus leaves the search view. Each step sets a fixed state, so a
     * second call (the focus listener also calls this when focus is lost) gives the same result.
     */
    private void collapseSearch() {
        closeIcon.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
        searchResultsLayout.setVisibility(View.GONE);
        hideKeyboard(getActivity(), searchView.getWindowToken());
        searchView.clearFocus();
        setSearchActive(false);
    }

    /**
     * Shows the results panel and swaps closeIcon for searchIcon. It leaves focus and the keyboard
     * alone; the focus listener handles those.
     */
    private void expandSearch() {
        closeIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        searchResultsLayout.setVisibility(View.VISIBLE);
        setSearchActive(true);
    }

    /**
     * Does nothing when search is already collapsed, so the keyboard and focus are left alone in
     * that case.
     */
    public void collapseSearchIfActive() {
        if (searchActive) {
            collapseSearch();
        }
    }

    /**
     * Does nothing while appGlobal or its database is still null; otherwise it closes the shared
     * database that openDatabase opened.
     */
    public void closeDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.close();
            }
        }
    }

    /**
     * Looks up the input method service from the given context and hides the soft keyboard for
     * that window token with no flags; if the service is missing it does nothing.
     */
    public void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public boolean isSearchActive() {
        return searchActive;
    }

    /**
     * Has three paths. If a database already exists on the global object it is only reopened. If
     * the global is set but has no database, a DatabaseHelper instance is fetched, initialised and
     * opened. If the global is unset it is fetched first and the create path always runs, even if
     * the global already held a database.
     */
    public void openDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.openDatabase();
                return;
            }
        } else {
            // Uses activity, so this path depends on onAttach having run.
            appGlobal = (MWCSGlobal) activity.getApplicationContext();
        }
        //create database and open
        appGlobal.database = DatabaseHelper.getInstance(activity);
        appGlobal.database.initDatabase();
        appGlobal.database.openDatabase();
    }

    /**
     * Turns a tapped search result into navigation. The position indexes the adapter, and the
     * keyword's type is matched against the MainTab values in order; an unknown type or name
     * returns before any transaction is built. Each target gets its own argument keys, spelled
     * "receive…" or "received…" per target, and these must match what the target fragment reads.
     * Every path that navigates replaces R.id.container and adds the "homeFragment" back-stack
     * entry, so Back returns here.
     */
    public void onItemSelected(int position) {
        // Clearing focus first triggers the focus listener, which collapses the search before the
        // screen changes.
        searchView.clearFocus();
        Keyword item = resultsAdapter.getItem(position);
        String type = item.getType();
        FragmentTransaction transaction;
        Fragment fragment;
        Bundle bundle;

        // A scenario result also sets the reset-scenario flag to true.
        if (type.equals(MainTab.SCENARIO.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new EnvironmentListFragment();
            bundle = new Bundle();
            bundle.putString("receiveScenario", item.getName());
            bundle.putString("receiveSearchType", SearchType.SCENARIO_SEARCH.getValue());
            bundle.putBoolean("receivedResetScenarioFlag", true);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.CATEGORY.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new QuestionFragment();
            bundle = new Bundle();
            bundle.putString("receivedTitle", item.getTitle());
            bundle.putString("receivedSearchType", SearchType.CATEGORY_SEARCH.getValue());
            bundle.putString("receivedCategory", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.ITEM.getValue())) {
            // Item names are routed by prefix, tested in the order DEW, MW, PBW. The first match
            // wins, so changing the order could change routing if one prefix begins with another.
            if (item.getName().startsWith(WorkType.DEW.getValue())) {
                transaction = getFragmentManager().beginTransaction();
                fragment = new ItemSummaryFragment();
                bundle = new Bundle();
                bundle.putString("receiveDEWItemName", item.getName());
                bundle.putString("receiveSearchType", SearchType.ITEM_SEARCH.getValue());
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);

            } else if (item.getName().startsWith(WorkType.MW.getValue())) {
                transaction = getFragmentManager().beginTransaction();
                fragment = new MwItemDetailsFragment();
                bundle = new Bundle();
                bundle.putString("receivedMWItemName", item.getName());
                bundle.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);

            } else if (item.getName().startsWith(WorkType.PBW.getValue())) {
                // The PBW branch builds, commits and returns on its own. It reuses the
                // "receivedMWItemName" key and also passes the keyword title as "SUBTITLE".
                String itemName = item.getName();
                transaction = getFragmentManager().beginTransaction();
                Fragment homeItemDetailFragment = new ItemDetailsFragment();

                bundle = new Bundle();
                bundle.putString("receivedMWItemName", itemName);
                bundle.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                bundle.putString("SUBTITLE", item.getTitle());
                homeItemDetailFragment.setArguments(bundle);

                transaction.replace(R.id.container, homeItemDetailFragment);
                transaction.addToBackStack("homeFragment");
                transaction.commit();
                return;
            } else {
                // An item name with none of the three prefixes opens nothing.
                return;
            }

        } else if (type.equals(MainTab.PROCEDURES.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new ProcedureDetailFragment();
            bundle = new Bundle();
            bundle.putString("receiveClassName", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.VALIDATION_SCHEME.getValue())) {
            // Validation schemes are matched by exact name, not by prefix. Each matching branch
            // only creates its fragment and bundle, and the shared lines after the if-chain add
            // the name and install it.
            if (item.getName().equals(ValidationScheme.HMWVS.getValue())) {
                transaction = getFragmentManager().beginTransaction();
                fragment = new ReferenceListFragment();
                bundle = new Bundle();

            } else if (item.getName().equals(ValidationScheme.VSUS.getValue())) {
                transaction = getFragmentManager().beginTransaction();
                fragment = new VsusListFragment();
                bundle = new Bundle();

            } else if (item.getName().equals(ValidationScheme.MAFVS.getValue())) {
                transaction = getFragmentManager().beginTransaction();
                fragment = new MenuFragment();
                bundle = new Bundle();

            } else {
                // Returning here also lets the shared lines below compile, because transaction,
                // fragment and bundle are only definitely assigned on the three matching paths.
                return;
            }

            bundle.putString("receivedItemName", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.REGISTERS.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new RegisterInfoFragment();
            bundle = new Bundle();
            bundle.putString("receivedRegistersName", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.NOTICES.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new NoticeDetailFragment();
            bundle = new Bundle();
            bundle.putString("receivedNoticesName", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.GLOSSARY.getValue())) {
            transaction = getFragmentManager().beginTransaction();
            fragment = new GlossaryDetailFragment();
            bundle = new Bundle();
            bundle.putString("receivedGlossaryName", item.getName());
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);

        } else if (type.equals(MainTab.WEBSITE.getValue())) {
            // A website result ignores the keyword's name and opens the related-links list with no
            // arguments.
            transaction = getFragmentManager().beginTransaction();
            Fragment f = new RelatedLinksFragment();
            transaction.replace(R.id.container, f);
            transaction.addToBackStack("homeFragment");
            transaction.commit();
            return;
        } else {
            return;
        }

        // Shared finish for every branch that falls through the if-chain without returning.
        transaction.addToBackStack("homeFragment");
        transaction.commit();
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
    }

    /**
     * Runs all setup inside one try block. An exception at any step is printed and the steps after
     * it are skipped; for example, if the keyword load fails, none of the listeners get attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            ViewStyler.styleTitle(this, titleText);

            // Text sizes are set in raw pixels from userFontSize. With userFontSize 40 on a screen
            // under 3.7 inches, the main labels get 40 × 0.75 × 0.9 = 27 px and the subtexts 40 ×
            // 0.65 × 0.7 = 18.2 px. On larger screens they get 40 px and 26 px. The subtitle is
            // always 40 × 0.75 = 30 px.
            screenInches = ViewStyler.getScreenInches(activity);
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.75f);
            // The counts come from fields on the global object and are shown through string
            // concatenation, so zero shows as "0".
            scenarioCountText.setText("" + appGlobal.scenarioCount);
            if (screenInches < 3.7) {
                // smaller screens
                scenarioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                scenarioCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                scenarioSubtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.65f * 0.7));
                categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                categoryCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                categorySubtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.65f * 0.7));
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                itemCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));

            } else {
                // larger screens
                scenarioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                scenarioCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                scenarioSubtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.65f);
                categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                categoryCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                categorySubtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.65f);
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                itemCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            }

            categoryCountText.setText("" + appGlobal.categoryItemCount);
            itemCountText.setText("" + appGlobal.itemCount);
            // The shortcut labels and buttons scale from defaultFontSize rather than userFontSize,
            // so they stay the same whatever size the user picks.
            proceduresLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            validationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            registerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            proceduresButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            validationButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            registerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            noticesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

            //prepare search engine
            items = appGlobal.database.getKeywords();
            resultsAdapter = new KeywordAdapter(activity, items);
            resultsList.setAdapter(resultsAdapter);
            resultsList.setEmptyView(emptyText);

            //show the reminder pages that have not been shown yet
            Bundle bundle;
            Fragment fragment;

            // Each unread reminder commits its own replace transaction onto the back stack, in the
            // order welcome, disclaimer, app description. When all three are unread, the app
            // description ends up on top, and Back then reveals the disclaimer, then the welcome
            // page, then this screen. Each reminder is also passed receivedDisableBack set to
            // true.
            if (!appGlobal.isReadWelcome) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                fragment = new ReminderFragment();
                bundle = new Bundle();
                bundle.putString("receivedReminderName", InfoPage.TG_REMINDER.getValue());
                bundle.putBoolean("receivedDisableBack", true);
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("homeFragment");
                transaction.commit();
            }

            if (!appGlobal.isReadDisclaimer) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                fragment = new ReminderFragment();
                bundle = new Bundle();
                bundle.putString("receivedReminderName", InfoPage.DISCLAIMER.getValue());
                bundle.putBoolean("receivedDisableBack", true);
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("homeFragment");
                transaction.commit();
            }

            if (!appGlobal.isReadAppDesc) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                fragment = new ReminderFragment();
                bundle = new Bundle();
                bundle.putString("receivedReminderName", InfoPage.APP_DESC.getValue());
                bundle.putBoolean("receivedDisableBack", true);
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("homeFragment");
                transaction.commit();
            }

            // The flag is set right after the check starts, whatever its result, so the check runs
            // at most once while the global object keeps this flag set.
            if (!appGlobal.isCheckedVersion) {
                AppUtils.checkVersion(activity, this);
                appGlobal.isCheckedVersion = true;
            }

            //click events
            resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onItemSelected(i);
                }
            });

            // Shown while search is collapsed, this icon opens the drawer through MainActivity.
            // The cast assumes the host activity is a MainActivity.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            // Shown only while search is expanded, this icon collapses the search.
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collapseSearch();
                }
            });

            // The hint text is wrapped in a font tag so it renders in a fixed grey.
            searchView.setQueryHint(Html.fromHtml("<font color = #595959>" + getResources().getString(R.string.office_search_hint) + "</font>"));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering already happened as the user typed, so submitting only hides the
                    // keyboard; returning true marks the event as handled.
                    hideKeyboard(getActivity(), searchView.getWindowToken());
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // The filter gets the trimmed query. A query of only spaces trims to "" and
                    // hides the panel directly, without collapseSearch, so the icons and
                    // searchActive stay as they were.
                    resultsAdapter.getFilter().filter(query.trim());
                    if (query.trim().equals("")) {
                        searchResultsLayout.setVisibility(View.GONE);
                    } else {
                        expandSearch();
                    }
                    return true;
                }
            });

            // The three home tiles and the four buttons below open their screens through
            // MainActivity.replaceContentFragment, while search results build their own
            // transactions in onItemSelected.
            scenariosLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
                }
            });

            categoriesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new CategoryFragment());
                }
            });

            itemsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ClassListFragment());
                }
            });

            // Losing focus always collapses the search. Gaining focus shows the keyboard and
            // reopens the panel only when text is present. This check compares the raw query, not
            // the trimmed one, so a query of only spaces does expand the panel on focus.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        collapseSearch();
                    } else {
                        // showKeyboard calls requestFocus, which succeeds because the view already
                        // has focus, and then asks for the soft keyboard.
                        showKeyboard(searchView);
                        if (searchView.getQuery().toString().equals("")) {
                            searchResultsLayout.setVisibility(View.GONE);
                        } else {
                            expandSearch();
                        }
                    }
                }
            });

            proceduresButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ProcedureListFragment());
                }
            });

            validationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ValidationSchemeFragment());
                }
            });

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new RegisterGroupFragment());
                }
            });

            noticesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new NoticeListFragment());
                }
            });

        } catch (Exception e) {
            // The error is only printed; the fragment stays shown with whatever setup finished
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the host activity for later use. The Activity-typed overload is used, which matches
     * the android.app.Fragment base class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Inflates main_fragment without attaching it, looks up every view the other methods use, and
     * styles the search view as soon as it is found. Every later method assumes these fields are
     * set. The global object is fetched here so onActivityCreated can read sizes and counts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);

        titleText = view.findViewById(R.id.title_text);
        closeIcon = view.findViewById(R.id.close_icon);
        searchIcon = view.findViewById(R.id.search_icon);
        logoIcon = view.findViewById(R.id.logo_icon);
        searchView = view.findViewById(R.id.search_layout);
        ViewStyler.styleSearchView(this, searchView);
        subtitleText = view.findViewById(R.id.subtitle);
        scenariosLayout = view.findViewById(R.id.layout_scenarios);
        scenarioText = view.findViewById(R.id.scenario_text);
        scenarioCountText = view.findViewById(R.id.version_num);
        scenarioSubtext = view.findViewById(R.id.subscenario_text);
        scenarioIcon = view.findViewById(R.id.scenario_icon);
        categoriesLayout = view.findViewById(R.id.layout_categories);
        categoryText = view.findViewById(R.id.category_text);
        categoryCountText = view.findViewById(R.id.category_num);
        categorySubtext = view.findViewById(R.id.subitem_text);
        categoryIcon = view.findViewById(R.id.category_icon);
        itemsLayout = view.findViewById(R.id.layout_subitems);
        itemText = view.findViewById(R.id.subitem_text_4);
        itemCountText = view.findViewById(R.id.subitem_num);
        proceduresLabel = view.findViewById(R.id.label_procedures_text);
        validationLabel = view.findViewById(R.id.label_validation_text);
        registerLabel = view.findViewById(R.id.label_register_text);
        proceduresIcon = view.findViewById(R.id.icon_procedures);
        validationIcon = view.findViewById(R.id.icon_validation);
        registerIcon = view.findViewById(R.id.icon_register);
        proceduresButton = view.findViewById(R.id.button_procedures);
        validationButton = view.findViewById(R.id.button_validation);
        registerButton = view.findViewById(R.id.button_register);
        noticesButton = view.findViewById(R.id.button_notices);
        searchResultsLayout = view.findViewById(R.id.search_results_layout);
        resultsList = view.findViewById(R.id.home_search_results);
        emptyText = view.findViewById(R.id.homeEmpty);
        appGlobal = (MWCSGlobal) activity.getApplicationContext();
        return view;
    }

    /**
     * Clears the drawables on the six image views, then closes the shared database through the
     * same null-guarded path as onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoIcon != null) {
            logoIcon.setImageDrawable(null);
        }
        if (scenarioIcon != null) {
            scenarioIcon.setImageDrawable(null);
        }
        if (categoryIcon != null) {
            categoryIcon.setImageDrawable(null);
        }
        if (proceduresIcon != null) {
            proceduresIcon.setImageDrawable(null);
        }
        if (validationIcon != null) {
            validationIcon.setImageDrawable(null);
        }
        if (registerIcon != null) {
            registerIcon.setImageDrawable(null);
        }
        closeDatabase();
    }

    /**
     * Required by WebCallback; this screen does nothing when the callback finishes.
     */
    @Override
    public void onFinished() {
    }

    /**
     * Closes the database whenever the screen leaves the foreground; onResume reopens it, so the
     * two calls come in pairs.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeDatabase();
    }

    /**
     * Reopens or creates the database first, then unlocks the navigation drawer through
     * MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
        ((MainActivity) activity).unlockDrawer();
    }

    /**
     * Asks for the keyboard only if the view accepts focus; otherwise nothing happens.
     */
    public void showKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Receives the result of the version check started in onActivityCreated. The returned map is
     * ignored: on success AppUtils.openNewVersion is called, and on failure nothing happens.
     */
    @Override
    public void onDataLoaded(boolean loadSuccess, Map<String, Object> map) {
        if (loadSuccess) {
            AppUtils.openNewVersion(activity);
        }
    }
}
