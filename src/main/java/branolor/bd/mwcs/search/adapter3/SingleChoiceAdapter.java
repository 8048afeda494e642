/*
 * Shows item styles as check boxes labelled "catNo - title", with at most one of them checked. The
 * checked row is the one whose position equals selectedIndex, which starts at -1 (nothing checked)
 * and is set from outside. As in ItemAdapter, each item is wrapped in a one-entry map, and every
 * position gets its own view type, so a recycled row belongs to the same position. A row's label
 * and text size are set only when its view is first inflated, while its checked state is refreshed
 * on every getView call.
 */
package branolor.bd.mwcs.search.adapter3;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.ItemStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleChoiceAdapter extends ArrayAdapter<ItemStyle> {
	public static class CheckHolder {
		public CheckBox checkBox;
	}

	private List<Map<String, ItemStyle>> items;

	private LayoutInflater inflater;

	private MWCSGlobal global;

	private int selectedIndex = -1;

	public SingleChoiceAdapter(Context context, ArrayList<ItemStyle> items) {
		super(context, 0, items);
		setItems(items);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		global = ((MWCSGlobal) context.getApplicationContext());
	}

	public void addItem(ItemStyle obj) {
		final Map<String, ItemStyle> item = new HashMap<String, ItemStyle>();
		item.put("item", obj);
		items.add(item);
	}

	@Override
	public ItemStyle getItem(int position) {
		// Always returns null, so callers cannot get an ItemStyle back through getItem.
		return null;
	}

	public void setItems(ArrayList<ItemStyle> items) {
		this.items = new ArrayList<Map<String, ItemStyle>>();

		for (int i = 0; i < items.size(); i++) {
			addItem(items.get(i));
		}
	}

	/**
	 * Only stores the index; the check marks change the next time getView runs for the rows.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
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
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckHolder ch = null;
		final ItemStyle item = items.get(position).get("item");

		if (convertView == null) {
			ch = new CheckHolder();

			if (item != null) {
				convertView = inflater.inflate(R.layout.list_item_single_choice, parent, false);

				ch.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				// The label is set only at inflation, because a recycled view always comes back to
				// the same position (see getItemViewType).
				ch.checkBox.setText(item.getCatNo() + " - " + item.getTitle());

				ch.checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, global.userFontSize);

				convertView.setTag(ch);
			}
		}
		else {
			ch = (CheckHolder) convertView.getTag();
		}

		// Any row other than selectedIndex is explicitly unchecked, so a previous selection does
		// not stay checked after the index changes.
		if (selectedIndex == position) {
			ch.checkBox.setChecked(true);
		}
		else {
			ch.checkBox.setChecked(false);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires a view type count of at least 1, even for an empty list.
		return Math.max(1, items.size());
	}
}
