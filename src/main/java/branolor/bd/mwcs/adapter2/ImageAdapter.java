/*
 * Shows a grid of Preference items, each inflated from grid_content_image with the item's value as
 * its title and, when its hint names a drawable, a downsampled bitmap of that drawable. loadItems
 * copies the items into a private list of one-key maps, and getCount and getView read that list
 * rather than the ArrayAdapter's own. Every position is its own view type, so a cell is built once
 * and later reused only for that same position.
 */
package branolor.bd.mwcs.adapter2;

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
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.model.Preference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapter extends ArrayAdapter<Preference> {
    /**
     * Each item sits alone in a map under the key "item"; loadItems rebuilds this list from
     * scratch.
     */
    private List<Map<String, Preference>> entries;

    private LayoutInflater inflater;
    private MWCSGlobal appGlobal;

    public static class ImageHolder {
        public TextView titleView;
        public ImageView imageView;
    }

    public ImageAdapter(final Context context, ArrayList<Preference> data) {
        super(context, 0, data);
        this.loadItems(data);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The application context is cast to MWCSGlobal to read the user font size and package
        // name; an application of any other class makes this cast throw ClassCastException.
        this.appGlobal = (MWCSGlobal) context.getApplicationContext();
    }

    public void addItem(final Preference item) {
        Map<String, Preference> new_item = new HashMap<String, Preference>();
        new_item.put("item", item);
        this.entries.add(new_item);
    }

    public Preference getItem(int position) {
        return null;
    }

    /**
     * Load all data into the adapter.
     */
    public void loadItems(final ArrayList<Preference> data) {
        // A new list replaces the old one, so calling this again reloads rather than appends.
        this.entries = new ArrayList<Map<String, Preference>>();

        for (int i = 0; i < data.size(); i++) {
            this.addItem(data.get(i));
        }
    }

    @Override
    public int getCount() {
        return this.entries.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getItemViewType(final int position) {
        // Returning the position gives every cell its own view type, so a convertView handed to
        // getView was built for this same position.
        return position;
    }

    public int getViewTypeCount() {
        // At least one type is reported even when the list is empty, because the list view rejects
        // a view type count below one.
        return Math.max(1, this.entries.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        Preference item = this.entries.get(position).get("item");
        if (convertView == null) {
            holder = new ImageHolder();
            if (item != null) {
                convertView = this.inflater.inflate(R.layout.grid_content_image, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.titleTextView);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img);

                holder.titleView.setText(item.getValue());

                // userFontSize is applied as raw pixels, not scaled sp.
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                holder.titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                // The hint holds a drawable resource name; getIdentifier turns it into an id in
                // the app package and returns 0 when no such drawable exists.
                String icon = item.getHint();
                if (!icon.equals("")) {
                    int res = convertView.getResources().getIdentifier(icon,"drawable", appGlobal.getPackageName());
                    // Decoding asks for a 200 by 200 target; a null result leaves the ImageView as
                    // the layout defines it.
                    Bitmap bitmap = BitmapLoader.decodeSampledBitmap(convertView.getContext(), res, 200, 200);
                    if (bitmap != null)
                        holder.imageView.setImageBitmap(bitmap);
                }

                convertView.setTag(holder);
            }
        } else {
            // A reused view already carries this position's title and image, so nothing is bound
            // again.
            holder = (ImageHolder) convertView.getTag();
        }

        return convertView;
    }
}
