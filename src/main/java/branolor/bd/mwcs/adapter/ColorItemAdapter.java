/*
 * Supplies list rows for ValueRecord entries, each shown as a single colored label. The
 * constructor copies the given records into this adapter's own list of one-entry maps, and
 * getCount, getView and the view-type methods all read that list rather than the list passed to
 * the superclass. getView inflates a row only when no recycled view is offered, and sets the
 * label's text, its pixel font size from the shared MWCSGlobal, and its color from the record.
 */
package branolor.bd.mwcs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.ValueRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorItemAdapter extends ArrayAdapter<ValueRecord> {

	public static class ColorItemViewHolder {
		public TextView label;
	}

	private LayoutInflater inflater;
	/**
	 * Each entry is a map holding one record under the key "item"; getView reads the record back
	 * by that key.
	 */
	private List<Map<String, ValueRecord>> items;
	private MWCSGlobal app;

	public ColorItemAdapter(Context c, ArrayList<ValueRecord> values) {

		super(c, 0, values);
		setItems(values);
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The application context must be an MWCSGlobal, or this cast throws ClassCastException.
		app = (MWCSGlobal) c.getApplicationContext();
	}

	public void addItem(final ValueRecord item) {

		Map<String, ValueRecord> map = new HashMap<String, ValueRecord>();
		map.put("item", item);

		items.add(map);
	}

	public ValueRecord getItem(int position) {

		return null;
	}

	/**
	 * Builds a fresh list on each call, so earlier entries are dropped; records are appended in
	 * the order given.
	 */
	public void setItems(ArrayList<ValueRecord> values) {

		this.items = new ArrayList<Map<String, ValueRecord>>();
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

		ColorItemViewHolder holder = null;
		ValueRecord item = items.get(position).get("item");
		if (row == null) {

			holder = new ColorItemViewHolder();
			if (item != null) {
				row = inflater.inflate(R.layout.color_list_item,
							parent, false);
				holder.label = (TextView) row.findViewById(R.id.colorText);
				holder.label.setText(item.getSubtitle());
				// COMPLEX_UNIT_PX applies userFontSize as raw pixels, with no density or user font
				// scaling.
				holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
				// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
				// IllegalArgumentException for anything else, so the record's color string must
				// use one of those forms.
				holder.label.setTextColor(Color.parseColor(item.getColor()));
				row.setTag(holder);
			}
			
		} else {
			// A recycled view is returned unchanged, because its label was filled when it was
			// first inflated.
			holder = (ColorItemViewHolder) row.getTag();
		}
		
		return row;
	}
	
	@Override
	public int getViewTypeCount() {
		
		// ListView needs at least one view type, so an empty list still reports 1; with 3 items it
		// reports 3, which covers types 0 to 2 from getItemViewType.
		return Math.max(1, items.size());
	}
}
