/*
 * Binds the item search's class rows. The "other" row has fixed texts and icon, and every other
 * row takes its title, subtitle, colour and icon from the item. Each bind sets the text, colour,
 * image and sizes, because rows are recycled.
 */
package branolor.bd.mwcs.search.fragment.adapter;

import android.app.Activity;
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
import branolor.bd.mwcs.data.question.ItemCodeSource;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.model.WorkLevelFilter;

import java.util.ArrayList;

// The item search's classes, its 'all items' row (whose colour is a label, not a colour) and its 'other' row (designated exempted works).
public class ClassListAdapter extends ArrayAdapter<ItemCodeSource> {
    private final MWCSGlobal app;

    public ClassListAdapter(Activity activity, ArrayList<ItemCodeSource> items) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(activity, 0, items);
        app = (MWCSGlobal) activity.getApplicationContext();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.work_level_item, parent, false);
        }
        // Every item must be a WorkLevelFilter, or this cast fails.
        WorkLevelFilter item = (WorkLevelFilter) getItem(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
        TextView titleView = (TextView) convertView.findViewById(R.id.pinnedGroupTitle);
        TextView subtitleView = (TextView) convertView.findViewById(R.id.pinnedOnlyItemDesc);
        // The "other" row ignores the item's own texts and icon.
        if (item.getItemCode().equals(ListItemType.OTHER.getValue())) {
            titleView.setText(R.string.others);
            subtitleView.setText(R.string.dangerousElectricalWork);
            titleView.setTextColor(Color.BLACK);
            imageView.setImageResource(R.drawable.electricity);
        } else {
            titleView.setText(item.getTitle());
            subtitleView.setText(item.getSubtitle());
            // Only a value starting with "#" is read as a colour, and it must then parse. Any
            // other value, such as a label, gives black.
            titleView.setTextColor(item.getColor().startsWith("#") ? Color.parseColor(item.getColor()) : Color.BLACK);
            // getIdentifier gives 0 when no drawable has this name. The loader then returns null,
            // which clears the image.
            int icon = app.getResources().getIdentifier(item.getIcon(), "drawable", app.getPackageName());
            // The icon is decoded near 100x100 rather than at full size.
            imageView.setImageBitmap(BitmapLoader.decodeSampledBitmap(getContext(), icon, 100, 100));
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        // The subtitle is 90 % of the user's font size.
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize * 0.9f);
        return convertView;
    }
}
