/*
 * Builds list rows for ItemCodeSource entries, keeping each entry in a single-key map under
 * "item". Only entries whose code maps to MW_CLASS_ITEM get a row. Such an entry is cast to
 * WorkLevelFilter and shown as an icon, a coloured title and a hidden subtitle, all sized from the
 * user font size. Each position reports its own view type. A row view is built once, tagged with
 * its holder, and returned as is when the list hands it back.
 */
package branolor.bd.mwcs.registers.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.data.question.ItemCodeSource;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterListAdapter extends ArrayAdapter<ItemCodeSource> {
   /**
    * Filled by setItems and addItem, and getCount and getView read from it rather than the list
    * given to the superclass.
    */
   private List<Map<String, ItemCodeSource>> items;
   private LayoutInflater inflater;
   private MWCSGlobal app;

   public static class ViewHolder {
      public TextView titleView;
      public TextView subtitleView;
      public ImageView imageView;
   }

   public RegisterListAdapter(Context context, ArrayList<ItemCodeSource> classes) {
      // The superclass also gets the list, with layout resource 0. getView here inflates its own
      // layouts and does not use that resource.
      super(context, 0, classes);
      setItems(classes);
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      app = (MWCSGlobal) context.getApplicationContext();
   }

   /**
    * Appends only to items and does not notify the list view, so a refresh needs
    * notifyDataSetChanged.
    */
   public void addItem(ItemCodeSource item) {
      Map<String, ItemCodeSource> map = new HashMap<String, ItemCodeSource>();
      map.put("item", item);
      items.add(map);
   }

   @Override
   public ItemCodeSource getItem(int position) {
      // Returns null for every position, so code that reads entries through getItem gets null.
      // Rows read entries from items instead.
      return null;
   }

   public void setItems(ArrayList<ItemCodeSource> itemsList) {
      // Discards previous entries and rebuilds the list in the given order.
      items = new ArrayList<Map<String, ItemCodeSource>>();
      for (int i = 0; i < itemsList.size(); i++) {
         addItem(itemsList.get(i));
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

   // Every position is its own view type, so recycled views always belong to the same row.
   @Override
   public int getItemViewType(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      Map<String, ItemCodeSource> map = items.get(position);
      ItemCodeSource item = map.get("item");

      // The item code decides the layout. Any type other than MW_CLASS_ITEM returns convertView
      // exactly as it was passed in.
      ListItemType itemType = ListItemType.fromValue(item.getItemCode());
      switch (itemType) {
         case MW_CLASS_ITEM:
            // A reused view is returned without rebinding, so it keeps the content it was built
            // with.
            if (convertView == null) {
               holder = new ViewHolder();

               if (item != null) {
                  convertView = this.inflater.inflate(R.layout.work_level_item, parent, false);

                  WorkLevelFilter filterItem = (WorkLevelFilter) item;

                  holder.imageView = (ImageView) convertView
                     .findViewById(R.id.imageview);
                  holder.titleView = (TextView) convertView.findViewById(R.id.pinnedGroupTitle);
                  holder.subtitleView = (TextView) convertView.findViewById(R.id.pinnedOnlyItemDesc);
                  holder.titleView.setContentDescription(filterItem.getTitle());
                  holder.subtitleView.setVisibility(View.GONE);

                  holder.titleView.setText(filterItem.getTitle());
                  // Color.parseColor throws IllegalArgumentException when the colour string cannot
                  // be parsed.
                  holder.titleView.setTextColor(Color.parseColor(filterItem.getColor()));

                  Resources localResource = this.app.getResources();
                  // getIdentifier returns 0 when no drawable has that name.
                  int i = localResource.getIdentifier(filterItem.getIcon(), "drawable", this.app.getPackageName());

                  // Decodes a downsampled bitmap for a 100 by 100 target instead of the full-size
                  // image.
                  Bitmap bitmap = BitmapLoader.decodeSampledBitmap(convertView.getContext(), i, 100, 100);
                  holder.imageView.setImageBitmap(bitmap);
                  holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
                  // The cast truncates. Example: a font size of 35 gives 31.5, set as 31 pixels.
                  holder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.app.userFontSize * 0.9));

                  // The holder is stored on the row so a reused row can recover it through getTag.
                  convertView.setTag(holder);
               }
            }
            else {
               holder = (ViewHolder) convertView.getTag();
            }

            break;

         default:
            break;
      }
      return convertView;
   }

   @Override
   public int getViewTypeCount() {
      // Matches getItemViewType returning the position, and floors at 1 because a ListView needs
      // at least one type. Example: 5 items give 5 types, and an empty list gives 1.
      return Math.max(1, items.size());
   }
}
