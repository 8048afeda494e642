/*
 * Builds a menu list from database rows and fixed HTML rows, and turns each tap into a navigation
 * step or a section toggle. onAttach keeps the host activity, onCreate opens the shared database,
 * reads the "receivedItemName" argument, loads the matching record and assembles the rows for
 * FormListAdapter, onCreateView inflates the layout, and onActivityCreated binds the adapter and
 * click listeners. A tap goes through openItemAt, which maps fixed adapter positions to
 * ItemListFragment, ItemDetailsFragment, HmwvsListFragment or HmwvsDetailFragment transactions, or
 * expands and collapses adapter sections. The database is opened in onCreate and onResume and
 * closed in onPause and onDestroy. Share, PDF and message callbacks create dialogs that are kept
 * in fields so dismissDialogs can close them.
 */
package branolor.bd.mwcs.glossary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.adapter.FormListAdapter;
import branolor.bd.mwcs.adapters.callback.SelectionListener;
import branolor.bd.mwcs.model.DetailsLink;
import branolor.bd.mwcs.model.FourPartRecord;
import branolor.bd.mwcs.model.InfoRow;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.data.question.TextSource;
import branolor.bd.mwcs.search.fragment.ItemDetailsFragment;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class MenuFragment extends Fragment implements
        MessageCallback, SelectionListener, ItemListener, WebCallback {
    // items for the list
    private ArrayList<TextSource> items;
    // adapter for the list
    private FormListAdapter adapter;
    /**
     * Application object that holds the shared database helper; it is assigned in openDatabase
     * when still null, and again in onCreateView.
     */
    private MWCSGlobal appGlobal;
    private ListView listView;
    /**
     * Keeps its initial value when the "receivedItemName" argument is absent, and that value is
     * then passed to getValidationScheme.
     */
    private String itemName = "";
    /**
     * Record loaded in onCreate. Its short title fills the header and is passed on to
     * HmwvsDetailFragment, and its details URL goes into the final DetailsLink row.
     */
    private FourPartRecord itemDetail;
    /**
     * Found in onCreateView and given a click listener in onActivityCreated; it opens the drawer
     * rather than popping the back stack.
     */
    private ImageView backButton;
    /**
     * Found in onCreateView; its click listener calls goBack.
     */
    private ImageView closeButton;
    /**
     * Header text view, filled with the record's short title in onActivityCreated.
     */
    private TextView titleView;

    // classes for working with dialog boxes
    // alert dialog
    private AlertDialog alertDialog;

    /**
     * Holds the latest message dialog shown for a failure, such as a PDF error or a missing
     * WhatsApp install; onFinished dismisses it before alertDialog.
     */
    private AlertDialog errorDialog;
    /**
     * Holds the no-PDF-reader prompt; onDataLoaded checks it against null to decide whether to
     * install a PDF viewer.
     */
    private AlertDialog infoDialog;
    /**
     * Share dialog created by ShareHelper in onShareForm.
     */
    private Dialog dialog;
    // dialog helper
    private DialogHelper helper;

    // checks for a network connection

    private ArrayList<ListItem> firstSections;
    /**
     * Rows read with getMafvsItems(-1), appended after the table-of-contents info row.
     */
    private ArrayList<ListItem> lastSections;

    /**
     * Host activity saved in onAttach, used as the context for dialogs, helpers, the database and
     * the application object.
     */
    private Activity activity;
    /**
     * Created in onCreate with this fragment as its listener, so share choices come back through
     * the onShare callbacks.
     */
    private ShareHelper shareHelper;
    /**
     * Inflated layout returned from onCreateView; the view fields are looked up from it.
     */
    private View rootView;

    /**
     * Dismisses each of the four dialog fields that is non-null. The fields are not reset
     * afterwards, so a later call reaches the same dialog objects again.
     */
    private void dismissDialogs() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        if (infoDialog != null) {
            infoDialog.dismiss();
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Keeps the created share dialog in the dialog field so that dismissDialogs can close it after
     * a share or a cancel.
     */
    @Override
    public void onShareForm(Person item) {
        dialog = shareHelper.createShareDialog(item);
    }

    /**
     * Shows the error text in a one-button dialog; it is stored in errorDialog, replacing any
     * earlier reference.
     */
    @Override
    public void onPdfError(String error) {
        errorDialog = helper.createMessageDialog(activity, error,
                getString(R.string.ok));
        errorDialog.show();
    }

    /**
     * Asks the user to confirm with yes and no buttons and a null final argument. Keeping it in
     * infoDialog is what later lets onDataLoaded start the PDF viewer install.
     */
    @Override
    public void onNoPdfReader() {
        infoDialog = helper.createConfirmDialog(activity, "",
                getString(R.string.confirm_cancel_download),
                getString(R.string.yes), getString(R.string.no), null);
        infoDialog.show();
    }

    /**
     * Pops the most recent back-stack entry; each transaction in openItemAt adds one under
     * "MAFVSFragment", so this returns to the previous screen.
     */
    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Both null checks let this run from onPause or onDestroy even if openDatabase never
     * completed.
     */
    public void closeDatabase() {
        if (appGlobal != null) {
            if (null != appGlobal.database) {
                appGlobal.database.close();
            }
        }
    }

    /**
     * Only one dialog is dismissed, and errorDialog takes precedence: once it has been created,
     * alertDialog is not dismissed here.
     */
    @Override
    public void onFinished() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        } else if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Checks connectivity before the install check. Only a successful share dismisses the open
     * dialogs; a missing app is reported in errorDialog and being offline in alertDialog.
     */
    @Override
    public void onShareViaWhatsApp(Person item) {
        if (NetworkChecker.isOnline(activity)) {
            if (AppUtils.isAppInstalled(activity,
                    ExternalApp.WHATSAPP.getValue())) {
                ShareHelper.shareViaWhatsApp(activity, item);
                dismissDialogs();
            } else {
                // alert the user that WhatsApp needs to be installed
                errorDialog = helper.createMessageDialog(activity,
                        getString(R.string.install_whatsapp),
                        getString(R.string.ok));
                errorDialog.show();
            }

        } else {
            // alert the user that an internet connection is needed
            alertDialog = helper.createMessageDialog(activity,
                    getString(R.string.app_is_offline),
                    getString(R.string.ok));
            alertDialog.show();
        }
    }

    /**
     * Has two paths. When the application object and its database already exist, the helper is
     * reopened and the method returns. Otherwise the application object is fetched if needed, and
     * the singleton helper is obtained and initialised. Example: on first creation appGlobal is
     * still null because onCreateView has not run, so the second path is taken; on a resume after
     * onPause both are set, so openDatabase is called.
     */
    public void openDatabase() {
        if (appGlobal != null) {
            if (null != appGlobal.database) {
                appGlobal.database.openDatabase(); //  init sqlite here
                return;
            }
        } else {
            // app global
            appGlobal = (MWCSGlobal) activity.getApplicationContext();
        }
        // Reached when appGlobal was null on entry, or when it existed but had no database yet.
        appGlobal.database = DatabaseHelper.getInstance(activity);
        appGlobal.database.initDatabase(); // init sqlite here
    }

    /**
     * Unlike the WhatsApp path there is no install check; only connectivity is tested before
     * handing the person to ShareHelper.share.
     */
    @Override
    public void onShareToOthers(Person item) {
        if (NetworkChecker.isOnline(activity)) {
            ShareHelper.share(activity, item);
            dismissDialogs();
        } else {
            // alert the user that an
            // internet connection is needed
            alertDialog = helper.createMessageDialog(activity,
                    getString(R.string.app_is_offline),
                    getString(R.string.ok));
            alertDialog.show();
        }
    }

    @Override
    public void onNoPdfViewer() {
        
    }

    /**
     * Positions are adapter indices and are matched against fixed numbers. Header rows 6, 9, 12,
     * 16, 20, 24 and 27 toggle adapter sections 4, 5, 6, 7, 9, 11 and 12. The rows under them open
     * ItemListFragment with a numeric SECTION code, or ItemDetailsFragment with a fixed item name
     * and ITEM_SEARCH. Child subtitles join the parent and child titles. Example: a tap at 14
     * reads its parent at 12, builds "Parent >\nChild" and passes SECTION 102. Any other position
     * falls through to the type check at the end.
     */
    protected void openItemAt(int position) {
        // Both positions open the same list screen with a fixed item name; they differ only in the
        // scroll hint added below.
        if (position == 1 || position == 2) {
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new HmwvsListFragment();
            Bundle b2;
            b2 = new Bundle();
            b2.putString("receivedItemName", "flowchartValidation");
            // Only position 2 sets SCROLL_TO, so the opened list receives the extra flag.
            if (position == 2) b2.putString("SCROLL_TO", "X");
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            // replace removes this fragment's view from the container, and the back-stack entry
            // lets goBack or the back key bring it back.
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 4) {
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemListFragment();
            Bundle b2 = new Bundle();
            ListItem listItem = (ListItem)adapter.getItem(position);
            b2.putString("SUBTITLE", listItem.getTitle());
            b2.putInt("SECTION", 100);
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 5) {
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemDetailsFragment();
            ListItem listItem = (ListItem)adapter.getItem(position);
            Bundle b2 = new Bundle();
            b2.putString("receivedMWItemName", "mw1.14");
            b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
            b2.putString("SUBTITLE", listItem.getTitle());
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 7 || position == 8) {
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemListFragment();
            Bundle b2 = new Bundle();
            ListItem listItem = (ListItem)adapter.getItem(position);
            String summary;
            // Parent title, " >", a line break and the child title. Example: parent "A" and child
            // "B" give "A >\nB".
            summary = ((ListItem)adapter.getItem(6)).getTitle();
            summary += " >\n";
            summary += listItem.getTitle();
            b2.putString("SUBTITLE", summary);
            if (position == 8) b2.putInt("SECTION", 2101);
            else b2.putInt("SECTION", 101);
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 28 || position == 29) {
            ListItem listItemParent = (ListItem)adapter.getItem(27);
            if (position == 28) {
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemListFragment();
                Bundle b2 = new Bundle();
                ListItem listItem = (ListItem)adapter.getItem(position);
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putInt("SECTION", 107);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            } else {
                ListItem listItem = (ListItem)adapter.getItem(position);
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemDetailsFragment();
                Bundle b2 = new Bundle();
                b2.putString("receivedMWItemName", "mw3.48");
                b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            }
        } else if (position == 25 || position == 26) {
            ListItem listItemParent = (ListItem)adapter.getItem(24);
            if (position == 25) {
                ListItem listItem = (ListItem)adapter.getItem(position);
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemDetailsFragment();
                Bundle b2 = new Bundle();
                b2.putString("receivedMWItemName", "mw2.44");
                b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            } else {
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemListFragment();
                Bundle b2 = new Bundle();
                ListItem listItem = (ListItem)adapter.getItem(position);
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putInt("SECTION", 106);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            }
        } else if (position == 23) {
            ListItem listItem = (ListItem)adapter.getItem(position);
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemDetailsFragment();
            Bundle b2 = new Bundle();
            b2.putString("receivedMWItemName", "mw2.43");
            b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
            b2.putString("SUBTITLE", listItem.getTitle());
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 21 || position == 22) {
            ListItem listItemParent = (ListItem)adapter.getItem(20);
            String mwItemName;
            if (position == 21) mwItemName = "mw1.27";
            else mwItemName = "mw3.25";
            ListItem listItem = (ListItem)adapter.getItem(position);
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemDetailsFragment();
            Bundle b2 = new Bundle();
            b2.putString("receivedMWItemName", mwItemName);
            b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
            String summary;
            summary = listItemParent.getTitle();
            summary += " >\n";
            summary += listItem.getTitle();
            b2.putString("SUBTITLE", summary);
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 19) {
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemListFragment();
            Bundle b2 = new Bundle();
            ListItem listItem = (ListItem)adapter.getItem(position);
            b2.putString("SUBTITLE", listItem.getTitle());
            b2.putInt("SECTION", 105);
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 17 || position == 18) {
            ListItem listItemParent = (ListItem)adapter.getItem(16);
            if (position == 17) {
                ListItem listItem = (ListItem)adapter.getItem(position);
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemDetailsFragment();
                Bundle b2 = new Bundle();
                b2.putString("receivedMWItemName", "mw2.53");
                b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            } else {
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemListFragment();
                Bundle b2 = new Bundle();
                ListItem listItem = (ListItem)adapter.getItem(position);
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putInt("SECTION", 104);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            }
        } else if (position == 13 || position == 14 || position == 15) {
            ListItem listItemParent = (ListItem)adapter.getItem(12);
            if (position == 13) {
                ListItem listItem = (ListItem)adapter.getItem(position);
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemDetailsFragment();
                Bundle b2 = new Bundle();
                b2.putString("receivedMWItemName", "mw2.7");
                b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            } else {
                FragmentTransaction ft;
                Fragment newFragment;
                ft = getFragmentManager().beginTransaction();
                newFragment = new ItemListFragment();
                Bundle b2 = new Bundle();
                ListItem listItem = (ListItem)adapter.getItem(position);
                String summary;
                summary = listItemParent.getTitle();
                summary += " >\n";
                summary += listItem.getTitle();
                b2.putString("SUBTITLE", summary);
                int section;
                if (position == 14) section = 102;
                else section = 103;
                b2.putInt("SECTION", section);
                b2.putString("CONTENT", listItem.getContent());
                newFragment.setArguments(b2);
                ft.replace(R.id.container, newFragment);
                ft.addToBackStack("MAFVSFragment");
                ft.commit();
            }
        } else if (position == 10 || position == 11) {
            String mwItemName;
            if (position == 10) mwItemName = "mw2.6";
            else mwItemName = "mw3.55";
            ListItem listItem = (ListItem)adapter.getItem(position);
            ListItem listItemParent = (ListItem)adapter.getItem(9);
            FragmentTransaction ft;
            Fragment newFragment;
            ft = getFragmentManager().beginTransaction();
            newFragment = new ItemDetailsFragment();
            Bundle b2 = new Bundle();
            b2.putString("receivedMWItemName", mwItemName);
            b2.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
            String summary;
            summary = listItemParent.getTitle();
            summary += " >\n";
            summary += listItem.getTitle();
            b2.putString("SUBTITLE", summary);
            b2.putString("CONTENT", listItem.getContent());
            newFragment.setArguments(b2);
            ft.replace(R.id.container, newFragment);
            ft.addToBackStack("MAFVSFragment");
            ft.commit();
        } else if (position == 6) {
            adapter.toggleSection(4);
            adapter.notifyDataSetChanged();
        } else if (position == 9) {
            adapter.toggleSection(5);
            adapter.notifyDataSetChanged();
        } else if (position == 12) {
            adapter.toggleSection(6);
            adapter.notifyDataSetChanged();
        } else if (position == 16) {
            adapter.toggleSection(7);
            adapter.notifyDataSetChanged();
        } else if (position == 20) {
            adapter.toggleSection(9);
            adapter.notifyDataSetChanged();
        } else if (position == 24) {
            adapter.toggleSection(11);
            adapter.notifyDataSetChanged();
        } else if (position == 27) {
            adapter.toggleSection(12);
            adapter.notifyDataSetChanged();
        } else {
            // gets the selected item type
            String itemType = items.get(position).getType();
            // if the item is a valid child list item
            if (itemType.equals(HmwvsItem.HMWVS_LIST_ITEM.getValue())) {
                // gets the selected item
                ListItem selectedItem = (ListItem) items.get(position);
                // begins the fragment transaction
                FragmentTransaction ft = this.getFragmentManager()
                        .beginTransaction();
                // creates the detail fragment
                Fragment newFragment = new HmwvsDetailFragment();
                // creates the bundle to pass the content
                Bundle b2 = new Bundle();
                // Only rows whose type matches HMWVS_LIST_ITEM get here; info rows and the details
                // link fail the type check and do nothing. The title comes from the loaded record
                // and the glossary name from the tapped row.
                b2.putString("receivedTitle", itemDetail.getShortTitle());
                b2.putString("receivedGlossaryName", selectedItem.getName());
                // sets it as attribute of the fragment
                newFragment.setArguments(b2);
                // adds the fragment
                ft.add(R.id.container, newFragment);
                // This branch uses add rather than replace, so the detail view is placed over this
                // fragment's view; popping the entry removes it again.
                ft.addToBackStack("MAFVSFragment");
                // commit the transaction
                ft.commit();
            }
        }

    }

    /**
     * Relies on onCreate having set itemDetail and adapter, and on onCreateView having found the
     * views; the Fragment lifecycle runs both before this method.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            titleView.setText(this.itemDetail.getShortTitle());
            // style the title bar
            ViewStyler.styleTitle(this, titleView);
            // sets the list view's adapter
            listView.setAdapter(adapter);
            // opens the tapped item
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> list,
                                        View row,
                                        int index, long id) {
                    // Clears accessibility focus from the tapped row before the screen changes.
                    row.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
                            null);
                    openItemAt(index);
                }
            });

            // Casts the host to MainActivity to open its drawer, so this button needs a
            // MainActivity host.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).openDrawer();
                }
            });

            // Pops this fragment off the back stack through goBack.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // go back to the previous fragment
                    goBack();
                }
            });
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, and the remaining listener
            // wiring after the failing step is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate, so the activity is available when onCreate opens the database and
     * builds the helpers.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // saves the main activity
        this.activity = activity;
    }

    /**
     * Builds the row list in a fixed order: the feasibility info row at index 0, then the first
     * sections, then the table-of-contents row, then the last sections, and finally the details
     * link. Example: with three first-section rows, the table-of-contents row lands at index 4.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because the record lookup and both section queries below go through
        // appGlobal.database.
        openDatabase();

        Bundle extras = getArguments();

        // if the parent activity has sent an argument
        if (extras != null) {
            // reads the item name
            if (extras.getString("receivedItemName") != null) {
                this.itemName = extras.getString("receivedItemName");
            }
        }

        // Looks up the record by itemName; the result is read without a null check later, in
        // onActivityCreated and openItemAt.
        this.itemDetail = appGlobal.database.getValidationScheme(itemName);

        // creates the data structures
        this.helper = new DialogHelper(this);
        // Receives both the activity and this fragment; this fragment is also the listener for the
        // share callbacks.
        this.shareHelper = new ShareHelper(this.activity, this);
        // instantiates hardcoded items for displaying on GUI
        this.items = new ArrayList<>();
        // The first row is HTML text from a string resource and is not tied to the database.
        InfoRow infoRow = new InfoRow();
        infoRow.setHtml(getString(R.string.feasibility_flow_chart));
        items.add(infoRow);
        InfoRow infoRow2 = new InfoRow();
        infoRow2.setHtml(getString(R.string.table_of_contents));
        // Rows read with getMafvsItems(1), placed between the two info rows.
        firstSections = appGlobal.database.getMafvsItems(1);
        for (ListItem d : firstSections) {
            items.add(d);
        }

        // Added only after the first sections, so it separates the two database groups.
        items.add(infoRow2);
        lastSections = appGlobal.database.getMafvsItems(-1);
        for (ListItem d : lastSections) {
            items.add(d);
        }

        // The link is added before its URL is set; since the list holds the same object, the URL
        // set on the next line still appears in the list.
        DetailsLink detailsLink = new DetailsLink();
        this.items.add(detailsLink);
        detailsLink.setUrl(this.itemDetail.getDetailsUrl());
        // instantiates the list adapter
        adapter = new FormListAdapter(this.activity, items, this);
    }

    /**
     * Only inflates and looks up views; the adapter and listeners are attached later in
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.hmwvs_fragment, container, false);

        titleView = (TextView) rootView.findViewById(R.id.item_label_text_view);

        backButton = (ImageView) rootView.findViewById(R.id.ic_back2);
        closeButton = (ImageView) rootView.findViewById(R.id.ic_power);

        // app global
        appGlobal = (MWCSGlobal) activity.getApplicationContext();

        // finds the list view
        listView = (ListView) rootView.findViewById(R.id.hmwvs_item_list_view);
        // returns the root view

        return rootView;
    }

    /**
     * Closes any open dialogs before releasing the database.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        closeDatabase();
    }

    /**
     * Closes the database whenever the fragment leaves the foreground; onResume reopens it.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeDatabase();
    }

    /**
     * The database was already opened in onCreate, so the first resume finds appGlobal and its
     * database set and takes the reopen path in openDatabase.
     */
    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }

    /**
     * Saves only the default Fragment state; no extra keys are written here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the expanded flag for the same seven adapter sections that openItemAt toggles.
     * Bundle.getBoolean returns false for a missing key, so a section without a stored flag is set
     * collapsed.
     */
    @Override
    public void onViewStateRestored(Bundle b) {
        super.onViewStateRestored(b);
        if (b != null) {
            adapter.setSectionExpanded(
                    4, b.getBoolean("b_Show_4"));
            adapter.setSectionExpanded(
                    5, b.getBoolean("b_Show_5"));
            adapter.setSectionExpanded(
                    6, b.getBoolean("b_Show_6"));
            adapter.setSectionExpanded(
                    7, b.getBoolean("b_Show_7"));
            adapter.setSectionExpanded(
                    9, b.getBoolean("b_Show_9"));
            adapter.setSectionExpanded(
                    11, b.getBoolean("b_Show_11"));
            adapter.setSectionExpanded(
                    12, b.getBoolean("b_Show_12"));
        }
    }

    /**
     * A cancelled share closes whichever dialogs are open.
     */
    @Override
    public void onShareCancelled() {
        // dismiss any open dialogs
        dismissDialogs();
    }

    /**
     * Acts only on success and only when the no-PDF-reader prompt has been created at some point;
     * the extras map is not read.
     */
    @Override
    public void onDataLoaded(boolean success, Map<String, Object> extras) {
        // if the data successfully loaded
        if (success) {
            // if an alert dialog was open
            if (this.infoDialog != null) {
                // refresh the data
                AppUtils.installPdfViewer(this.activity);
            }
        }
    }

    /**
     * Stores the new dialog in alertDialog, replacing the reference to any earlier one, so
     * dismissDialogs and onFinished only reach the latest.
     */
    @Override
    public void showMessage(String message) {
        alertDialog = helper.createMessageDialog(activity, message,
                getString(R.string.ok));
        alertDialog.show();
    }
}
