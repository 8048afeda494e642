/*
 * Backs a list of UrlSource rows and picks a layout from each row's VsusItem type: an HTML info
 * block, a header row showing one of four fixed headings, or a button that opens a URL. setItems
 * and addItem wrap the items in one-key maps, and getView reads them back by position. Each
 * position is its own view type, so a row is built once, when the list passes a null view, and
 * recycled views are returned as they are.
 */
package branolor.bd.mwcs.adapter;

import android.app.Fragment;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.VsusItem;
import branolor.bd.mwcs.data.question.UrlSource;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.model.InfoCell;
import branolor.bd.mwcs.model.WorkDetailsLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListAdapter extends ArrayAdapter<UrlSource> {
    /**
     * Used by the link button's click handler after construction.
     */
    private Context context;
    private List<Map<String, UrlSource>> items;
    private LayoutInflater inflater;
    private MWCSGlobal app;
    private Fragment fragment;

    /**
     * The application context must be an MWCSGlobal, which supplies the user font size, or the
     * cast throws ClassCastException.
     */
    public ServiceListAdapter(Context context, ArrayList<UrlSource> s, Fragment f) {
        super(context, 0, s);

        this.setItems(s);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
        fragment = f;
        this.context = context;
    }

    public void addItem(final UrlSource item) {
        Map<String, UrlSource> h = new HashMap<String, UrlSource>();
        h.put("item", item);
        items.add(h);
    }

    /**
     * Returns null for every position; rows are read from the wrapped list inside getView.
     */
    @Override
    public UrlSource getItem(int position) {
        return null;
    }

    public void setItems(ArrayList<UrlSource> s) {
        this.items = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {
            this.addItem(s.get(i));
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

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled row arrives as the view parameter itself, which is reassigned when a new
        // row is inflated.
        UrlSource item = this.items.get(position).get("item");

        VsusItem rowType = VsusItem.fromValue(item.getType());
        switch (rowType) {
            case INFO_CONTENT:
                if (view == null) {
                    ServiceWebHolder holder = new ServiceWebHolder();

                    if (item != null) {

                        view = inflater.inflate(R.layout.service_list_row_main, parent, false);
                        InfoCell v = (InfoCell) item;
                        holder.webView = (WebView)view.findViewById(R.id.service_list_w1);

                        // The HTML is loaded once, when the row is first inflated.
                        WebContentLoader.loadHtmlData(view.getContext(), holder.webView, v.getHtml(), null, this.fragment);
                        view.setTag(holder);
                    }
                }
                break;
            // All four heading types share one layout, and the type string then picks the heading
            // text. The tag is set before the text view is filled in; this works because the same
            // holder object is filled in place.
            case VSUS_LIST_ITEM_SIGNBOARD:
            case VSUS_LIST_ITEM_HOW_TO_APPLY:
            case VSUS_LIST_ITEM_PROCEDURES:
            case VSUS_LIST_ITEM_NOTICES:
                if(view == null) {
                    ServiceTextHolder textHolder = new ServiceTextHolder();

                    view = inflater.inflate(R.layout.service_list_row_header, parent, false);
                    view.setTag(textHolder);
                    if (item != null) {

                        textHolder.textView = (TextView) view.findViewById(R.id.textView);
                        if(item.getType().equals(VsusItem.VSUS_LIST_ITEM_SIGNBOARD.getValue()))
                            textHolder.textView.setText(view.getResources().getString(R.string.service_form_signboard));
                        else if(item.getType().equals(VsusItem.VSUS_LIST_ITEM_HOW_TO_APPLY.getValue()))
                            textHolder.textView.setText(view.getResources().getString(R.string.service_form_how2apply));
                        else if(item.getType().equals(VsusItem.VSUS_LIST_ITEM_PROCEDURES.getValue()))
                            textHolder.textView.setText(view.getResources().getString(R.string.service_form_procedures));
                        else if(item.getType().equals(VsusItem.VSUS_LIST_ITEM_NOTICES.getValue()))
                            textHolder.textView.setText(view.getResources().getString(R.string.service_form_notices));
                        textHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                    }

                }
                break;
            case DETAILS_URL:
                if (view == null) {
                    DetailsHolder holder = new DetailsHolder();

                    if (item != null) {
                        view = inflater.inflate(R.layout.service_list_row_link, parent, false);
                        final WorkDetailsLink v = (WorkDetailsLink) item;
                        holder.button = (Button)view.findViewById(R.id.service_link_btn_save);
                        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                        // The URL is captured when the row is built, so each button keeps opening
                        // the address of its own item.
                        final String label = v.getUrl();
                        holder.button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebContentLoader.openUrl(context, label, fragment);
                            }
                        });
                        view.setTag(holder);
                    }
                }
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per row, at least 1 so that an empty list still reports a valid count.
        return Math.max(1, this.items.size());
    }

    /**
     * View holders stored as row tags, one class for each row kind built in getView.
     */
    public static class ServiceWebHolder {
        public WebView webView;
    }

    public static class DetailsHolder {
        public Button button;
    }

    public static class ServiceTextHolder {
        public TextView textView;
    }

}
