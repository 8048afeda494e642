/*
 * Lists the classes read from the shared database, under a header logo, and opens a detail view
 * for the one tapped. onCreateView binds the widgets and the application object. onActivityCreated
 * opens the database, loads the classes into a RegisterListAdapter, shows the logo and sets up the
 * click handlers. Tapping a row whose item code is MW_CLASS_ITEM replaces the container with a
 * ProcedureDetailFragment that receives the class name. The database is closed on pause and
 * destroy and reopened on resume.
 */
package branolor.bd.mwcs.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.data.question.ItemCodeSource;
import branolor.bd.mwcs.registers.list.RegisterListAdapter;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

public class ProcedureListFragment extends Fragment {
	
	private Activity hostActivity;
	private MWCSGlobal appGlobal;

	private TextView titleView;
	private ImageView logoImage;
	private ImageView homeButton;
	private ListView listView;
	/**
	 * This same list is given to the adapter, so a list position indexes it directly in
	 * openProcedure.
	 */
	private ArrayList<ItemCodeSource> procedures;
	private RegisterListAdapter adapter;
	
	
	/**
	 * This method clear all ui memory
	 */
	public void onDestroy() {
		super.onDestroy();
		if ( logoImage != null ) {
			logoImage.setImageDrawable( null );
		}
		closeDatabase();
	}
	
	/**
	 * Close the entire db
	 */
	public void closeDatabase() {
		if ( appGlobal != null && appGlobal.database != null ) {
			appGlobal.database.close();
		}
	}
	
	/**
	 * Open the entire db and loadData
	 */
	public void openDatabase() {
		// There are three cases: the first use creates and initializes the helper, a later use
		// reopens it, and a missing appGlobal is fetched from the host first.
		if ( appGlobal != null ) {
			if ( appGlobal.database == null ) {
				appGlobal.database = DatabaseHelper.getInstance( hostActivity );
				appGlobal.database.initDatabase();
			} else {
				appGlobal.database.openDatabase();
			}
		} else {
			appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();
			appGlobal.database = DatabaseHelper.getInstance( hostActivity );
			appGlobal.database.initDatabase();
		}
	}
	
	public void onPause() {
		super.onPause();
		closeDatabase();
	}

	public void onResume() {
		super.onResume();
		openDatabase();
	}
	
	/**
	 * Open the selected procedure
	 * @param index
	 */
	protected void openProcedure( int index ) {
		// The entry is cast to WorkLevelFilter to read its item code and name.
		WorkLevelFilter map = (WorkLevelFilter) procedures.get( index );
		
		// Rows with any other item code do nothing when tapped.
		if ( map.getItemCode().equals( ListItemType.MW_CLASS_ITEM.getValue() ) ) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			final Fragment workLevelDetail = new ProcedureDetailFragment();
			final Bundle args = new Bundle();
			// The key "receiveClassName" must match the key ProcedureDetailFragment reads in
			// onCreateView.
			args.putString( "receiveClassName", map.getName() );
			workLevelDetail.setArguments( args );
			transaction.replace( R.id.container, workLevelDetail );
			// Adding the transaction to the back stack lets the detail fragment's goBack return
			// here.
			transaction.addToBackStack( "ProceduresFragment" );
			transaction.commit();
		}
		
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		try {
			super.onActivityCreated( savedInstanceState );
			openDatabase();
			ViewStyler.styleTitle( this, titleView );
			procedures = new ArrayList<ItemCodeSource>();
			// getClasses supplies the list that backs both the adapter and openProcedure.
			procedures = appGlobal.database.getClasses();
			
			adapter = new RegisterListAdapter( this.hostActivity, procedures );
			listView.setAdapter( adapter );
			
			// Logo image
			Bitmap bitmap = BitmapLoader.decodeSampledBitmap( this.hostActivity, R.drawable.iphone_header_logo, 200, 200);
			// The logo is made visible only when decoding returns a bitmap.
			if ( bitmap != null ) {
				logoImage.setImageBitmap( bitmap );
				logoImage.setVisibility( View.VISIBLE );
			}
			
			listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
				public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
					openProcedure( position );
				}
			} );
			
			homeButton.setOnClickListener( new View.OnClickListener() {
				public void onClick( View v ) {
					((MainActivity)hostActivity).openDrawer();
				}
			} );
			
		} catch ( Exception e ) {
			// Any setup failure is printed and swallowed, so the list may be left empty.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onAttach( Activity activity ) {
		super.onAttach( activity );
		this.hostActivity = activity;
	}
 
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View view = inflater.inflate( R.layout.frag_procedures, container, false );
		titleView = (TextView) view.findViewById( R.id.headerText );
		homeButton = (ImageView) view.findViewById( R.id.headerHomeBtn );
		logoImage = (ImageView) view.findViewById( R.id.logoImage );
		// appGlobal is set here so it is ready before onActivityCreated calls openDatabase; this
		// relies on onAttach having stored the host first.
		appGlobal = ((MWCSGlobal)hostActivity.getApplicationContext());
		listView = (ListView) view.findViewById(R.id.listView);
		return view;
	}
 
}
