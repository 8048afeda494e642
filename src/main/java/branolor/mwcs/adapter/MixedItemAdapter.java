/*
 * Turns CustomerProfile objects into list rows whose layout depends on the profile's group.
 * Profiles in the minor works contractors group get a detail row with a title, a smaller subtitle
 * and an icon, and other groups get a simple row with a title and an icon. Data is copied into
 * single-entry maps keyed "item", and getCount and getView read only that list. Each position is
 * its own view type, so a recycled view comes back only to the position, and so the layout, it was
 * built for, and getView fills a row only when it first creates it.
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
import branolor.bd.mwcs.constant.RegisteredProfession;
import branolor.bd.mwcs.model.CustomerProfile;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixedItemAdapter extends ArrayAdapter<CustomerProfile>
{
    /**
     * Row data: one map per profile, holding it under the key "item"; addItem and setItems build
     * it and getView reads it by position.
     */
    private List<Map<String, CustomerProfile>> items;
    private LayoutInflater inflater;
    private MWCSGlobal app;

    public MixedItemAdapter(Context context, ArrayList<CustomerProfile> data)
    {
        super(context, 0, data);
        // setItems runs before inflater and app are assigned, which works because it touches only
        // the items list.
        setItems(data);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
    }

    public void addItem(CustomerProfile item)
    {
        Map<String, CustomerProfile> res = new HashMap<String, CustomerProfile>();
        res.put("item", item);
        items.add(res);
    }

    @Override
    public CustomerProfile getItem(int position)
    {
        return (null);
    }

    public void setItems(ArrayList<CustomerProfile> data)
    {
        // A fresh list replaces any earlier one, so calling setItems again drops items added
        // through addItem.
        items = new ArrayList<Map<String, CustomerProfile>>();

        for(int i = 0; i < data.size(); i++)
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
        CustomerProfile item = items.get(position).get("item");
        View rowView = view;
        // Declared as Object because the two layouts use different holder classes; each branch
        // casts it to its own type.
        Object holder;
        Bitmap bm;

        // Any group other than minor works contractors takes the simple layout and returns early;
        // the rest of the method builds the detail layout.
        if (!item.getGroupName().equals(
                RegisteredProfession.MINOR_WORKS_CONTRACTORS.getValue()))
        {
            if (rowView == null)
            {
                holder = new SimpleViewHolder();

                // A null profile has nothing to show, so the incoming view, null on this path, is
                // returned.
                if (item == null) return (rowView);

                rowView = inflater.inflate(R.layout.item_simple_row, parent, false);
                ((SimpleViewHolder) holder).title = (TextView) rowView.findViewById(R.id.item_simple_title);
                ((SimpleViewHolder) holder).icon = (ImageView) rowView.findViewById(R.id.item_simple_icon);

                ((SimpleViewHolder) holder).title.setText(item.getTitle());
                ((SimpleViewHolder) holder).title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        app.userFontSize);

                // An empty icon name means no icon; the ImageView keeps whatever the layout gives
                // it.
                final String iconName = item.getIcon();

                if (!iconName.equals(""))
                {
                    // Looks the drawable up by name in the app's package; getIdentifier returns 0
                    // when no drawable has that name.
                    int imageId = rowView.getResources().getIdentifier(
                            iconName,
                            "drawable",
                            app.getPackageName());

                    // Decodes toward a 200 by 200 target; a null result leaves the icon unset.
                    bm = BitmapLoader.decodeSampledBitmap(
                            rowView.getContext(),
                            imageId,
                            200,
                            200);

                    if (bm != null) {
                        ((SimpleViewHolder) holder).icon.setImageBitmap(bm);
                    }
                }

                rowView.setTag(holder);
            }
            else
            {
                // One view type per position means this recycled view already shows this profile,
                // so it is not rebound.
                holder = (SimpleViewHolder) rowView.getTag();
            }

            return (rowView);
        }

        // Only profiles in the minor works contractors group reach the detail layout.
        if (rowView == null)
        {
            holder = new DetailViewHolder();

            if (item == null) return (rowView);

            // In the detail row the subtitle is sized at 0.8 of userFontSize in raw pixels, so a
            // 30 px title gets a 24 px subtitle.
            rowView = inflater.inflate(R.layout.item_detail_row, parent, false);
            ((DetailViewHolder) holder).title = (TextView) rowView.findViewById(R.id.item_detail_title);
            ((DetailViewHolder) holder).subtitle = (TextView) rowView.findViewById(R.id.item_detail_subtitle);
            ((DetailViewHolder) holder).icon = (ImageView) rowView.findViewById(R.id.item_detail_icon);

            ((DetailViewHolder) holder).title.setText(item.getTitle());
            ((DetailViewHolder) holder).subtitle.setText(item.getSubtitle());
            ((DetailViewHolder) holder).title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    app.userFontSize);
            ((DetailViewHolder) holder).subtitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (float) (app.userFontSize * 0.8));

            final String iconName = item.getIcon();

            // The same icon lookup and 200 by 200 sampled decode as the simple row, with a null
            // bitmap leaving the icon unset.
            if (!iconName.equals(""))
            {
                int imageId = rowView.getResources().getIdentifier(
                        iconName,
                        "drawable",
                        app.getPackageName());

                bm = BitmapLoader.decodeSampledBitmap(
                        rowView.getContext(),
                        imageId,
                        200,
                        200);

                if (bm != null) {
                    ((DetailViewHolder) holder).icon.setImageBitmap(bm);
                }
            }

            rowView.setTag(holder);
        }
        else
        {
            // A recycled view here was built as a detail row for this same position, so it carries
            // a DetailViewHolder tag.
            holder = (DetailViewHolder) rowView.getTag();
        }

        return (rowView);
    }

    @Override
    public int getViewTypeCount()
    {
        // The list framework needs a type count of at least 1, even when the list is empty;
        // otherwise there is one type per item.
        return (Math.max(1, items.size()));
    }

    /**
     * Views of a detail row, stored as the row view's tag.
     */
    public static class DetailViewHolder
    {
        public TextView title;
        public TextView subtitle;
        public ImageView icon;
    }

    /**
     * Views of a simple row, stored as the row view's tag.
     */
    public static class SimpleViewHolder
    {
        public TextView title;
        public ImageView icon;
    }
}
