/*
 * Renders a mixed list of TextSource rows (HTML info blocks, plain list titles, a form header,
 * per-person form rows and a link button), choosing the layout from each item's type string.
 * setItems wraps every item in a single-entry map and records where the first form row sits, and
 * getView later uses that position to pick which Person a form row shows. Each position reports
 * its own view type, so ListView passes getView a recycled view only from the same position, and
 * that view is returned with its stored holder as built before. Button taps go to the hosting
 * fragment through SelectionListener, or open PDFs and links directly.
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
import android.widget.ImageButton;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.adapters.callback.SelectionListener;
import branolor.bd.mwcs.model.DetailsLink;
import branolor.bd.mwcs.model.FormEntries;
import branolor.bd.mwcs.model.InfoRow;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.data.question.TextSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListAdapter extends ArrayAdapter<TextSource> {

    /**
     * One map per row, each holding the row's TextSource under the key "item"; getView reads rows
     * from here rather than through getItem.
     */
    private List<Map<String, TextSource>> itemMaps;
    private LayoutInflater inflater;
    private MWCSGlobal app;
    private SelectionListener callback;
    private Context context;
    private Fragment fragment;
    // Index of the first form content row; entries are picked relative to it.
    private int headerPosition = 0;

    public static class InfoHolder {
        public WebView webView;
    }

    public static class ListItemHolder {
        public TextView textView;
    }

    public static class FormHeaderHolder {
        public TextView nameView;
        public TextView dateView;
        public TextView detailView;
    }

    public static class FormContentHolder {
        public TextView titleView;
        public ImageButton pdfButton;
        public ImageButton actionButton;
    }

    public static class DetailsUrlHolder {
        public Button button;
    }

    public ItemListAdapter(Context context, ArrayList<TextSource> itemList, Fragment fragment) {
        super(context, 0, itemList);
        // setItems runs before the inflater and app are set; it only needs itemMaps and
        // headerPosition, so the order is harmless.
        setItems(itemList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
        this.fragment = fragment;
        // The fragment must implement SelectionListener, otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.callback = (SelectionListener) fragment;
        this.context = context;
    }

    public void addItem(final TextSource item) {
        Map<String, TextSource> i = new HashMap<String, TextSource>();
        i.put("item", item);
        itemMaps.add(i);
    }

    public void setItems(ArrayList<TextSource> items) {
        itemMaps = new ArrayList<Map<String, TextSource>>();
        for (int i = 0; i < items.size(); i++) {
            // 0 doubles as "not yet found", so the first form row at index 1 or later fixes
            // headerPosition; for example types info, header, form, form give 2. A form row at
            // index 0 leaves the search open and a later form row would replace it.
            if (headerPosition == 0 && items.get(i).getType().equals(HmwvsItem.FORM_CONTENT.getValue())) {
                headerPosition = i;
            }
            addItem(items.get(i));
        }
    }

    @Override
    public TextSource getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return itemMaps.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so ListView only hands a row view back to the
        // position that created it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type returned above, that is positions 0 to size-1; the platform
        // requires at least 1, which the max keeps for an empty list.
        return Math.max(1, itemMaps.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextSource item = itemMaps.get(position).get("item");
        Object holder = null;
        ListItem listItem;
        TextView nameView;
        FormEntries formEntries;
        int index;

        HmwvsItem rowType = HmwvsItem.fromValue(item.getType());

        switch (rowType) {
            case INFO_CONTENT:
                // Each case follows one pattern: with no view to reuse it makes a holder and
                // inflates a layout; with a reused view it takes that view's stored holder and
                // breaks at once, leaving the content built earlier for this same position.
                if (convertView == null) {
                    holder = new InfoHolder();
                }
                else {
                    holder = (InfoHolder) convertView.getTag();
                    break;
                }

                if (item != null) {
                    convertView = inflater.inflate(R.layout.detail_onetext_row, parent, false);
                    InfoRow info = (InfoRow) item;
                    ((InfoHolder) holder).webView = (WebView) convertView.findViewById(R.id.detailHtmlWebView);
                    WebContentLoader.loadHtmlData(convertView.getContext(), ((InfoHolder) holder).webView, info.getHtml(), null, fragment);
                }
                else {
                    return convertView;
                }
                break;
            case HMWVS_LIST_ITEM:
                if (convertView == null) {
                    holder = new ListItemHolder();
                }
                else {
                    holder = (ListItemHolder) convertView.getTag();
                    break;
                }

                convertView = inflater.inflate(R.layout.simple_list_item, parent, false);
                convertView.setTag(holder);

                if (item != null) {
                    listItem = (ListItem) item;
                    nameView = (TextView) convertView.findViewById(R.id.simpleListItemName);
                    nameView.setText(listItem.getTitle());
                    // userFontSize is applied in raw pixels (COMPLEX_UNIT_PX), so it is not scaled
                    // by screen density.
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                    nameView.setContentDescription(listItem.getTitle());
                    ((ListItemHolder) holder).textView = nameView;
                }
                break;
            case FORM_HEADER:
                if (convertView == null) {
                    holder = new FormHeaderHolder();
                }
                else {
                    holder = (FormHeaderHolder) convertView.getTag();
                    break;
                }

                // Header labels come from string resources and use 85% of the user font size,
                // truncated to int: a size of 40 becomes 34.
                convertView = inflater.inflate(R.layout.detail_standing_contacts_header, parent, false);
                ((FormHeaderHolder) holder).nameView = (TextView) convertView.findViewById(R.id.detailStandingContactsHeaderName);
                ((FormHeaderHolder) holder).dateView = (TextView) convertView.findViewById(R.id.detailStandingContactsHeaderDate);
                ((FormHeaderHolder) holder).detailView = (TextView) convertView.findViewById(R.id.detailStandingContactsHeaderDetail);
                ((FormHeaderHolder) holder).nameView.setText(convertView.getResources().getString(R.string.detailHeaderName));
                ((FormHeaderHolder) holder).dateView.setText(convertView.getResources().getString(R.string.detailHeaderAppointedDate));
                ((FormHeaderHolder) holder).detailView.setText(convertView.getResources().getString(R.string.detailHeaderOtherDetail));
                ((FormHeaderHolder) holder).nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (app.userFontSize * 0.85));
                ((FormHeaderHolder) holder).dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (app.userFontSize * 0.85));
                ((FormHeaderHolder) holder).detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (app.userFontSize * 0.85));
                break;
            case FORM_CONTENT:
                if (convertView == null) {
                    holder = new FormContentHolder();
                }
                else {
                    holder = (FormContentHolder) convertView.getTag();
                    break;
                }

                convertView = inflater.inflate(R.layout.detail_standing_contacts_row, parent, false);
                if (item != null) {
                    formEntries = (FormEntries) item;
                    ((FormContentHolder) holder).titleView = (TextView) convertView.findViewById(R.id.detailStandingContactsRowTitle);
                    ((FormContentHolder) holder).pdfButton = (ImageButton) convertView.findViewById(R.id.detailStandingContactsRowPdfButton);
                    ((FormContentHolder) holder).actionButton = (ImageButton) convertView.findViewById(R.id.detailStandingContactsRowActionButton);

                    // Picks the Person for this row by its offset from the first form row: with
                    // headerPosition 2, position 4 shows getForms().get(2). An entry holding a
                    // single form always shows that one.
                    index = position - headerPosition;
                    if (formEntries.getForms().size() == 1)
                        index = 0;

                    // Final so the click listeners below can capture it.
                    final Person person = formEntries.getForms().get(index);
                    ((FormContentHolder) holder).titleView.setText(person.getName() + " " + person.getTitle());
                    ((FormContentHolder) holder).titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                    // An empty sample filename disables the PDF button; otherwise tapping it asks
                    // AppUtils to open the file and reports failures to the callback.
                    if (person.getSampleFilename().equals("")) {
                        ((FormContentHolder) holder).pdfButton.setEnabled(false);
                    } else {
                        ((FormContentHolder) holder).pdfButton.setEnabled(true);
                        ((FormContentHolder) holder).pdfButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String status = AppUtils.openPdf(context, person.getSampleFilename());
                                // Only "noPdfReader" and "cannotCopyPDF" reach the callback; any
                                // other returned status triggers nothing.
                                if (status.equals("noPdfReader")) {
                                    callback.onNoPdfReader();
                                } else if (status.equals("cannotCopyPDF")) {
                                    callback.onPdfError(context.getString(R.string.error_cannot_copy_pdf));
                                }
                            }
                        });
                    }

                    ((FormContentHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Share requests pass the Person itself to the hosting fragment.
                            callback.onShareForm(person);
                        }
                    });
                }
                // The tag is set here and again at the end of getView; both store the same holder.
                convertView.setTag(holder);
                break;
            case DETAILS_URL:
                if (convertView == null) {
                    holder = new DetailsUrlHolder();
                }
                else {
                    holder = (DetailsUrlHolder) convertView.getTag();
                    break;
                }

                if (item != null) {
                    convertView = inflater.inflate(R.layout.detail_more_row, parent, false);
                    DetailsLink detailsLink = (DetailsLink) item;
                    ((DetailsUrlHolder) holder).button = (Button) convertView.findViewById(R.id.detailMoreButton);
                    ((DetailsUrlHolder) holder).button.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                    // The button opens the link's URL, captured once here, via WebContentLoader;
                    // the button's text is left as the layout defines it.
                    final String label = detailsLink.getUrl();
                    ((DetailsUrlHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebContentLoader.openUrl(context, label, fragment);
                        }
                    });
                }
                else {
                    return convertView;
                }
                break;
            // Any other row type returns convertView as given, which is null when nothing is being
            // reused.
            default:
                return convertView;
        }

        // Shared exit for every case that breaks: stores the holder on the view so a later reuse
        // of this position can fetch it.
        convertView.setTag(holder);
        return convertView;
    }

}
