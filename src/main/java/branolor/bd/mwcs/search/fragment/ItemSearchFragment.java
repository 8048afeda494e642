/*
 * Shows the keyword results for one class and narrows them as the user types in a SearchView. The
 * class name and work type come from the fragment arguments, and with no class name a
 * WorkLevelFilter built with (this, true) is used. The class's name is sent to getKeywordResults
 * as the search text, and the results go into an ItemFilterAdapter. Tapping a result opens
 * ItemSummaryFragment for the DEW type, or MwItemDetailsFragment for any other type unless the
 * item is repealed. The shared database is opened on resume and closed on pause and on destroy,
 * the same way as in ClassListFragment.
 */
package branolor.bd.mwcs.search.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.dew.ItemSummaryFragment;
import branolor.bd.mwcs.model.FlaggedRecord;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.search.fragment.adapter.ItemFilterAdapter;

import java.util.ArrayList;

// Keyword search over the items of a class
public class ItemSearchFragment extends Fragment {
	private Activity activity;

	private View rootView;

	private MWCSGlobal global;

	private TextView titleView, countView;

	private ImageView homeButton, backButton, classListButton;

	private ItemFilterAdapter adapter;

	private ListView listView;

	private TextView emptyView;

	private WorkLevelFilter classItem;

	private SearchView searchView;

	/**
	 * Empty defaults mean that missing arguments lead to the default filter and the non-DEW
	 * branches.
	 */
	private String className = "", classType = "";

	private ArrayList<FlaggedRecord> results;

	public ItemSearchFragment() {
	}

