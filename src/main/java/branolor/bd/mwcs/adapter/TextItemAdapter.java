/*
 * Supplies single-label list rows for FourPartRecord entries, showing each record's title at the
 * user's font size. Records are copied into this adapter's own list of one-entry maps, and the
 * count, the rows and the view types all come from that list. A row is inflated and filled only
 * when ListView offers no recycled view; a recycled row is handed back as it is.
 */
package branolor.bd.mwcs.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.FourPartRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextItemAdapter extends ArrayAdapter<FourPartRecord> {

	public static class TextItemViewHolder {
		public TextView label;
	}

	private LayoutInflater inflater;
	/**
	 * Each element wraps one record in a map under the key "item".
	 */
	private List<Map<String, FourPartRecord>> items;
	private MWCSGlobal app;

	public TextItemAdapter(Context c, ArrayList<FourPartRecord> values) {

		super(c, 0, values);
		setItems(values);
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Requires the application context to be an MWCSGlobal, because userFontSize is read from
		// it.
		app = (MWCSGlobal) c.getApplicationContext();
	}

	public void addItem(final FourPartRecord item) {

		Map<String, FourPartRecord> map = new HashMap<String, FourPartRecord>();
		map.put("item", item);

		items.add(map);
	}

	public FourPartRecord getItem(int position) {

		return null;
	}

	/**
	 * Replaces the whole list each call and appends the records in their given order.
	 */
	public void setItems(ArrayList<FourPartRecord> values) {

		this.items = new ArrayList<Map<String, FourPartRecord>>();
		for (int i=0; i<values.size(); i++) {
			this.addItem(values.get(i));
		}
	}

	public int getCount() {

		return items.size();
	}

	public long getItemId(int position) {

		return 0;
	}

	// Every row has its own view type, so a recycled view always belongs to the same position
	@Override
	public int getItemViewType(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;

		final TextItemViewHolder holder;
		FourPartRecord item = items.get(position).get("item");
		if (row == null) {

			holder = new TextItemViewHolder();
			if (item != null) {
				row = inflater.inflate(R.layout.simple_list_item,
							parent, false);
				holder.label = (TextView) row.findViewById(R.id.text);
				holder.label.setText(item.getTitle());
				// The size is in raw pixels; a userFontSize of 40 gives a 40 px label on any
				// screen density.
				holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
				row.setTag(holder);
			}
			
		} else {
			// The row already carries its title from when it was inflated for this position.
			holder = (TextItemViewHolder) row.getTag();
		}
		
		return row;
	}
	
	@Override
	public int getViewTypeCount() {
		
		// Never reports fewer than 1, because ListView rejects a zero view-type count; for 5 items
		// it reports 5.
		return Math.max(1, items.size());
	}
}
