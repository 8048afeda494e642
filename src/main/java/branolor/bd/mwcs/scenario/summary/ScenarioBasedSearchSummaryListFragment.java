/*
 * Shows the option items for one scenario category as a list, lets the user pick one and saves
 * that pick as the scenario's temporary item. The fragment arguments choose which items the shared
 * database helper returns. onAttach stores the activity, onCreateView finds the views, and
 * onActivityCreated loads the data, restores any earlier pick and wires the buttons. The adapter
 * gets this fragment as its listener, and its callbacks lead to selecting a row or opening that
 * row's details. The database is closed on pause and destroy and reopened on resume, so each
 * onPause is matched by reopenDatabase in onResume.
 */
package branolor.bd.mwcs.scenario.summary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.OptionItem;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.adapter2.ScenarioCategoryAdapter;
import branolor.bd.mwcs.adapter2.page.view.callback.BoolIntListener;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class ScenarioBasedSearchSummaryListFragment extends Fragment implements BoolIntListener, MessageCallback, WebCallback {
    private DialogHelper dialogHelper;
    private String title = "";
    private String subTitle = "";
    private String scenario = "";
    private String queNo = "";
    private String optionNo = "";
    private String category = "";
    private TextView headerText;
    private TextView subTitleText;
    private TextView titleText;
    private TextView captionText;
    private ImageView backButton;
    private ImageView homeButton;
    private ImageView summaryButton;
    private TextView emptyView;
    private ListView listView;
    private Button nextButton;
    private ScenarioCategoryAdapter adapter;
    private ArrayList<OptionItem> optionItems;
    /**
     * Holds -1 while nothing is selected. confirmSelection uses it as a list index, and the next
     * button, which calls it, is enabled by selectItem only when this is zero or more.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private MWCSGlobal global;
    private AlertDialog messageDialog;
    private AlertDialog pdfDialog;

    /**
     * Runs on pause so that neither dialog is still showing over a paused fragment. Either field
     * may still be null if that dialog was never created.
     */
    private void dismissDialogs() {
        if (this.messageDialog != null) {
            this.messageDialog.dismiss();
        }
        if (this.pdfDialog != null) {
            this.pdfDialog.dismiss();
        }
    }

    /**
     * Disables next first and re-enables it only for a real row. For example, selectItem(2)
     * highlights row 2 and enables next, while selectItem(-1) clears the highlight and leaves next
     * disabled.
     */
    private void selectItem(int position) {
        this.nextButton.setEnabled(false);
        this.selectedPosition = position;
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        if (this.selectedPosition >= 0) {
            this.nextButton.setEnabled(true);
        }
    }

    /**
     * DEW-class items open an ItemSummaryFragment, and all other items open an
     * MwItemDetailsFragment. The two screens read different argument keys ("receive…" and
     * "received…"), so each key must match the spelling its receiver expects.
     */
    protected void openItemDetails(int position) {
        FragmentTransaction beginTransaction;
        Fragment itemSummaryFragment;
        Bundle bundle;
        String value;
        String str;
        if (this.optionItems.get(position).getItemClass().equals(MwClass.DEW.getValue())) {
            beginTransaction = getFragmentManager().beginTransaction();
            itemSummaryFragment = new ItemSummaryFragment();
            String itemName = this.optionItems.get(position).getItemName();
            bundle = new Bundle();
            bundle.putString("receiveDEWItemName", itemName);
            value = SearchType.SCENARIO_SEARCH.getValue();
            str = "receiveSearchType";
        } else {
            beginTransaction = getFragmentManager().beginTransaction();
            itemSummaryFragment = new MwItemDetailsFragment();
            String itemName = this.optionItems.get(position).getItemName();
            bundle = new Bundle();
            bundle.putString("receivedMWItemName", itemName);
            value = SearchType.SCENARIO_SEARCH.getValue();
            str = "receivedSearchType";
        }
        // Both branches pass the scenario-search type, under the key spelling chosen for that
        // branch.
        bundle.putString(str, value);
        itemSummaryFragment.setArguments(bundle);
        // add, not replace, leaves this list fragment under the details screen, so going back
        // returns to the same list and selection.
        beginTransaction.add(R.id.container, itemSummaryFragment);
        beginTransaction.addToBackStack("scenarioBasedSearchResultListFragment");
        beginTransaction.commit();
    }

    /**
     * Saves the selected item's name for the current scenario and category; onActivityCreated
     * reads that record later to restore the highlight. It then pops the back stack back through
     * the summary entry.
     */
    public void confirmSelection() {
        String itemName = this.optionItems.get(this.selectedPosition).getItemName();
        this.global.database.updateTempScenarioItem(this.scenario, this.category, itemName);
        getFragmentManager().popBackStack("scenarioBasedSearchSummaryListFragment", 1);
    }

    // Flag 1 pops the summary entry itself as well (inclusive)
    public void closeSummary() {
        getFragmentManager().popBackStack("scenarioBasedSearchSummaryListFragment", 1);
    }

    /**
     * Both null checks are needed because the lifecycle calls this, and global is only set once
     * onCreateView has run.
     */
    public void closeDatabase() {
        MWCSGlobal mWCSGlobal = this.global;
        if (mWCSGlobal != null && mWCSGlobal.database != null) {
            this.global.database.close();
        }
    }

    @Override
    public void onFinished() {
        // Dismisses only one dialog per call: the message dialog if one was created, otherwise the
        // PDF dialog.
        AlertDialog alertDialog = this.messageDialog;
        if (alertDialog == null) {
            alertDialog = this.pdfDialog;
            if (alertDialog == null) {
                return;
            }
        }
        alertDialog.dismiss();
    }

    /**
     * Three cases. If the global and its database both exist, the database is just reopened. If
     * the global is missing, it is fetched from the application context and a database instance is
     * obtained and initialised. If the global exists but its database is null, the code falls
     * through to get the instance and initialise it.
     */
    public void reopenDatabase() {
        MWCSGlobal mWCSGlobal = this.global;
        if (mWCSGlobal != null) {
            DatabaseHelper databaseHelper = mWCSGlobal.database;
            if (databaseHelper != null) {
                databaseHelper.openDatabase();
                return;
            }
        } else {
            mWCSGlobal = (MWCSGlobal) this.activity.getApplicationContext();
            this.global = mWCSGlobal;
        }
        mWCSGlobal.database = DatabaseHelper.getInstance(this.activity);
        this.global.database.initDatabase();
    }

    @Override
    public void onItemDetailRequested(int position) {
        openItemDetails(position);
    }

    @Override
    public void onNextButtonStateChanged(boolean enabled) {
        this.nextButton.setEnabled(enabled);
    }

    @Override
    public void onItemSelected(int position) {
        selectItem(position);
    }

    /**
     * Each argument replaces its default of "" only when it is present. The whole setup sits in
     * one try block, so any exception is printed and the remaining steps (adapter, listeners) are
     * skipped.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        try {
            super.onActivityCreated(bundle);
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.getString("receiveTitle") != null) {
                    this.title = arguments.getString("receiveTitle");
                }
                if (arguments.getString("receiveSubTitle") != null) {
                    this.subTitle = arguments.getString("receiveSubTitle");
                }
                if (arguments.getString("receiveScenario") != null) {
                    this.scenario = arguments.getString("receiveScenario");
                }
                if (arguments.getString("receiveCategory") != null) {
                    this.category = arguments.getString("receiveCategory");
                }
                if (arguments.getString("receiveQueNo") != null) {
                    this.queNo = arguments.getString("receiveQueNo");
                }
                if (arguments.getString("receiveOptionNo") != null) {
                    this.optionNo = arguments.getString("receiveOptionNo");
                }
            }
            // Items are looked up by category, question number and option number, all taken from
            // the arguments above.
            this.optionItems = this.global.database.getOptionItems(this.category, this.queNo, this.optionNo);
            this.titleText.setText(this.title);
            this.subTitleText.setText(this.subTitle);
            ViewStyler.styleTitle(this, this.titleText);
            this.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.global.userFontSize);
            this.subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.global.userFontSize);
            this.emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.global.userFontSize);
            // The caption is drawn at 90% of the user font size. For example, 40 px gives 36 px.
            this.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (this.global.userFontSize * 0.9d));
            this.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.global.userFontSize);
            // Next starts disabled and becomes enabled only if the loop below restores an earlier
            // pick.
            this.nextButton.setEnabled(false);
            this.adapter = new ScenarioCategoryAdapter(this.activity, this.optionItems, this);
            this.dialogHelper = new DialogHelper(this);
            this.listView.setAdapter(this.adapter);
            this.listView.setEmptyView(this.emptyView);
            // Selects the first item whose name equals the stored temporary item. If no name
            // matches, nothing is selected.
            String tempScenarioItemName = this.global.database.getTempScenarioItemName(this.scenario, this.category);
            int i = 0;
            while (true) {
                if (i >= this.optionItems.size()) {
                    break;
                } else if (tempScenarioItemName.equals(this.optionItems.get(i).getItemName())) {
                    selectItem(i);
                    break;
                } else {
                    i++;
                }
            }
            // Tapping a row opens its details. Selection reaches this fragment only through the
            // adapter's onItemSelected callback.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ScenarioBasedSearchSummaryListFragment.this.openItemDetails(position);
                }
            });
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) ScenarioBasedSearchSummaryListFragment.this.activity).onBackPressed();
                }
            });
            this.homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ScenarioBasedSearchSummaryListFragment.this.closeSummary();
                }
            });
            // Switches the content to the scenario screen instead of adding it on top of this one.
            this.summaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) ScenarioBasedSearchSummaryListFragment.this.activity).replaceContentFragment(new ScenarioFragment());
                }
            });
            // Next is enabled only after a selection, so confirmSelection normally has a valid
            // index.
            this.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ScenarioBasedSearchSummaryListFragment.this.confirmSelection();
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast works only when the application object is an MWCSGlobal.
        this.global = (MWCSGlobal) this.activity.getApplicationContext();
        View inflate = layoutInflater.inflate(R.layout.fragment_category_header_view, viewGroup, false);
        this.headerText = (TextView) inflate.findViewById(R.id.category_page_header);
        this.titleText = (TextView) inflate.findViewById(R.id.category_page_title);
        this.subTitleText = (TextView) inflate.findViewById(R.id.category_page_sub_title);
        this.backButton = (ImageView) inflate.findViewById(R.id.category_header_back_button);
        this.homeButton = (ImageView) inflate.findViewById(R.id.category_header_home_button);
        this.summaryButton = (ImageView) inflate.findViewById(R.id.category_header_summary_button);
        this.emptyView = (TextView) inflate.findViewById(R.id.category_empty_view);
        this.listView = (ListView) inflate.findViewById(R.id.category_list_view);
        this.captionText = (TextView) inflate.findViewById(R.id.scenario_based_search_result_list_intro);
        this.nextButton = (Button) inflate.findViewById(R.id.category_next_button);
        return inflate;
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> map) {
        // A failed load is ignored. Only success starts the PDF viewer install.
        if (success) AppUtils.installPdfViewer(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    @Override
    public void onNoPdfViewer() {
        // The confirm dialog has an empty title and a null last argument. It is stored in a field
        // so that onPause and onFinished can dismiss it.
        this.pdfDialog = this.dialogHelper.createConfirmDialog(this.activity, "", getString(R.string.alert_no_pdf_app_msg_hint), getString(R.string.alert_msg_pdf_market), getString(R.string.cancel), null);
        this.pdfDialog.show();
    }

    @Override
    public void onPause() {
        // Dialogs are closed before the database, so the fragment pauses with nothing showing.
        super.onPause();
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the closeDatabase call in onPause.
        reopenDatabase();
    }

    @Override
    public void showMessage(String str) {
        // The message dialog is kept in a field so that onPause or onFinished can dismiss it
        // later.
        this.messageDialog = this.dialogHelper.createMessageDialog(this.activity, str, getString(R.string.alert_msg_connect));
        this.messageDialog.show();
    }
}
