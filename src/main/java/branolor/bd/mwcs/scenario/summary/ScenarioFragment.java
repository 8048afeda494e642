/*
 * Lists the stored scenarios and opens the environment list for the one tapped. onCreateView finds
 * the views and takes the application object. onActivityCreated opens the database, reads the
 * scenarios into an ImageAdapter and wires the list and back button. openScenario then passes the
 * tapped scenario's label, the scenario search type and a reset flag to EnvironmentListFragment.
 * The database is reopened on resume and closed on pause and destroy.
 */
package branolor.bd.mwcs.scenario.summary;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.adapter2.ImageAdapter;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.model.Preference;

import java.util.ArrayList;

public class ScenarioFragment extends Fragment {

	private MWCSGlobal app;

	private Activity activity;

	private TextView titleView;
	private TextView subtitleView;
	private ImageView backButton; 
	private ListView listView;

	@SuppressWarnings("rawtypes")
	private ImageAdapter adapter;
	/**
	 * Kept in the same order as the adapter's rows, so a tapped position indexes straight into it.
	 */
	private ArrayList<Preference> scenarios;


	//Database Adapter
	public void closeDatabase() {
		if( app != null ) {
			if( app.database != null ) {
				app.database.close();  
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public void openDatabase() {
		if( app != null ) {
			if( app.database != null ) {
				app.database.openDatabase();
				return;
			}
		} else {
			app = (MWCSGlobal) activity.getApplicationContext();
		}

		app.database = DatabaseHelper.getInstance(activity);
		app.database.initDatabase();
	}
	//Base Fragment
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
		try {


			super.onActivityCreated(savedInstanceState);
			// Opened first so app.database is set before getScenarios is called below.
			openDatabase();
			ViewStyler.styleTitle(this, titleView);

			subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
			scenarios = new ArrayList<Preference>();

			scenarios = app.database.getScenarios();

			adapter = new ImageAdapter(activity, scenarios);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					openScenario(position);
				}

			});

			// The back button here calls the activity's openDrawer rather than popping the back
			// stack.
			backButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((MainActivity)activity).openDrawer();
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

		View rootView = inflater.inflate(R.layout.list_content, container, false);
		titleView = (TextView) rootView.findViewById(R.id.scenario_page_title);
		subtitleView = (TextView) rootView.findViewById(R.id.scenario_sub_title);
		backButton = (ImageView) rootView.findViewById(R.id.scenario_btn_back);
		app = (MWCSGlobal) activity.getApplicationContext();
		listView = (ListView) rootView.findViewById(R.id.scenario_list_view);
		return rootView;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		closeDatabase();
	}  

	@Override
	public void onPause(){
		super.onPause();
		closeDatabase();
	}  

	@Override
	public void onResume(){
		super.onResume();
		openDatabase();
	}
	@SuppressWarnings("unchecked")
	protected void openScenario(int position) {

		FragmentTransaction transaction= getFragmentManager().beginTransaction();
		Fragment scenariolist = new EnvironmentListFragment();
		Bundle args = new Bundle();
		args.putString("receiveScenario", scenarios.get(position).getLabel());
		args.putString("receiveSearchType", SearchType.SCENARIO_SEARCH.getValue());
		args.putBoolean("receivedResetScenarioFlag", true);

		scenariolist.setArguments(args);
		transaction.replace(R.id.container,scenariolist);
		// Added to the back stack so going back from the environment list returns to this list.
		transaction.addToBackStack("scenarioBasedSearchFragment");
		transaction.commit();
	}
}
