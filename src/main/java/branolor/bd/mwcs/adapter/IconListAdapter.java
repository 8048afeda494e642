/*
 * Shows PrimaryTriple rows as a label with an optional icon taken from a drawable named by the
 * item. setItems and addItem wrap the items in one-key maps, and getView reads them back by
 * position. Each row is built only when the list passes a null view; because every position has
 * its own view type, a recycled view comes back unchanged.
 */
package branolor.bd.mwcs.adapter;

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
import branolor.bd.mwcs.model.PrimaryTriple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconListAdapter extends ArrayAdapter<PrimaryTriple> {
    private List<Map<String, PrimaryTriple>> items;
    private LayoutInflater inflater;
    private MWCSGlobal app;

    public IconListAdapter(Context context, ArrayList<PrimaryTriple> p) {
        super(context, 0, p);
        this.setItems(p);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
    }

    public void addItem(final PrimaryTriple item) {
        Map<String, PrimaryTriple> h = new HashMap<String, PrimaryTriple>();
        h.put("item", item);
        items.add(h);
    }

    /**
     * Returns null for every position; getView reads rows from the wrapped list instead.
     */
    @Override
    public PrimaryTriple getItem(int position) {
        return null;
    }

    public void setItems(ArrayList<PrimaryTriple> p) {
        this.items = new ArrayList<Map<String, PrimaryTriple>>();
        for (int i = 0; i < p.size(); i++) {
            this.addItem(p.get(i));
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * One type per position, so a recycled view always belongs to the same row and does not need
     * refilling.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        PrimaryTriple item = this.items.get(position).get("item");

        if (view == null) {

            IconHolder holder = new IconHolder();

            if (item != null) {
                view = inflater.inflate(R.layout.button_list_row, parent, false);

                holder.textView = (TextView) view.findViewById(R.id.button_list_row_label);
                holder.imageView = (ImageView) view.findViewById(R.id.button_list_row_image);

                holder.textView.setText(item.getTitle());
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

                // The icon name is resolved at run time to a drawable id in the app's package, and
                // an empty name skips the image. The bitmap is decoded through BitmapLoader with a
                // requested size of 200 by 200, and a null result leaves the image view as
                // inflated.
                String imName = item.getIcon();
                if(!imName.equals("")) {
                    int resID = view.getResources().getIdentifier(imName , "drawable", app.getPackageName());
                    Bitmap b = BitmapLoader.decodeSampledBitmap(view.getContext(), resID, 200, 200);

                    if (b != null) {
                        holder.imageView.setImageBitmap(b);
                    }
                }


                view.setTag(holder);
            }
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // One type per row, at least 1 so that an empty list still reports a valid count.
        return Math.max(1, this.items.size());
    }

    public static class IconHolder {
        public TextView textView;
        public ImageView imageView;
    }
}
