/*
 * Turns a list of Category objects into list rows, each showing the category title at the user's
 * chosen font size and, when the category names a drawable, an icon decoded at a reduced size. The
 * constructor copies the data into its own list of single-entry maps keyed "item", and getCount
 * and getView read only that list. Each position reports its own view type, so a row view built
 * for one position is only recycled into that same position. That lets getView fill a row once and
 * afterwards return the cached view unchanged.
 */
package branolor.mwcs.adapter;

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
import branolor.bd.mwcs.model.Category;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemAdapter extends ArrayAdapter<Category>
{
    /**
     * Row data: one map per category, holding it under the key "item"; addItem and setItems build
     * it and getView reads it by position.
     */
    private List<Map<String, Category>> items;
    private LayoutInflater inflater;
    private MWCSGlobal app;

    public ItemAdapter(Context context, ArrayList<Category> data)
    {
        super(context, 0, data);
        // setItems runs before inflater and app are assigned, which works because it touches only
        // the items list.
        setItems(data);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
    }

    public void addItem(Category item)
    {
        Map<String, Category> res = new HashMap<String, Category>();
        res.put("item", item);
        items.add(res);
    }

    @Override
    public Category getItem(int position)
    {
        return (null);
    }

    public void setItems(ArrayList<Category> data)
    {
        // A fresh list replaces any earlier one, so calling setItems again drops items added
        // through addItem.
        items = new ArrayList<Map<String, Category>>();

        for (int i = 0; i < data.size(); i++)
        {
            addItem(data.get(i));
        }
    }

    @Override
    public int getCount()
    {
        return (items.size());
    }

    @Override
    public long getItemId(int position)
    {
        return (0);
    }

    // Every row has its own view type
    @Override
    public int getItemViewType(int position)
    {
        return (position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        Category item = items.get(position).get("item");
        ItemViewHolder holder = null;
        View rowView = view;

        if (rowView == null)
        {
            holder = new ItemViewHolder();

            // A null category has nothing to show, so the incoming view, null on this path, is
            // returned.
            if (item == null) return (rowView);

            rowView = inflater.inflate(R.layout.item_row, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.item_title);
            holder.icon = (ImageView) rowView.findViewById(R.id.item_icon);

            holder.title.setText(item.getTitle());
            holder.title.setContentDescription(item.getTitle());
            // userFontSize is applied in raw pixels, so no density scaling happens here.
            holder.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    app.userFontSize);

            final String iconName = item.getIcon();

            // An empty icon name means no icon; the ImageView keeps whatever the layout gives it.
            if (!iconName.equals(""))
            {
                // Looks the drawable up by name in the app's package; getIdentifier returns 0 when
                // no drawable has that name.
                int imageId = rowView.getResources().getIdentifier(
                        iconName,
                        "drawable",
                        app.getPackageName());

                // Decodes toward a 200 by 200 target so large drawables load at a smaller size; a
                // null result leaves the icon unset.
                Bitmap bm = BitmapLoader.decodeSampledBitmap(
                        rowView.getContext(),
                        imageId,
                        200,
                        200);

                if (bm != null) {
                    holder.icon.setImageBitmap(bm);
                }
            }

            rowView.setTag(holder);
        }
        else
        {
            // With one view type per position, a recycled view was built for this same position,
            // so it is returned without rebinding.
            holder = (ItemViewHolder) rowView.getTag();
        }

        return rowView;
    }

    @Override
    public int getViewTypeCount()
    {
        // The list framework needs a type count of at least 1, even for an empty list; with 5
        // items this gives 5 types, matching positions 0 to 4.
        return (Math.max(1, items.size()));
    }

    /**
     * Holds the row's views and is stored as the row view's tag.
     */
    public static class ItemViewHolder
    {
        public TextView title;
        public ImageView icon;
    }
}
