/*
 * Lists the classes loaded from the database, followed by two extra rows: a WorkLevelFilter built
 * with (this, true) and a filter whose item code is OTHER. Tapping a row whose item code is
 * MW_CLASS_ITEM opens ItemSearchFragment for that class with the MW work type, and tapping an
 * OTHER row replaces the content with DewFragment. Rows with any other item code do nothing when
 * tapped. The callbacks run in a fixed order: onAttach stores the activity, onCreateView finds the
 * views and global, and onActivityCreated opens the database and fills the list. The shared
 * global.database is reopened in onResume and closed in both onPause and onDestroy.
 */
package branolor.bd.mwcs.search.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.data.question.ItemCodeSource;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.dew.DewFragment;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.search.fragment.adapter.ClassListAdapter;

import java.util.ArrayList;

public class ClassListFragment extends Fragment {

	private Activity activity;

	private View rootView;

	private MWCSGlobal global;

	private TextView titleView;
	private ImageView homeButton;

	private ListView listView;

	private ClassListAdapter adapter;

	private ArrayList<ItemCodeSource> items;

	public ClassListFragment() {
	}

	/**
	 * Both null checks let this run safely before global or its database exists.
	 */
	public void closeDatabase() {
		if (global != null) {
			if (global.database != null) {
				global.database.close();
			}
		}
	}

	public void openDatabase() {
		if (global != null) {
			if (global.database != null) {
				global.database.openDatabase();
			}
			else {
				// Global is known but no helper exists yet, so one is obtained and initialised
				// instead of reopened.
				global.database = DatabaseHelper.getInstance(activity);
				global.database.initDatabase();
			}
		}
		else {
			// Fallback for when onCreateView has not yet set global; it still depends on activity,
			// which onAttach sets.
			global = ((MWCSGlobal) activity.getApplicationContext());
			global.database = DatabaseHelper.getInstance(activity);
			global.database.initDatabase();
		}
	}

	protected void openItem(int index) {
		// Every entry in items must be a WorkLevelFilter, or this cast throws ClassCastException.
		WorkLevelFilter workLevelFilter = (WorkLevelFilter) items.get(index);

		if (workLevelFilter.getItemCode().equals(ListItemType.MW_CLASS_ITEM.getValue())) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			Fragment fragment = new ItemSearchFragment();

			Bundle b = new Bundle();
			b.putString("receiveClassName", workLevelFilter.getName());
			b.putString("receiveClassType", WorkType.MW.getValue());
			fragment.setArguments(b);

			fragmentTransaction.replace(R.id.container, fragment);
			// Adding the transaction to the back stack lets Back return to this class list.
			fragmentTransaction.addToBackStack("itemBasedSearchFragment");
			fragmentTransaction.commit();
		}
		else if (workLevelFilter.getItemCode().equals(ListItemType.OTHER.getValue())) {
			MainActivity m = (MainActivity) activity;
			m.replaceContentFragment(new DewFragment());
		}
		// open other dew screen
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Any exception during setup is printed and swallowed, which can leave the list or the
		// buttons without handlers.
		try {
			super.onActivityCreated(savedInstanceState);
			openDatabase();

			ViewStyler.styleTitle(this, titleView);
			rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

			items = new ArrayList<ItemCodeSource>();
			// The list returned by getClasses replaces the empty one, and the two extra rows are
			// appended to it, so that list must be modifiable.
			items = global.database.getClasses();

			WorkLevelFilter allFilter = new WorkLevelFilter(this, true);
			// The extra rows are added after the classes, so they are always the last two
			// positions.
			items.add(allFilter);

			WorkLevelFilter otherFilter = new WorkLevelFilter();
			otherFilter.setItemCode(ListItemType.OTHER.getValue());
			items.add(otherFilter);

			adapter = new ClassListAdapter(activity, items);
			listView.setAdapter(adapter);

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
					// The home button opens the navigation drawer instead of navigating back.
					m.openDrawer();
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
		rootView = inflater.inflate(R.layout.fragment_class_list, container, false);
		titleView = (TextView) rootView.findViewById(R.id.screenLabel);
		homeButton = (ImageView) rootView.findViewById(R.id.homeButton);

		// Depends on onAttach having run already, because activity is set there.
		global = ((MWCSGlobal) activity.getApplicationContext());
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
		// Closing on pause and reopening in onResume keeps the database closed while this screen
		// is not in the foreground.
		closeDatabase();
	}

	@Override
	public void onResume() {
		super.onResume();
		openDatabase();
	}

}
