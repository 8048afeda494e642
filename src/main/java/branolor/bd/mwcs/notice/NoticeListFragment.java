package branolor.bd.mwcs.notice;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Notice;
import branolor.bd.mwcs.ui.adapter.ProcedureAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

/**
 * The {@code NoticeListFragment} class represents the Notice List Page View.
 */
public class NoticeListFragment extends Fragment {
    /**
     * Views are bound in onCreateView and used from onActivityCreated, which runs after it.
     */
    private ImageView menuButton;
    private TextView titleView, headerView;
    private Activity activity;
    private MWCSGlobal app;
    private ArrayList<Notice> noticeItems;
    private ProcedureAdapter adapter;
    private ListView listView;
    /**
     *
     * Method to close database connection
     */
    public void closeDatabase() {
        // Nothing is closed until the application object and its helper are set. Closing here
        // affects every screen that shares the helper.
        if (app != null && app.database != null)
            app.database.close();
    }

    /**
     *
     * Method to open database connection
     */
    public void openDatabase() {
        // Reopens the shared helper, or creates and initialises the singleton from activity when
        // it is missing.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            app = (MWCSGlobal) activity.getApplicationContext();
            app.database = DatabaseHelper.getInstance(activity);
            app.database.initDatabase();
        }
    }

    /**
     * The method that opens the detail page of the selected notice
     * @param index The selected Notices Index
     */
    protected void openNotice(final int index) {
        // Fetched first, so an out-of-range index throws before any transaction is begun.
        Notice notice = noticeItems.get(index);
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        Fragment detailFragment;
        Bundle bundle;
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        detailFragment = new NoticeDetailFragment();
        bundle = new Bundle();
        // The notice name is the key that NoticeDetailFragment passes to getNotice.
        bundle.putString("receivedNoticesName", notice.getName());
        detailFragment.setArguments(bundle);
        // The fragment is added, not replaced, so this list stays underneath and shows again when
        // the detail page is popped.
        fragmentTransaction.add(R.id.container, detailFragment);
        fragmentTransaction.addToBackStack("noticesFragment");
        fragmentTransaction.commit();

    }

    /**
     * Method called when the {@code Activity} is created
     * @param inState The saved state {@link Bundle}
     */
    @Override
    public void onActivityCreated(Bundle inState) {
        try {
            super.onActivityCreated(inState);
            openDatabase();

            ViewStyler.styleTitle(NoticeListFragment.this, titleView);
            // Only the subtitle is sized from userFontSize, in raw pixels. The title gets its
            // style from ViewStyler.
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            noticeItems = new ArrayList<Notice>();
            // This replaces the empty list from the line above with whatever getNotices returns.
            noticeItems = app.database.getNotices();
            // ProcedureAdapter is reused here to show notice rows.
            adapter = new ProcedureAdapter(activity, noticeItems);
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        final int id, long arg3) {
                    // Clears accessibility focus from the tapped row before the detail page opens.
                    // That page then sends its own focus event.
                    v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,null);
                    // The parameter named id is the clicked row's position, used directly as an
                    // index into noticeItems.
                    openNotice(id);
                }
            });

            menuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((MainActivity) activity).openDrawer();
                }
            });

        } catch (final Exception e) {
            // A failure here leaves the list without an adapter or listeners, and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Method called when {@code NoticeListFragment} is added to the parent {@code Activity}
     *
     * @param a The parent {@code Activity} of this class
     */
    @Override
    public void onAttach(final Activity a) {
        super.onAttach(a);
        activity = a;
    }

    /**
     * Method called when {@code NoticeListFragment} is created
     *
     * @param inflater
     *            The {@link LayoutInflater} object of the {@link View}
     * @param container
     *            The {@link ViewGroup} object of the {@link View}
     * @param savedInstanceState
     *            The {@link Bundle} object of the {@link View}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View vw = inflater.inflate(R.layout.notice_list, container, false);
        titleView = (TextView) vw.findViewById(R.id.noticeListTitle);
        menuButton = (ImageView) vw.findViewById(R.id.noticeListMenuButton);
        headerView = (TextView) vw.findViewById(R.id.noticeListSubTitle);

        // initiate the global variable for the fragment
        app = (MWCSGlobal) activity.getApplicationContext();

        listView = (ListView) vw.findViewById(R.id.notice_list);

        return vw;
    }

    /**
     * Method called when {@code NoticeListFragment} is destroyed
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    /**
     * Method called when {@code NoticeListFragment} is paused or focus is shifted to another application
     *
     */
    @Override
    public void onPause() {
        super.onPause();
        // This page has no dialogs, so there is nothing to dismiss before closing.
        closeDatabase();
    }

    /**
     * Method called when {@code NoticeListFragment} is resuming or the focus is back again
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

}
