/*
 * Shows a list of website entries read from the app database and opens an entry's URL when the
 * entry is tapped. The lifecycle drives the work: onAttach keeps the activity, onCreateView finds
 * the views and the MWCSGlobal, and onActivityCreated opens the database, loads the entries into
 * an ImageItemAdapter and wires up the click handlers. The database is closed in onPause and
 * onDestroy and reopened in onResume. WebContentLoader reports back through this fragment's
 * callbacks, which show or dismiss a message dialog.
 */
package branolor.bd.mwcs.info.links;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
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
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.NewsItem;
import branolor.bd.mwcs.fragments.adapter.ImageItemAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.util.callback.MessageCallback;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.ArrayList;
import java.util.Map;

public class RelatedLinksFragment extends Fragment implements MessageCallback,
		WebCallback {

	private Activity activity;
	private MWCSGlobal app;
	private DialogHelper dialogHelper;
	private ListView listView;
	private ImageItemAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so a clicked list position is also an index
	 * into this list.
	 */
	private ArrayList<NewsItem> items;
	private TextView titleView, subtitleView;
	private ImageView iconView;
	/**
	 * Holds the dialog most recently created by showMessage; dismissDialog acts only on this one.
	 */
	private AlertDialog dialog;

	private void dismissDialog() {

		if (dialog != null) {

			dialog.dismiss();
		}
	}

	/**
	 * Does nothing when either the app or its database is still null.
	 */
	public void closeDatabase() {

		if (app != null) {

			DatabaseHelper db = app.database;
			if (db != null) {

				db.close();
			}
		}
	}

	/**
	 * If the app and its database already exist, the database is reopened and the method returns.
	 * Otherwise the app is taken from the activity when needed, and a DatabaseHelper is obtained
	 * from getInstance and initialized. Because of this, activity must already be set by onAttach.
	 */
	public void openDatabase() {

		if (app != null) {

			DatabaseHelper db = app.database;
			if (db != null) {

				db.openDatabase();
				return;
			}

		} else {

			app = (MWCSGlobal) activity.getApplicationContext();
		}

		app.database = DatabaseHelper.getInstance(activity);
		app.database.initDatabase();
	}

	/**
	 * Entries with a null or empty URL are ignored; any other URL goes to WebContentLoader with
	 * this fragment as the callback.
	 */
	protected void openItem(int position) {

		NewsItem item;
		String source;
		item = items.get(position);

		source = item.getUrl();

		if (source != null && !source.equals("")) {

			WebContentLoader.openUrl(activity, source, this);
		}
	}

	@Override
	public void onFinished() {

		if (dialog != null) {

			dismissDialog();
		}
	}

	@Override
	public void onNoPdfViewer() {

	}

	@Override
	public void onActivityCreated(Bundle state) {

	    // An exception in any setup step is caught and printed, so the steps after it do not run
	    // and the fragment stays on screen.
	    try {
	    	
		    super.onActivityCreated(state);
		    
		    // Must run before the entries are read, because getWebsiteItems is called on the
		    // app.database that this sets up.
		    openDatabase();
		    dialogHelper = new DialogHelper(this);
		    ViewStyler.styleTitle(this, titleView);
		    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
		
		    items = new ArrayList<NewsItem>();
		    items = app.database.getWebsiteItems();
		
		    adapter = new ImageItemAdapter(activity, items);
		    listView.setAdapter(adapter);
		    
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
		
					openItem(position);
				}
		    });
		    
		    // The handler casts the host to MainActivity, so tapping the icon under any other host
		    // throws ClassCastException.
		    iconView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					((MainActivity) activity).openDrawer();
				}
			});
	    
	    } catch (Exception e) {
	    	
	    	e.printStackTrace();
	    }
	}

	@Override
	public void onAttach(Activity a) {

		super.onAttach(a);
		activity = a;
	}

	@Override
	public View onCreateView(LayoutInflater c, ViewGroup p, Bundle s) {

		View v = c.inflate(R.layout.list_fragment, p, false);

		titleView = (TextView) v.findViewById(R.id.message);
		iconView = (ImageView) v.findViewById(R.id.imageView);
		subtitleView = (TextView) v.findViewById(R.id.line);
		// Setting app here lets openDatabase in onActivityCreated find it; activity was already
		// set by onAttach, which runs earlier.
		app = (MWCSGlobal) activity.getApplicationContext();
		listView = (ListView) v.findViewById(R.id.listItem);

		return v;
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

	@Override
	public void showMessage(String s) {

		// Needs dialogHelper from onActivityCreated; each call replaces the reference kept in
		// dialog.
		dialog = dialogHelper.createMessageDialog(activity, s, getString(R.string.close));
		dialog.show();
	}

	@Override
	public void onDataLoaded(boolean loaded, Map<String, Object> data) {

	}
}
