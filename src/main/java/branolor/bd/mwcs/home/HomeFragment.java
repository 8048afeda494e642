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
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class HomeFragment extends Fragment implements WebCallback {
    private TextView titleText;
    private ImageView closeIcon;
    private ImageView searchIcon;
    private ImageView logoIcon;
    private SearchView searchView;
    private TextView subtitleText;
    private LinearLayout layoutOne;
    private TextView headerText;
    private TextView versionText;
    private TextView subheaderText;
    private ImageView iconFirst;
    private LinearLayout layoutTwo;
    private TextView captionOne;
    private TextView countOne;
    private TextView captionTwo;
    private ImageView iconSixth;
    private LinearLayout layoutThree;
    private TextView captionThree;
    private TextView countTwo;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private ImageView iconFifth;
    private ImageView iconThird;
    private ImageView iconFourth;
    private Button buttonFirst;
    private Button buttonSecond;
    private Button buttonThird;
    private Button buttonFourth;
    private RelativeLayout searchResultsLayout;
    private ListView resultsList;
    private TextView emptyText;

    private Activity activity;
    private MWCSGlobal appGlobal;

    private ArrayList<Keyword> items;
    private KeywordAdapter resultsAdapter;

    private boolean searchActive = false;
    private double screenInches = 0;

    private void collapseSearch() {
        closeIcon.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
        searchResultsLayout.setVisibility(View.GONE);
        hideKeyboard(getActivity(), searchView.getWindowToken());
        searchView.clearFocus();
        setSearchActive(false);
    }

    private void expandSearch() {
        closeIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        searchResultsLayout.setVisibility(View.VISIBLE);
        setSearchActive(true);
    }

    public void collapseSearchIfActive() {
        if (searchActive) {
            collapseSearch();
        }
    }

    public void closeDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.close();
            }
        }
    }

    public void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public boolean isSearchActive() {
        return searchActive;
    }

    public void openDatabase() {
        if (appGlobal != null) {
            if (appGlobal.database != null) {
                appGlobal.database.openDatabase();
                return;
            }
        } else {
            appGlobal = (MWCSGlobal) activity.getApplicationContext();
        }
        //create database and open
        appGlobal.database = DatabaseHelper.getInstance(activity);
        appGlobal.database.initDatabase();
        appGlobal.database.openDatabase();
    }

    public void onItemSelected(int position) {
        searchView.clearFocus();
        Keyword item = resultsAdapter.getItem(position);
        String type = item.getType();
        FragmentTransaction transaction;
        android.app.Fragment fragment;
        Bundle bundle;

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
            transaction = getFragmentManager().beginTransaction();
            Fragment f = new RelatedLinksFragment();
            transaction.replace(R.id.container, f);
            transaction.addToBackStack("homeFragment");
            transaction.commit();
            return;
        } else {
            return;
        }

        transaction.addToBackStack("homeFragment");
        transaction.commit();
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            ViewStyler.styleTitle(this, titleText);

            screenInches = ViewStyler.getScreenInches(activity);
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.75f);
            versionText.setText("" + appGlobal.scenarioCount);
            if (screenInches < 3.7) {
                // smaller screens
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                subheaderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.65f * 0.7));
                captionOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                countOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                captionTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.65f * 0.7));
                captionThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));
                countTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (appGlobal.userFontSize * 0.75f * 0.9));

            } else {
                // larger screens
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                subheaderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.65f);
                captionOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                countOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                captionTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize * 0.65f);
                captionThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                countTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
            }

            countOne.setText("" + appGlobal.categoryItemCount);
            countTwo.setText("" + appGlobal.itemCount);
            labelOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            labelTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            labelThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            buttonFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            buttonSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            buttonThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            buttonFourth.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize * 0.65f);
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

            //prepare search engine
            items = appGlobal.database.getKeywords();
            resultsAdapter = new KeywordAdapter(activity, items);
            resultsList.setAdapter(resultsAdapter);
            resultsList.setEmptyView(emptyText);
            new DialogHelper(this);

            //show the reminder pages that have not been shown yet
            Bundle bundle;
            android.app.Fragment fragment;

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

            if (!appGlobal.isCheckedVersion) {
                AppUtils.loadData(activity, this);
                appGlobal.isCheckedVersion = true;
            }

            //click events
            resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onItemSelected(i);
                }
            });

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collapseSearch();
                }
            });

            searchView.setQueryHint(Html.fromHtml("<font color = #595959>" + getResources().getString(R.string.office_search_hint) + "</font>"));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    hideKeyboard(getActivity(), searchView.getWindowToken());
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    resultsAdapter.getFilter().filter(query.toString().trim());
                    if (query.toString().trim().equals("")) {
                        searchResultsLayout.setVisibility(View.GONE);
                    } else {
                        expandSearch();
                    }
                    return true;
                }
            });

            layoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
                }
            });

            layoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new CategoryFragment());
                }
            });

            layoutThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ClassListFragment());
                }
            });

            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        collapseSearch();
                    } else {
                        showKeyboard(searchView);
                        if (searchView.getQuery().toString().equals("")) {
                            searchResultsLayout.setVisibility(View.GONE);
                        } else {
                            expandSearch();
                        }
                    }
                }
            });

            buttonFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ProcedureListFragment());
                }
            });

            buttonSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new ValidationSchemeFragment());
                }
            });

            buttonThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new RegisterGroupFragment());
                }
            });

            buttonFourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).replaceContentFragment(new NoticeListFragment());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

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
        layoutOne = view.findViewById(R.id.layout_scenarios);
        headerText = view.findViewById(R.id.scenario_text);
        versionText = view.findViewById(R.id.version_num);
        subheaderText = view.findViewById(R.id.subscenario_text);
        iconFirst = view.findViewById(R.id.scenario_icon);
        layoutTwo = view.findViewById(R.id.layout_categories);
        captionOne = view.findViewById(R.id.category_text);
        countOne = view.findViewById(R.id.category_num);
        captionTwo = view.findViewById(R.id.subitem_text);
        iconSixth = view.findViewById(R.id.category_icon);
        layoutThree = view.findViewById(R.id.layout_subitems);
        captionThree = view.findViewById(R.id.subitem_text_4);
        countTwo = view.findViewById(R.id.subitem_num);
        labelOne = view.findViewById(R.id.label_procedures_text);
        labelTwo = view.findViewById(R.id.label_validation_text);
        labelThree = view.findViewById(R.id.label_register_text);
        iconFifth = view.findViewById(R.id.icon_procedures);
        iconThird = view.findViewById(R.id.icon_validation);
        iconFourth = view.findViewById(R.id.icon_register);
        buttonFirst = view.findViewById(R.id.button_procedures);
        buttonSecond = view.findViewById(R.id.button_validation);
        buttonThird = view.findViewById(R.id.button_register);
        buttonFourth = view.findViewById(R.id.button_notices);
        searchResultsLayout = view.findViewById(R.id.search_results_layout);
        resultsList = view.findViewById(R.id.home_search_results);
        emptyText = view.findViewById(R.id.homeEmpty);
        appGlobal = (MWCSGlobal) activity.getApplicationContext();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoIcon != null) {
            logoIcon.setImageDrawable(null);
        }
        if (iconFirst != null) {
            iconFirst.setImageDrawable(null);
        }
        if (iconSixth != null) {
            iconSixth.setImageDrawable(null);
        }
        if (iconFifth != null) {
            iconFifth.setImageDrawable(null);
        }
        if (iconThird != null) {
            iconThird.setImageDrawable(null);
        }
        if (iconFourth != null) {
            iconFourth.setImageDrawable(null);
        }
        closeDatabase();
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onPause() {
        super.onPause();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
        ((MainActivity) activity).unlockDrawer();
    }

    public void showKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public void onDataLoaded(boolean loadSuccess, Map<String, Object> map) {
        if (loadSuccess) {
            AppUtils.showLoadedData(activity);
        }
    }
}
