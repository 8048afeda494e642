/*
 * Lists Task records, each row showing the task's category title and either its coloured label or
 * "--" when the task names no item. loadItems fills a private list of rows and removeItem shrinks
 * it. Taps on the value, the left icon and the right icon report the row position to a
 * SizeListener. getView binds text and click listeners on every call, not only when it inflates a
 * row, so a row always reflects its current position.
 */
package branolor.bd.mwcs.adapter2;

import android.app.Fragment;
import android.content.Context;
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
import branolor.bd.mwcs.adapter2.page.view.callback.SizeListener;
import branolor.bd.mwcs.model.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordAdapter extends ArrayAdapter<Task> {
    private List<Map<String, Task>> entries;

    private LayoutInflater inflater;
    private MWCSGlobal appGlobal;
    private SizeListener listener;

    public static class RecordHolder {
        public TextView title;
        public ImageView iconView;
        public TextView value;
        public ImageView actionIcon;
    }

    /**
     * The Fragment must implement SizeListener; otherwise the cast below throws
     * ClassCastException.
     */
    public RecordAdapter(final Context context, ArrayList<Task> data, Fragment listener) {
        super(context, 0, data);
        loadItems(data);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appGlobal = (MWCSGlobal) context.getApplicationContext();
        this.listener = (SizeListener) listener;
    }

    public void addItem(final Task item) {
        Map<String, Task> new_item = new HashMap<String, Task>();
        new_item.put("item", item);
        this.entries.add(new_item);
    }

    public Task getItem(int position) {
        return null;
    }

    /**
     * Load all data into the adapter.
     */
    public void loadItems(final ArrayList<Task> data) {
        // entries is a separate list from the one passed to the superclass, so removeItem leaves
        // the caller's ArrayList unchanged.
        this.entries = new ArrayList<Map<String, Task>>();

        for (int i = 0; i < data.size(); i++) {
            this.addItem(data.get(i));
        }
    }

    public void removeItem(int position) {
        // Later rows move up by one, and the redraw binds their listeners again with their new
        // positions; an out-of-range position throws IndexOutOfBoundsException.
        this.entries.remove(position);
        notifyDataSetChanged();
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
        // Each position is its own view type, so a recycled view comes back only for the position
        // it was built for.
        return position;
    }

    public int getViewTypeCount() {
        // Reports at least one type even when empty, because the list view rejects a count below
        // one.
        return Math.max(1, this.entries.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        Task item = this.entries.get(position).get("item");

        if (convertView == null) {
            holder = new RecordHolder();
            if (item!=null) {
                convertView = inflater.inflate(R.layout.grid_content_record, parent, false);
                holder.title = ((TextView) convertView.findViewById(R.id.nameTextView));
                holder.value = ((TextView) convertView.findViewById(R.id.valueTextView));
                holder.iconView = ((ImageView) convertView.findViewById(R.id.leftNameImageView));
                holder.actionIcon = ((ImageView) convertView.findViewById(R.id.rightNameImageView));

                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                holder.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

                convertView.setTag(holder);
            }
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // Binding runs for fresh and reused views alike.
        holder.title.setText(item.getCategoryTitle());
        // A non-empty item name shows the label coloured by Color.parseColor, which throws on an
        // unrecognised colour string; an empty name shows "--" and leaves the text colour as it
        // was.
        if (!item.getItemName().equals("")) {
            holder.value.setText(item.getLabel());
            holder.value.setTextColor(Color.parseColor(item.getColor()));
        }
        else holder.value.setText("--");

        // Each listener captures the position at bind time, and the redraw that follows removeItem
        // replaces it.
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOpenItem(position);
            }
        });

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAnswerCategory(position);
            }
        });

        holder.actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRemoveCategory(position);
            }
        });
        return convertView;
    }
}
