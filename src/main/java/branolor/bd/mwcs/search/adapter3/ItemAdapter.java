/*
 * Shows option items as list rows, each with a prefixed, colored name label above a WebView that
 * renders the item's HTML description. Items are held in their own list, with each item wrapped in
 * a one-entry map under the key "item". The count, getItem and getView all read that list, not the
 * list handed to the ArrayAdapter superclass. Every position is given its own view type, so a
 * recycled row is only ever reused for the same position. A tap on a row's WebView is reported to
 * the owning fragment through ItemSelectListener.onItemSelected with that row's position.
 */
package branolor.bd.mwcs.search.adapter3;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.model.OptionItem;
import branolor.bd.mwcs.search.adapter.callback.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemAdapter extends ArrayAdapter<OptionItem> {
	public static class ViewHolder {
		public int position;
		public TextView nameView;
		public WebView webView;
	}

	private Context context;

	private LayoutInflater inflater;
	private List<Map<String, OptionItem>> items;
	private Fragment fragment;

	private ItemSelectListener listener;

	private MWCSGlobal global;

	public ItemAdapter(Context context, ArrayList<OptionItem> items, Fragment ref) {
		super(context, 0, items);
		setItems(items);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		fragment = ref;
		// The fragment must implement ItemSelectListener, or this cast throws ClassCastException
		// while the adapter is being built.
		listener = (ItemSelectListener) fragment;
		global = ((MWCSGlobal) context.getApplicationContext());
	}

	public void addItem(OptionItem obj) {
		final Map<String, OptionItem> item = new HashMap<String, OptionItem>();
		item.put("item", obj);
		items.add(item);
	}

	@Override
	public OptionItem getItem(int position) {
		return items.get(position).get("item");
	}

	/**
	 * Discards the current rows and rebuilds the wrapper list; it does not notify the list view,
	 * so callers must trigger a redraw themselves.
	 */
	public void setItems(ArrayList<OptionItem> items) {
		this.items = new ArrayList<Map<String, OptionItem>>();

		for (int i = 0; i < items.size(); i++) {
			addItem(items.get(i));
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
	public int getItemViewType(int position) {
		// The view type equals the position, so with 3 items the types are 0, 1 and 2, and
		// getViewTypeCount returns 3 to match.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		final OptionItem item = items.get(position).get("item");

		if (convertView == null) {
			vh = new ViewHolder();

			if (item != null) {
				convertView = inflater.inflate(R.layout.list_item_option_item, parent, false);
				convertView.setTag(vh);
			}
		}
		else {
			// A recycled view carries the holder that was attached when the view was inflated.
			vh = (ViewHolder) convertView.getTag();
		}

		// The holder's view references are looked up again on every call, for new and recycled
		// rows alike.
		vh.nameView = (TextView) convertView.findViewById(R.id.itemNameLabel);
		vh.webView = (WebView) convertView.findViewById(R.id.itemWebView);

		// DEW items get the DEW prefix, and every other class gets the MW prefix.
		if (item.getItemClass().equals(MwClass.DEW.getValue())) {
			vh.nameView.setText(convertView.getContext().getString(R.string.dew_item_prefix) + item.getLabel());
		}
		else {
			vh.nameView.setText(convertView.getContext().getString(R.string.mw_item_prefix) + item.getLabel());
		}

		WebContentLoader.loadHtmlData(context, vh.webView, item.getDescription(), null, fragment);

		// Color.parseColor throws IllegalArgumentException unless getColor returns a parseable
		// color string such as "#RRGGBB".
		vh.nameView.setTextColor(Color.parseColor(item.getColor()));
		// The label is 10% larger than the user's font size; for example, a userFontSize of 20
		// gives 22 px.
		vh.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, global.userFontSize * 1.1f);

		vh.position = position;

		// Returning true consumes every touch, so the WebView itself never handles it; lifting the
		// finger calls performClick, which runs the click listener below.
		vh.webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.performClick();
				}
				return true;
			}
		});

		vh.webView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position is captured per row, so each WebView reports its own index.
				listener.onItemSelected(position);
			}
		});

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires at least one view type, so an empty list still reports 1.
		return Math.max(1, items.size());
	}
}