	/**
	 * Static, so the query listeners can call it with the current activity; a null
	 * InputMethodManager is skipped.
	 */
	public static void hideKeyboard(Context context, IBinder iBinder) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null) {
			inputManager.hideSoftInputFromWindow(iBinder, 0);
		}
	}

	/**
	 * Pops the top back-stack entry, which returns to the screen that added this one, such as the
	 * class list.
	 */
	public void goBack() {
		FragmentManager fragmentManager = getFragmentManager();

		fragmentManager.popBackStack();
	}

	public void closeDatabase() {
		if (global != null) {
			if (global.database != null) {
				global.database.close();
			}
		}
	}

	/**
	 * Same three-way open logic as ClassListFragment: reopen the existing helper, create and
	 * initialise one, or look up global first.
	 */
	public void openDatabase() {
		if (global != null) {
			if (global.database != null) {
				global.database.openDatabase();
			}
			else {
				global.database = DatabaseHelper.getInstance(activity);
				global.database.initDatabase();
			}
		}
		else {
			global = ((MWCSGlobal) activity.getApplicationContext());
			global.database = DatabaseHelper.getInstance(activity);
			global.database.initDatabase();
		}
	}

	protected void openItem(int index) {
		// Clearing focus fires the focus listener set in onActivityCreated, which hides the
		// keyboard before the screen is left.
		searchView.clearFocus();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment fragment = null;

		Bundle b = null;

		if (classType.equals(WorkType.DEW.getValue())) {
			fragment = new ItemSummaryFragment();

			// The index is passed straight to the adapter, so it refers to the row as currently
			// shown.
			String name = adapter.getItem(index).getName();

			b = new Bundle();
			b.putString("receiveDEWItemName", name);
			b.putString("receiveSearchType", SearchType.ITEM_SEARCH.getValue());
			fragment.setArguments(b);
		}
		else {
			// Tapping a repealed MW item is ignored, and no transaction is committed.
			if (adapter.getItem(index).isRepealed()) {
				// Do nothing
				return;
			}

			fragment = new MwItemDetailsFragment();

			String name = adapter.getItem(index).getName();

			b = new Bundle();
			// The MW keys are spelled "received…", while the DEW branch uses "receive…"; keep each
			// spelling as it is.
			b.putString("receivedMWItemName", name);
			b.putString("receivedSearchType", SearchType.ITEM_SEARCH.getValue());
			fragment.setArguments(b);
		}

		fragmentTransaction.replace(R.id.container, fragment);
		fragmentTransaction.addToBackStack("itemBasedSearchMWItemListFragment");
		fragmentTransaction.commit();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);

			Bundle b = getArguments();

			rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

			// Only non-null arguments replace the empty defaults.
			if (b != null) {
				if (b.getString("receiveClassName") != null) {
					className = b.getString("receiveClassName");
				}

				if (b.getString("receiveClassType") != null) {
					classType = b.getString("receiveClassType");
				}
			}

			if (className.equals("")) {
				classItem = new WorkLevelFilter(this, true);
			}
			else {
				// The database lookup must return a WorkLevelFilter for this cast to succeed.
				classItem = (WorkLevelFilter) global.database.getClassByName(className);
			}

			String searchText = classItem.getName();

			// The class name itself is the keyword; for example, a class named "X" runs
			// getKeywordResults("X", classType).
			results = global.database.getKeywordResults(searchText, classType);

			if (classType.equals(WorkType.DEW.getValue())) {
				titleView.setText(classItem.getTitle());
			}
			else {
				String titleLabel = getString(R.string.minor_works_items);

				// With an empty class name the title is just the items string; otherwise the class
				// title is put in front of it.
				if (!classItem.getName().equals("")) {
					titleLabel = classItem.getTitle() + getString(R.string.minor_works_items);
				}

				titleView.setText(titleLabel);
			}

			int dewCount = 30;
			String formatString = getString(R.string.item_count_format);

			// For the class named "dew", the count shows the fixed dewCount of 30 instead of
			// getItemCount.
			if (classItem.getName().equals("dew")) {
				countView.setText(classItem.getSubtitle() + String.format(formatString, dewCount + ""));
			}
			else {
				countView.setText(classItem.getSubtitle() + String.format(formatString, classItem.getItemCount()));
			}

			ViewStyler.styleTitle(this, titleView);

			countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, global.userFontSize);

			emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, global.userFontSize);

			adapter = new ItemFilterAdapter(activity, results);
			listView.setAdapter(adapter);
			// The empty label appears whenever the adapter has no rows, including when typed text
			// filters out every result.
			listView.setEmptyView(emptyView);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					openItem(position);
				}
			});

			// Back to main screen
			homeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity m = (MainActivity) activity;
					m.openDrawer();
				}
			});

			// Back to previous screen
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});

			// Dismiss this screen and jump to the class list
			classListButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity m = (MainActivity) activity;

					// This replaces the content with a new class list through MainActivity instead
					// of popping the back stack.
					m.replaceContentFragment(new ClassListFragment());
				}
			});

			// The hint is wrapped in an HTML font tag so it is drawn in that color.
			searchView.setQueryHint(Html.fromHtml("<font color = #595959>" + getResources().getString(R.string.item_search_hint) + "</font>"));
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String newText) {
					// Every keystroke re-filters using the trimmed text; Android's Filter runs the
					// filtering asynchronously and then updates the list.
					adapter.getFilter().filter(newText.toString().trim());
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					// Submitting only hides the keyboard, because the list is already filtered as
					// the user types.
					hideKeyboard(getActivity(), searchView.getWindowToken());
					return true;
				}
			});

			searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean queryTextFocused) {
					// The keyboard is hidden only when focus is lost, for example after clearFocus
					// in openItem.
					if (!queryTextFocused) {
						hideKeyboard(getActivity(), searchView.getWindowToken());
					}
				}
			});
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		activity = a;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		global = ((MWCSGlobal) activity.getApplicationContext());

		rootView = inflater.inflate(R.layout.fragment_item_search, container, false);

		titleView = (TextView) rootView.findViewById(R.id.itemBasedTitleLabel);
		countView = (TextView) rootView.findViewById(R.id.levels);

		homeButton = (ImageView) rootView.findViewById(R.id.itemBasedHomeButton);
		backButton = (ImageView) rootView.findViewById(R.id.backButton);
		classListButton = (ImageView) rootView.findViewById(R.id.classListButton);

		emptyView = (TextView) rootView.findViewById(R.id.emptyDataLabel);
		searchView = (SearchView) rootView.findViewById(R.id.searchView);

		ViewStyler.styleSearchView(this, searchView);

		listView = (ListView) rootView.findViewById(R.id.itemBasedSearchlistView);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes in both onPause and onDestroy, so close can be called twice in a row.
		closeDatabase();
	}

	@Override
	public void onPause() {
		super.onPause();
		closeDatabase();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reopening here pairs with the close in onPause when the screen returns to the
		// foreground.
		openDatabase();
	}
}
