/*
 * Supplies list rows for NewsItem entries, each with a title, a description and an optional icon.
 * Entries are copied into this adapter's own list of one-entry maps, which getView and the count
 * methods read. When no recycled view is offered, getView inflates the image_item layout, fills
 * its text at sizes taken from the shared MWCSGlobal, and looks up the icon as a drawable by name,
 * decoding it through BitmapLoader.
 */
package branolor.bd.mwcs.fragments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.NewsItem;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageItemAdapter extends ArrayAdapter<NewsItem> {

	public static class ImageItemViewHolder {
		public TextView titleView, subtitleView;
		public ImageView iconView;
	}

	private LayoutInflater inflater;
	/**
	 * Each element is a map holding one NewsItem under the key "item".
	 */
	private List<Map<String, NewsItem>> items;
	private MWCSGlobal app;

	public ImageItemAdapter(Context c, ArrayList<NewsItem> values) {

		super(c, 0, values);
		setItems(values);
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app = (MWCSGlobal) c.getApplicationContext();
	}

	public void addItem(final NewsItem item) {

		Map<String, NewsItem> map = new HashMap<String, NewsItem>();
		map.put("item", item);

		items.add(map);
	}

	public NewsItem getItem(int position) {

		return null;
	}

	public void setItems(ArrayList<NewsItem> values) {

		this.items = new ArrayList<Map<String, NewsItem>>();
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

		final ImageItemViewHolder holder;
		NewsItem item = items.get(position).get("item");
		if (row == null) {

			holder = new ImageItemViewHolder();
			if (item != null) {
				row = inflater.inflate(R.layout.image_item, parent, false);
				holder.titleView = (TextView) row.findViewById(R.id.imageText);
				holder.subtitleView = (TextView) row.findViewById(R.id.itemText);
				holder.iconView = (ImageView) row.findViewById(R.id.listImage);
				
				// The title is set only for a non-empty name, and it is then the R.string.title
				// text followed directly by the name, with no separator added.
				if (!item.getName().equals("")) {

					holder.titleView.setText(row.getResources().getString(R.string.title) + item.getName());
				}

				holder.subtitleView.setText(item.getDescription());

				// The title gets 90 percent of the user size: with a userFontSize of 40 px, the
				// title is 36 px and the description is 40 px.
				holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (app.userFontSize * 0.9));
				holder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
				
				String sourceImage = item.getIcon();
				// An empty icon name leaves the image view as the layout defines it.
				if (!sourceImage.equals("")) {
					
					// getIdentifier finds a drawable by its resource name in the app's package and
					// returns 0 when no drawable matches.
					int imageResId = row.getResources().getIdentifier(
	              sourceImage, "drawable", app.getPackageName());
					
					Bitmap result = BitmapLoader.decodeSampledBitmap(row.getContext(),
							 imageResId, 200, 200);
					// When no bitmap comes back, the image view keeps its layout default.
					if (result != null) {
						
						holder.iconView.setImageBitmap(result);
					}
				}
				
				row.setTag(holder);
			}
			
		} else {
			// A recycled row keeps the texts and icon set when it was inflated for this position.
			holder = (ImageItemViewHolder) row.getTag();
		}
		
		return row;
	}
	
	@Override
	public int getViewTypeCount() {
		
		// At least 1, as ListView requires; with 4 entries it reports 4, matching types 0 to 3.
		return Math.max(1, items.size());
	}
}
