/*
 * Feeds the drawer list with two kinds of rows, group headers and the entries beneath them, each
 * with its own layout. The view type count and type keep recycled views apart, so a header row is
 * only ever given a header layout to reuse.
 */
package branolor.bd.mwcs.menu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.data.question.Flagged;
import branolor.bd.mwcs.model.CountedEntry;
import branolor.bd.mwcs.model.ItemEntry;

import java.util.ArrayList;

// The drawer's rows: group headers (CountedEntry) and the entries under them (ItemEntry).
public class NavigationAdapter extends BaseAdapter {
    private final ArrayList<Flagged> items = new ArrayList<Flagged>();
    private final LayoutInflater inflater;
    private final MWCSGlobal app;

    public NavigationAdapter(Context context, ArrayList<Flagged> list, ListView listView,
                             AdapterView.OnItemClickListener listener) {
        addItems(list);
        inflater = LayoutInflater.from(context);
        app = (MWCSGlobal) context.getApplicationContext();
    }

    /**
     * Like addItems, this does not notify the list, so the list redraws only after
     * notifyDataSetChanged.
     */
    public void clearItems() {
        items.clear();
    }

    public void addItems(ArrayList<Flagged> list) {
        items.addAll(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Flagged getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 is an entry. This must agree with the layout chosen in
        // getView.
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected.
        return !items.get(position).isHeader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Flagged item = items.get(position);
        TextView label;
        ImageView icon;
        int iconId;
        if (item.isHeader()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.nav_drawer_header, parent, false);
            }
            label = (TextView) convertView.findViewById(R.id.menu_item_header_label);
            icon = (ImageView) convertView.findViewById(R.id.menu_item_header_icon);
            // A header must be a CountedEntry, and any other row must be an ItemEntry, or these
            // casts fail.
            label.setText(((CountedEntry) item).getLabel());
            iconId = ((CountedEntry) item).getIcon();
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.nav_drawer_item, parent, false);
            }
            label = (TextView) convertView.findViewById(R.id.menu_item_entry_label);
            icon = (ImageView) convertView.findViewById(R.id.menu_item_entry_icon);
            label.setText(((ItemEntry) item).getName());
            iconId = ((ItemEntry) item).getIcon();
        }
        // Both kinds of row set the icon and the size on every bind, so recycled views do not keep
        // old values.
        icon.setImageResource(iconId);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        return convertView;
    }
}
