/*
 * Builds one list row per Notice for a ListView. setItems wraps each Notice in a one-entry map
 * under the key "item", and getView reads it back, inflates procedure_item, sets the title at the
 * app-wide font size and, when an image name is given, loads the named drawable as the row icon.
 * getItemViewType and getViewTypeCount give every position its own view type, so the ListView
 * hands a recycled row back only to the position that built it, and getView returns it unchanged.
 */
package branolor.bd.mwcs.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Notice;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView Adapter for show the content.
 */
public class ProcedureAdapter extends ArrayAdapter<Notice> {

	/** <code>inflater</code> Layout Inflater */
	private LayoutInflater inflater;
	/** <code>items</code> List of content */
	private List<Map<String,Notice>> items;
	/** <code>appGlobal</code> Application Global instance */
	private MWCSGlobal appGlobal;
	
    public ProcedureAdapter(Context context, ArrayList<Notice> items) {
    	super(context, 0, items);
        // setItems replaces the whole list, so the rows are built from the given Notices before
        // any view is requested.
        this.setItems( items );
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The application object supplies userFontSize for the row titles.
        appGlobal = (MWCSGlobal)context.getApplicationContext();
    }
    
    public void addItem( Notice item ) {
    	// The key "item" must match the key getView reads back.
    	Map<String, Notice> map = new HashMap<String, Notice>();
        map.put( "item", item );
        Log.d("Notice", item.getTitle());
        Log.d("Notice", item.getDescription());
        items.add( map );
    }
    
    @Override
	public Notice getItem( int position ) {
		return null;
	}

	public void setItems( ArrayList<Notice> items ) {
    	this.items = new ArrayList<Map<String,Notice>>();
    	for ( int i = 0; i < items.size(); i++ ) {
    		addItem( items.get( i ) );
    	}
    }
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId( int position ) {
		return 0;
	}
	
	public int getItemViewType( int position ) {
		return position;
	}

	/** @inheritDoc */
	public View getView( int position, View convertView,ViewGroup parent ) {
		Notice item = items.get( position ).get( "item" );
		View view = convertView;
		// Only a newly inflated view is filled in; a convertView is returned as it is, which works
		// because each position has its own view type.
		if ( view == null ) {
			final ViewHolder vh = new ViewHolder();
			if ( item != null ) {
				view = inflater.inflate(R.layout.procedure_item, parent,false );
				vh.title = (TextView)view.findViewById( R.id.procedureItemBtn );
				vh.icon = (ImageView)view.findViewById( R.id.procedureItemIcon );
				
				vh.title.setText( item.getTitle() );
				vh.title.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
				
				String imagePath = item.getImageName();
				// An empty image name means no icon. Otherwise the name is looked up among the
				// app's drawable resources and decoded with a 200 by 200 target.
				if ( !imagePath.equals("") ) {
					int id = view.getResources().getIdentifier( imagePath, "drawable", appGlobal.getPackageName() );
					Bitmap bitmap = BitmapLoader.decodeSampledBitmap(view.getContext(), id, 200, 200 );
					if ( bitmap != null ) {
						vh.icon.setImageBitmap( bitmap );
					}
				}
				view.setTag( vh );
			}
		}
		return view;
	}
	
	@Override
	public int getViewTypeCount() {
		// Math.max keeps the result at least 1 for an empty list; with 3 notices it returns 3, one
		// type per position.
		return Math.max(1, items.size());
	}
	
    public static class ViewHolder {
    	public ImageView icon;
    	public TextView title;
    }
    
}
