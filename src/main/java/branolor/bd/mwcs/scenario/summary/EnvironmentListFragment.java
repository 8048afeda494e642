/*
 * Shows one scenario's environment categories as a checkable list, checks those already stored for
 * the scenario, and lets the user toggle entries and submit them. onActivityCreated reads the
 * scenario id, search type and reset flag from the arguments, then loads the stored results. It
 * then either builds the list or, when a reset is asked and results exist, shows a confirm dialog
 * and leaves building to onDataLoaded. selectedPositions and the adapter share one set of
 * positions into environments. Submitting saves added and removed names and opens
 * ScenarioSearchCategoryFragment.
 */
package branolor.bd.mwcs.scenario.summary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.adapter2.CheckableItemAdapter;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.model.Article;
import branolor.bd.mwcs.model.GroupedList;
import branolor.bd.mwcs.model.Preference;
import branolor.bd.mwcs.model.Task;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class EnvironmentListFragment extends Fragment implements WebCallback{
	private MWCSGlobal app;

	private Activity activity;

	private TextView titleView;
	private TextView subtitleView;
	private TextView countView;
	private TextView emptyView;
	private ImageView homeButton;
	private ImageView backButton;
	private ImageView scenarioButton;
	private Button addButton;
	private ListView listView;

	private DialogHelper dialogHelper;
	private AlertDialog dialog;
	private View rootView;
	private CheckableItemAdapter adapter;

	private Preference scenario;
	private String scenarioId = "";
	private String searchType = "";
	private boolean resetFlag = false;
	/**
	 * Index into groups of the group that is listed and submitted; it is only assigned here, so
	 * the first group is the one used.
	 */
	private int groupIndex = 0;

	private ArrayList<GroupedList> groups;
	private ArrayList<Article> environments;
	/**
	 * Results already stored for this scenario; isSelected matches against it, so it must be
	 * loaded before loadEnvironments runs.
	 */
	private ArrayList<Task> savedItems;
	/**
	 * Positions into environments that are checked; the same list is handed to the adapter, and
	 * its size drives the count label.
	 */
	private ArrayList<Integer> selectedPositions;

	@Override
	public void onFinished() {

	}

	@Override
	public void onDataLoaded(boolean result, Map<String, Object> response) {
		// Acts only once the confirm dialog from onActivityCreated exists; on a true result the
		// stored results are cleared both in the database and in memory, so the rebuilt list
		// starts with nothing checked.
		if (dialog != null) {
			if (result) {
				app.database.clearTempScenario(scenarioId);
				savedItems.clear();
			}
			loadEnvironments();
		}

	}

	/**
	 * Returns true when a stored result has this environment name and category name; it is a
	 * linear scan, so each call costs one pass over savedItems.
	 */
	private boolean isSelected(String url, String title) {
		boolean result = false;
		for (Task item : savedItems) {
			if (item.getEnvironmentName().equals(url) && item.getCategoryName().equals(title)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private void loadEnvironments() {
		// Fetches the scenario's groups, fills each with its categories, then lists the groupIndex
		// group; with no groups an empty list is used, so the empty view shows, the count shows
		// the prompt text and the add button is disabled.
		if ((groups = app.database.getEnvironments(scenarioId)).size() > 0) {
			Iterator<GroupedList> it = groups.iterator();
			while (it.hasNext()) {
				GroupedList g = it.next();
				g.setItems(app.database.getEnvironmentCategories(scenarioId, g.getTitle()));

			}
			environments = groups.get(groupIndex).getItems();
		} else {
			environments = new ArrayList<Article>();
		}

		adapter = new CheckableItemAdapter(activity, environments);

		updateSelection();

		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);

		updateCount(selectedPositions.size());
	}

	/**
	 * Rebuilds the checked positions from stored results; for example, if only the items at 0 and
	 * 2 match savedItems, the list becomes [0, 2].
	 */
	private void updateSelection() {
		selectedPositions = new ArrayList<Integer>();
		for (int i = 0; i < environments.size(); i++) {
			if (isSelected(environments.get(i).getEnvironment(), environments.get(i).getName())) {
				selectedPositions.add(i);
			}
		}
		adapter.setCheckedIndexes(selectedPositions);
	}

	protected void toggleItem(int position) {
		// indexOf finds the slot holding this position, and remove(int) then drops that slot
		// rather than the value: with [3, 5] selected, tapping 5 gives slot 1 and leaves [3].
		int index = selectedPositions.indexOf(position);
		if (index == -1) {
			selectedPositions.add(position);
		} else {
			selectedPositions.remove(index);
		}
		adapter.setCheckedIndexes(selectedPositions);
		adapter.notifyDataSetChanged();
		updateCount(selectedPositions.size());
	}
	
	private void updateCount(int count) {
		if (count > 0) {
			String text = String.format(getString(R.string.label_selected_n_items), count);
			countView.setText(text);
			addButton.setEnabled(true);
		} else {
			countView.setText(getString(R.string.label_select_some_items));
			addButton.setEnabled(false);
		}
	}

	@SuppressWarnings("unchecked")
	private void submitSelection() {
		// Does nothing when no item is checked, so no empty change is saved and no navigation
		// happens.
		if (selectedPositions.size() > 0) {
			Iterator<GroupedList> groupIterator = groups.iterator();
			while (groupIterator.hasNext()) {
				GroupedList g = groupIterator.next();
				if (g != groups.get(groupIndex)) {
					continue; // the selection was made in the shown group only
				}
				ArrayList<String> selection = new ArrayList<String>();
				ArrayList<String> deselection = new ArrayList<String>();
				// index walks the group's items in the same order as the list, so it matches the
				// positions stored in selectedPositions.
				int index = 0;
				Iterator<Article> itemIterator = g.getItems().iterator();
				while (itemIterator.hasNext()) {
					Article a = itemIterator.next();
					if (selectedPositions.contains(index)) {
						// Select
						if (!isSelected(a.getEnvironment(), a.getName())) {
							selection.add(a.getName());
						}
					} else {
						// Deselect
						deselection.add(a.getName());
					}
					index++;
				}
				app.database.saveTempScenarioResults(scenarioId, g.getTitle(), selection, deselection);
			}

			// Opens the category search for the same scenario and search type, keeping this screen
			// on the back stack so going back returns here.
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Fragment scenariolist = new ScenarioSearchCategoryFragment();
			Bundle args = new Bundle();
			args.putString("receiveScenario", scenarioId);
			args.putString("receiveSearchType", searchType);
			scenariolist.setArguments(args);
			transaction.replace(R.id.container, scenariolist);
			transaction.addToBackStack("envrionmentListFragment");
			transaction.commit();
		}
	}

	public void goBack() {
		this.getFragmentManager().popBackStack();
	}

	// Database Adapter
	public void closeDatabase() {
		if (app != null) {
			if (app.database != null) {
				app.database.close();
			}
		}
	}

	@SuppressWarnings("unused")
	public void openDatabase() {


		// If both the application and its database exist, the database is just reopened; otherwise
		// the application is fetched when missing and a database helper is obtained and
		// initialised.
		if (app != null) {
			if (app.database != null) {
				app.database.openDatabase();
				return;
			} 
		} else {
			app = (MWCSGlobal) activity.getApplicationContext();
		}
		app.database = DatabaseHelper.getInstance(activity);
		app.database.initDatabase();
	}

	// Base Fragment
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);
			Log.d("testItem", "open");
			Bundle args = getArguments();
			rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

			if (args != null) {

				if (args.getString("receiveScenario") != null) {
					scenarioId = args.getString("receiveScenario");
				}

				if (args.getString("receiveSearchType") != null) {
					searchType = args.getString("receiveSearchType");
				}

				// The flag reads false when absent; it is removed from the arguments so that
				// building this view again from the same arguments does not ask again.
				if (Boolean.valueOf(args.getBoolean("receivedResetScenarioFlag")) != null) {
					resetFlag = args.getBoolean("receivedResetScenarioFlag");
					args.remove("receivedResetScenarioFlag");
				}
			}

			dialogHelper = new DialogHelper(this);

			scenario = app.database.getScenario(scenarioId);
			titleView.setText(scenario.getValue());
			ViewStyler.styleTitle(this, titleView);
			subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
			emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
			// The count text is 90% of the user size truncated to whole pixels, so 25 px gives 22.
			countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (app.userFontSize * 0.9)));
			addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

			savedItems = app.database.getScenarioResults(scenarioId, false);

			// With stored results and a reset request, the list is not built here; it waits for
			// onDataLoaded after the confirm dialog. Otherwise it is built now.
			if (resetFlag) {
				if (savedItems.size() > 0) {
					String message = getString(R.string.warning_clear_selection_before_search);
					dialog = dialogHelper.createConfirmDialog(activity, "", message, getString(R.string.continue_button), getString(R.string.cancel_button), null);
					dialog.show();
				} else {
					loadEnvironments();
				}
			} else {
				loadEnvironments();
			}

			// Listeners are attached only after the steps above succeed; any exception earlier in
			// this block is printed and leaves the screen without them.
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					toggleItem(position);
				}
			});

			addButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					submitSelection();
				}
			});

			homeButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) activity).openDrawer();
				}

			});

			backButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});

			scenarioButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) activity).replaceContentFragment(new ScenarioFragment());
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

		app = (MWCSGlobal) activity.getApplicationContext();
		rootView = inflater.inflate(R.layout.scenario_environment_list_fragment, container, false);
		titleView = (TextView) rootView.findViewById(R.id.pageTitle);
		subtitleView = (TextView) rootView.findViewById(R.id.subTitle);
		homeButton = (ImageView) rootView.findViewById(R.id.btnHome);
		backButton = (ImageView) rootView.findViewById(R.id.btnBack);
		scenarioButton = (ImageView) rootView.findViewById(R.id.btnScenarios);
		countView = (TextView) rootView.findViewById(R.id.count_view);
		addButton = (Button) rootView.findViewById(R.id.add_selected_items_button);
		emptyView = (TextView) rootView.findViewById(R.id.empty_view);
		listView = (ListView) rootView.findViewById(R.id.listView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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

		openDatabase();
	}
}
