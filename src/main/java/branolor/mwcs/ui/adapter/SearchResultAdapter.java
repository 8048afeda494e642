/*
 * Adapts a list of coded items into numbered search-result rows. The constructor wraps each item
 * in a one-entry map under the key item, and getCount and getView read that wrapped list rather
 * than the list given to the superclass. getView reuses rows through ViewHolder and fills in the
 * number, creation time, description and a localised type label, sized from the user font setting.
 */
package branolor.mwcs.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.model.CodedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends ArrayAdapter<CodedItem> {
	private LayoutInflater inflater;
	private List<Map<String, CodedItem>> items;
	private MWCSGlobal app;

	public SearchResultAdapter(Context context, ArrayList<CodedItem> list) {
		super(context, 0, list);
		setItems(list);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app = (MWCSGlobal) context.getApplicationContext();
	}

	/**
	 * Each item is stored in its own map under the key item, which getView reads back; adding an
	 * item here raises getCount by one.
	 */
	public void addItem(CodedItem item) {
		Map<String, CodedItem> map = new HashMap<String, CodedItem>();
		map.put("item", item);
		items.add(map);
	}

	@Override
	public CodedItem getItem(int i) {
		return null;

	}

	/**
	 * Replaces the wrapped list with a fresh one, so items added earlier are dropped.
	 */
	public void setItems(ArrayList<CodedItem> list) {
		items = new ArrayList<Map<String, CodedItem>>();

		for (int i = 0; i < list.size(); i++) {
			addItem(list.get(i));
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CodedItem item = items.get(position).get("item");
		ViewHolder holder;
		// A new row is inflated and its holder tagged only when no recycled view is given;
		// recycled rows return their holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			if (item != null) {
				convertView = inflater.inflate(R.layout.view_item_search_result, parent, false);

				holder.numberView = (TextView) convertView.findViewById(R.id.item_search_result_number);
				holder.nameView = (TextView) convertView.findViewById(R.id.item_search_result_name);
				holder.infoView = (TextView) convertView.findViewById(R.id.item_search_result_info);
				holder.typeView = (TextView) convertView.findViewById(R.id.item_search_result_type);

				convertView.setTag(holder);
			}

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (item != null) {
			// Numbers are one-based: position 0 shows "1. ".
			holder.numberView.setText((position + 1) + ". ");
			holder.nameView.setText(item.getCreatedTime());
			holder.infoView.setText(convertView.getResources().getString(R.string.search_description) + " " + item.getDescription());
			String typeText = "";

			// Maps the stored type string to a label; a type matching none of the three leaves the
			// label empty, so only the prefix and a space show.
			if (item.getType().equals(SearchType.SCENARIO_SEARCH.getValue())) {
				typeText = convertView.getResources().getString(R.string.search_type_scenario);
			} else if (item.getType().equals(SearchType.CATEGORY_SEARCH.getValue())) {
				typeText = convertView.getResources().getString(R.string.search_type_category);
			} else if (item.getType().equals(SearchType.ITEM_SEARCH.getValue())) {
				typeText = convertView.getResources().getString(R.string.search_type_item);
			}
			holder.typeView.setText(convertView.getResources().getString(R.string.search_type) + " " + typeText);

			holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
			// Description and type use 90% of the user size without rounding, so 25 px gives 22.5
			// px.
			holder.infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize * 0.9));
			holder.typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize * 0.9));
		}

		return convertView;
	}

	public static class ViewHolder {
		public TextView numberView;
		public TextView nameView;
		public TextView infoView;
		public TextView typeView;
	}

}
