/*
 * An ArrayAdapter that lists scenario option items, each shown as a checkbox, a coloured heading
 * and an HTML description in a WebView. The hosting fragment receives row events through
 * BoolIntListener. Tapping the checkbox reports the row as selected. Tapping the description asks
 * for the item's details. When the row matching selectedPosition is drawn, it is shown checked and
 * the listener is told to enable its next button. Items are wrapped one per map under the key
 * "item", and every position is its own view type.
 */
package branolor.bd.mwcs.adapter2;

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
import android.widget.CheckBox;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.model.OptionItem;
import branolor.bd.mwcs.adapter2.page.view.callback.BoolIntListener;
import branolor.bd.mwcs.database.WebContentLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenarioCategoryAdapter extends ArrayAdapter<OptionItem> {

    private LayoutInflater inflater;
    /**
     * The same object as fragment, cast on construction; the fragment must implement
     * BoolIntListener or the constructor throws ClassCastException.
     */
    private BoolIntListener listener;
    private MWCSGlobal app;
    private List<Map<String, OptionItem>> items;
    private Fragment fragment;
    private Context context;
    /**
     * Position shown as checked; -1 matches no row, so nothing is checked until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public ScenarioCategoryAdapter(Context context, ArrayList<OptionItem> list, Fragment fragment) {
        super(context, 0, list);
        setItems(list);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.fragment = fragment;
        this.listener = (BoolIntListener) fragment;
        this.app = (MWCSGlobal) context.getApplicationContext();
    }

    public void addItem(final OptionItem s) {
        Map<String, OptionItem> data = new HashMap<>();
        data.put("item", s);
        items.add(data);
    }

    @Override
    public OptionItem getItem(int position) {
        // Reads from the wrapped items, not the list given to the superclass.
        return items.get(position).get("item");
    }

    /**
     * Replaces all rows with the list's items in order.
     */
    public void setItems(ArrayList<OptionItem> list) {
        items = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            addItem(list.get(i));
        }
    }

    /**
     * Takes effect only when rows are next drawn through getView.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        // Each position is its own view type, so a recycled row view only comes back for the
        // position that created it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OptionItem item = items.get(position).get("item");
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            if (item != null) {
                convertView = inflater.inflate(R.layout.item_action_selection, parent, false);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The three views are looked up again on every call, including for recycled rows, before
        // being filled.
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbSelectAction);

        holder.textView = (TextView) convertView.findViewById(R.id.tvOptionActionCode);

        holder.webView = (WebView) convertView.findViewById(R.id.wvActionText);

        // Items whose class equals the DEW value get the search label as a prefix; every other
        // class gets the deal-with label.
        if (item.getItemClass().equals(MwClass.DEW.getValue())) {
            holder.textView.setText(convertView.getContext().getString(R.string.ScenarioSearchLabel) + item.getLabel());
        } else {
            holder.textView.setText(convertView.getContext().getString(R.string.ScenarioDealWithItem) + item.getLabel());
        }

        // The description HTML is loaded into the row's WebView, with the fragment passed along to
        // the loader.
        WebContentLoader.loadHtmlData(context, holder.webView, item.getDescription(), null, fragment);

        // The colour string goes through Color.parseColor, so it must be in a form that method
        // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        holder.textView.setTextColor(Color.parseColor(item.getColor()));
        // Heading text is 10% larger than the user font size; 40 px gives 44 px.
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize * 1.1F);
        holder.position = position;

        // Every touch on the WebView is consumed by returning true, and only ACTION_UP is turned
        // into performClick, so the click listener below fires once per tap.
        holder.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            }
        });

        holder.webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDetailRequested(position);
            }
        });

        // Selection is only reported here; the checked state comes from selectedPosition the next
        // time the row is drawn.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });

        holder.checkBox.setChecked(false);
        // Drawing the selected row also tells the listener the next button may be enabled, so this
        // fires on every redraw of that row.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
            listener.onNextButtonStateChanged(true);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, items.size());
    }

    public static class ViewHolder {
        public int position;
        public CheckBox checkBox;
        public TextView textView;
        public WebView webView;
    }
}
