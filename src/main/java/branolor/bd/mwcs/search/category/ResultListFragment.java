/*
 * Lists the items that match a category, question number and option number passed in the
 * arguments, and opens a detail screen for the item the user picks. onActivityCreated reads those
 * values and the titles, queries the shared database with them, and binds the result to an
 * ItemAdapter. Both a list click and the adapter's ItemSelectListener callback lead to openItem.
 * The fragment passes itself to a DialogHelper and implements MessageCallback and WebCallback, so
 * it shows message and PDF prompt dialogs and starts a viewer install when a load succeeds. In
 * onPause it dismisses its dialogs and closes the shared database, and onResume reopens the
 * database.
 */
package branolor.bd.mwcs.search.category;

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
import branolor.bd.mwcs.search.adapter3.ItemAdapter;
import branolor.bd.mwcs.search.adapter.callback.ItemSelectListener;
import branolor.bd.mwcs.search.fragment.MwItemDetailsFragment;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class ResultListFragment extends Fragment implements ItemSelectListener, MessageCallback, WebCallback {
    /**
     * Each of these defaults to an empty string and keeps that value when its argument key is
     * missing, so the query never receives null from them.
     */
    private String title = "";
    private String subtitle = "";
    private String category = "";
    private String queNo = "";
    private String optionNo = "";
    private Activity activity;
    private MWCSGlobal app;
    private TextView headerView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView homeButton;
    private TextView emptyView;
    private ListView listView;
    private ItemAdapter adapter;
    /**
     * progressDialog holds the latest dialog from showMessage, and defaultDialog holds the latest
     * PDF prompt. Each field keeps only the most recent one.
     */
    private AlertDialog progressDialog;
    private DialogHelper dialogHelper;
    private AlertDialog defaultDialog;
    private ArrayList<OptionItem> items;

    /**
     * Dismisses both stored dialogs when present and is called from onPause.
     */
    private void dismissDialogs() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.defaultDialog != null) {
            this.defaultDialog.dismiss();
        }
    }

    /**
     * Reached through the ItemSelectListener given to ItemAdapter. It ends in the same openItem as
     * a row click.
     */
    @Override
    public void onItemSelected(int index) {
        openItem(index);
    }

    /**
     * Pops the top back stack entry directly, while the back button goes through
     * MainActivity.onBackPressed.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * With no app or no database this does nothing, so it is safe to call from both onPause and
     * onDestroy.
     */
    public void closeDatabase() {
        if (this.app != null && this.app.database != null) {
            this.app.database.close();
        }
    }

    // Reopens the shared database, creating it when none exists yet.
    public void openDatabase() {
        // If app is set and already holds a database, it is reopened and the method returns.
        // Otherwise app is fetched from the activity if missing, and a helper from
        // DatabaseHelper.getInstance is stored and initialised.
        if (this.app != null) {
            if (this.app.database != null) {
                this.app.database.openDatabase();
                return;
            }
        } else {
            this.app = (MWCSGlobal) this.activity.getApplicationContext();
        }
        this.app.database = DatabaseHelper.getInstance(this.activity);
        this.app.database.initDatabase();
    }

    @Override
    public void onFinished() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        } else if (this.defaultDialog != null) {
            this.defaultDialog.dismiss();
        }
    }

    /**
     * index must be valid for items. Items whose class equals the DEW value open
     * ItemSummaryFragment, and all others open MwItemDetailsFragment. The bundle keys are spelled
     * differently in the two branches (receiveDEWItemName and receiveSearchType versus
     * receivedMWItemName and receivedSearchType) and are passed as written.
     */
    protected void openItem(int index) {
        if (this.items.get(index).getItemClass().equals(MwClass.DEW.getValue())) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment dewFragment = new ItemSummaryFragment();
            String dewItemName = this.items.get(index).getItemName();
            Bundle bundle = new Bundle();
            bundle.putString("receiveDEWItemName", dewItemName);
            bundle.putString("receiveSearchType", SearchType.CATEGORY_SEARCH.getValue());
            dewFragment.setArguments(bundle);
            // The detail screen is added on top, so this list stays beneath it and the back stack
            // entry returns to it. The return stops the MW branch from also running.
            ft.add(R.id.container, dewFragment);
            ft.addToBackStack("categoryBasedSearchResultListFragment");
            ft.commit();
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment mwFragment = new MwItemDetailsFragment();
        String itemNo = this.items.get(index).getItemName();
        Bundle bundle = new Bundle();
        bundle.putString("receivedMWItemName", itemNo);
        bundle.putString("receivedSearchType", SearchType.CATEGORY_SEARCH.getValue());
        mwFragment.setArguments(bundle);
        ft.add(R.id.container, mwFragment);
        ft.addToBackStack("categoryBasedSearchResultListFragment");
        ft.commit();
    }

    @Override
    public void onNoPdfViewer() {
        // Builds a confirm dialog with an empty title, the PDF prompt text, and continue and close
        // labels. The last argument is passed as null.
        this.defaultDialog = this.dialogHelper.createConfirmDialog(this.activity, "", getString(R.string.PDF_POPUP),
                getString(R.string.CONTINUE), getString(R.string.CLOSE), null);
        this.defaultDialog.show();
    }

    @Override
    public void onDataLoaded(boolean success, Map<String, Object> data) {
        // Only a successful load starts the PDF viewer install. A failed load does nothing.
        if (success) AppUtils.installPdfViewer(activity);
    }

    @Override
    public void showMessage(String message) {
        // Stored in progressDialog so onFinished and dismissDialogs can close it.
        this.progressDialog = this.dialogHelper.createMessageDialog(this.activity, message, getString(R.string.CANCEL));
        this.progressDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            // Each value is read only when its key is present, so a missing bundle or key keeps
            // the empty default. These keys use the receive prefix, for example receiveCategory.
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("receiveTitle") != null) {
                    this.title = bundle.getString("receiveTitle");
                }

                if (bundle.getString("receiveSubTitle") != null) {
                    this.subtitle = bundle.getString("receiveSubTitle");
                }

                if (bundle.getString("receiveCategory") != null) {
                    this.category = bundle.getString("receiveCategory");
                }

                if (bundle.getString("receiveQueNo") != null) {
                    this.queNo = bundle.getString("receiveQueNo");
                }

                if (bundle.getString("receiveOptionNo") != null) {
                    this.optionNo = bundle.getString("receiveOptionNo");
                }
            }

            // This method never calls openDatabase, so app.database must already be set. Otherwise
            // the exception is caught and the rest of setup is skipped.
            this.items = this.app.database.getOptionItems(this.category, this.queNo, this.optionNo);

            this.titleView.setText(this.title);
            this.subtitleView.setText(this.subtitle);

            ViewStyler.styleTitle(this, this.titleView);
            this.headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
            this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
            this.emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

            this.adapter = new ItemAdapter(this.activity, this.items, this);
            // dialogHelper is created only here, so showMessage and onNoPdfViewer depend on this
            // step having run.
            this.dialogHelper = new DialogHelper(this);

            this.listView.setAdapter(this.adapter);
            // The list shows this view in place of rows whenever the adapter has no items.
            this.listView.setEmptyView(this.emptyView);

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ResultListFragment.this.openItem(position);
                }
            });

            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) ResultListFragment.this.activity).onBackPressed();
                }
            });

            // Close pops the back stack itself instead of going through the activity.
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResultListFragment.this.goBack();
                }
            });

            // Home swaps the content for a new CategoryFragment through MainActivity.
            this.homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) ResultListFragment.this.activity).replaceContentFragment(new CategoryFragment());
                }
            });
        } catch (Exception e) {
            // Any failure is printed and the rest of setup is skipped.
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
        // app is set before onActivityCreated, which reads the font size and database from it.
        this.app = (MWCSGlobal) this.activity.getApplicationContext();
        View view = inflater.inflate(R.layout.fragment_item_category_result_list, container, false);

        this.headerView = (TextView) view.findViewById(R.id.actionInfo);
        this.titleView = (TextView) view.findViewById(R.id.resultTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.resultSubTitle);
        this.backButton = (ImageView) view.findViewById(R.id.resultBack);
        this.closeButton = (ImageView) view.findViewById(R.id.close);
        this.homeButton = (ImageView) view.findViewById(R.id.home);
        this.emptyView = (TextView) view.findViewById(R.id.empty);
        this.listView = (ListView) view.findViewById(R.id.listView_model_show);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dialogs are dismissed before the database closes, so they do not stay open while the
        // fragment is paused.
        dismissDialogs();
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the database that onPause closed.
        openDatabase();
    }
}
