/*
 * Backs a ListView of TextSource rows and picks a layout for each row from its HmwvsItem type:
 * HTML info blocks, a form header, form entries with PDF and share buttons, a link button, and
 * section title rows. setItems and addItem wrap the items in one-key maps, and getView reads them
 * back by position. Fixed list positions are grouped into collapsible sections whose open or
 * closed state is kept in the expanded flags. toggleSection and setSectionExpanded change those
 * flags, and getView applies them to the arrow icons and row visibility the next time it runs.
 * Button clicks go to the fragment through its SelectionListener.
 */
package branolor.bd.mwcs.adapter;

import android.app.Fragment;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.adapters.callback.SelectionListener;
import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.model.DetailsLink;
import branolor.bd.mwcs.model.FormEntries;
import branolor.bd.mwcs.model.InfoRow;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Custom adapter for displaying an array of HMWVS objects.
public class FormListAdapter extends ArrayAdapter<TextSource> {
    /**
     * Kept for the click handlers, which open PDFs, fetch strings and open URLs long after the
     * constructor has returned.
     */
    private Context context;
    /**
     * Each element is a one-entry map under the key "item"; getItem and getView read that key, so
     * every row added must use it.
     */
    private List<Map<String, TextSource>> items;
    private LayoutInflater inflater;
    private SelectionListener listener;
    private MWCSGlobal app;
    private Fragment fragment;

    /**
     * Open or closed state of the collapsible sections, one flag per section id used by
     * toggleSection, setSectionExpanded and getView; every section starts closed.
     */
    private boolean expanded4 = false;
    private boolean expanded5 = false;
    private boolean expanded6 = false;
    private boolean expanded7 = false;
    private boolean expanded9 = false;
    private boolean expanded11 = false;
    private boolean expanded12 = false;

    /**
     * Index of the first FORM_CONTENT row, found by setItems; getView subtracts it from a row
     * position to index into the form's entry list.
     */
    private int formStart = 0;
    /**
     * setItems runs after super() and after the field initializers, so formStart is 0 when the
     * scan begins. The fragment must implement SelectionListener and the application context must
     * be an MWCSGlobal, or the casts throw ClassCastException.
     */
    public FormListAdapter(Context context, ArrayList<TextSource> s, Fragment f) {
        super(context, 0, s);

        this.setItems(s);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        app = (MWCSGlobal) context.getApplicationContext();
        fragment = f;
        listener = (SelectionListener) f;
        this.context = context;
    }

    /**
     * Flips the flag for one section id; ids other than 4, 5, 6, 7, 9, 11 and 12 are ignored.
     * Nothing is redrawn here, so the change shows only once getView runs again for the affected
     * rows.
     */
    public void toggleSection(int id)
    {
        if(id == 4) {
            expanded4 = !expanded4;
        }
        if(id ==5){
            expanded5 = !expanded5;
        }
        if(id ==6) {
            expanded6 = !expanded6;
        }
        if(id ==7) {
            expanded7 = !expanded7;
        }
        if(id ==9) {
            expanded9 = !expanded9;
        }
        if(id ==11) {
            expanded11 = !expanded11;
        }
        if(id ==12) {
            expanded12 = !expanded12;
        }
    }

    /**
     * Appends a row wrapped under the "item" key, the form that getItem and getView expect, so
     * getCount grows by one.
     */
    public void addItem(final TextSource item) {
        Map<String, TextSource> h = new HashMap<String, TextSource>();
        h.put("item", item);
        items.add(h);
    }

    /**
     * Reads from the wrapped list rather than the array handed to super, so rows appended through
     * addItem are included.
     */
    @Override
    public TextSource getItem(int position) {
        return items.get(position).get("item");
    }

    /**
     * Rebuilds the wrapped list from s in order. formStart is set only while it is still 0 and is
     * not reset here. Example: if indices 0 to 4 hold other types and index 5 is FORM_CONTENT,
     * formStart becomes 5.
     */
    public void setItems(ArrayList<TextSource> s) {
        this.items = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {
            if(formStart==0 &&s.get(i).getType().equals(HmwvsItem.FORM_CONTENT.getValue()))
                formStart = i;
            this.addItem(s.get(i));
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each position is its own view type, paired with getViewTypeCount returning the item count,
     * so a recycled convertView only ever comes from the same position; that is why most branches
     * below fill a row only when view is null.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Maps a position to its section, with 0 for rows outside any section: 7–8 → 4, 10–11 → 5,
        // 13–15 → 6, 17–18 → 7, 21–22 → 9, 25–26 → 11, 28–29 → 12. Only the section-title branch
        // uses it, to hide or show its own row.
        int sectionId = 0;
        if(position == 7 || position == 8)
            sectionId = 4;
        if(position == 10 || position ==11)
            sectionId = 5;
        if(position == 13 || position ==14 || position ==15)
            sectionId = 6;
        if(position ==17 ||  position == 18)
            sectionId = 7;
        if(position ==21 ||  position == 22)
            sectionId = 9;
        if(position ==25 ||  position == 26)
            sectionId = 11;
        if(position ==28 ||  position == 29)
            sectionId = 12;

        TextSource item = this.items.get(position).get("item");

        // The branch is chosen by the enum value fromValue returns for the row's type string;
        // types without a case return convertView as it came in.
        HmwvsItem rowType = HmwvsItem.fromValue(item.getType());
        switch (rowType)
        {
            case INFO_CONTENT:
                if (view == null) {
                    WebViewHolder holder = new WebViewHolder();

                    if (item != null) {

                        view = inflater.inflate(R.layout.form_list_row_main, parent, false);
                        InfoRow v = (InfoRow) item;
                        holder.webView = (WebView)view.findViewById(R.id.form_list_w1);

                        // The row's HTML is loaded once, when the row is first built; a recycled
                        // view keeps the content it already shows.
                        WebContentLoader.loadHtmlData(view.getContext(), holder.webView, v.getHtml(), null, this.fragment);
                        view.setTag(holder);
                    }
                }
                break;
            case FORM_HEADER:
                if (view == null) {
                    view = inflater.inflate(R.layout.form_list_row_form_id, parent, false);
                    HeaderHolder holder1 = new HeaderHolder();
                    holder1.firstLabel = (TextView)view.findViewById(R.id.formNameLabel);
                    holder1.secondLabel = (TextView)view.findViewById(R.id.senderLabel);
                    holder1.thirdLabel = (TextView)view.findViewById(R.id.senderLabel2);

                    holder1.firstLabel.setText(view.getResources().getString(R.string.form_form_name));
                    holder1.secondLabel.setText(view.getResources().getString(R.string.form_sender));
                    holder1.thirdLabel.setText(view.getResources().getString(R.string.form_receiver));

                    // Header labels are 85% of the user font size, truncated to whole pixels: a
                    // userFontSize of 40 gives 34 px.
                    holder1.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(app.userFontSize*0.85));
                    holder1.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(app.userFontSize*0.85));
                    holder1.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(app.userFontSize*0.85));

                    view.setTag(holder1);
                }
                break;
            case FORM_CONTENT:
                if (view == null) {
                    view =inflater.inflate(R.layout.form_list_row_form_contents, parent, false);

                    ContentHolder contentHolder = new ContentHolder();

                    if (item != null) {
                        final FormEntries entry = (FormEntries) item;

                        contentHolder.titleView = (TextView)view.findViewById(R.id.form_content_label);
                        contentHolder.pdfButton = (ImageButton) view.findViewById(R.id.p1);
                        contentHolder.detailsButton = (ImageButton) view.findViewById(R.id.b1);

                        // Converts a list position into an entry index. With formStart 5, position
                        // 7 reads getForms().get(2); a position past the end of that list throws
                        // IndexOutOfBoundsException.
                        int idx = position - formStart;
                        final Person p = entry.getForms().get(idx);

                        contentHolder.titleView.setText(p.getName() + " " + p.getTitle());
                        contentHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);

                        // An empty sample filename leaves the PDF button disabled and without a
                        // click handler.
                        if(p.getSampleFilename().equals("")) {
                            contentHolder.pdfButton.setEnabled(false);
                        } else {

                            contentHolder.pdfButton.setEnabled(true);

                            contentHolder.pdfButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // openPdf reports its outcome as a string. Only "noPdfReader"
                                    // and "cannotCopyPDF" lead to a listener call; any other
                                    // result is ignored here.
                                    String s = AppUtils.openPdf(context, p.getSampleFilename());
                                    if(s.equals("noPdfReader")) {
                                        listener.onNoPdfReader();
                                    } else if(s.equals("cannotCopyPDF")) {
                                        listener.onPdfError(context.getString(R.string.pdf_failure));
                                    }

                                }
                            });

                        }

                        contentHolder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands this entry's Person to the fragment's listener, which
                                // decides what sharing does.
                                listener.onShareForm(p);
                            }
                        });



                    }
                    view.setTag(contentHolder);
                }
                break;

            case DETAILS_URL:
                if (view == null) {
                    ButtonHolder holder = new ButtonHolder();

                    if (item != null) {
                        view = inflater.inflate(R.layout.form_list_row_link, parent, false);
                        final DetailsLink v = (DetailsLink) item;
                        holder.button = (Button)view.findViewById(R.id.form_link_btn_save);
                        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                        // label holds the link's URL, captured as a final local so the click
                        // handler opens this row's address.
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
            case HMWVS_LIST_ITEM:
                if(view == null) {
                    TextHolder textHolder = new TextHolder();

                    view = inflater.inflate(R.layout.form_list_row_form_section, parent, false);
                    // The tag is set before the text is filled in; this works because the holder
                    // object is filled in place and the tag still refers to it.
                    view.setTag(textHolder);
                    if (item != null) {
                        ListItem lv = (ListItem) item;


                        textHolder.textView = (TextView) view.findViewById(R.id.form_section_label);
                        textHolder.textView.setText(lv.getTitle());
                        textHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
                        textHolder.textView.setContentDescription(lv.getTitle());
                    }

                }
                // The arrow and button icons are looked up on every call, for new and recycled
                // views alike, because their state depends on the current section flags.
                ImageView iv1 = (ImageView)view.findViewById(R.id.form_section_arrow_ui);
                ImageView iv2 = (ImageView)view.findViewById(R.id.form_section_button_ui);
                // Hides the second icon on these in-section rows: the first row of each section,
                // plus position 14 in section 6.
                if(position == 7 || position == 10 || position ==13 || position ==14 || position ==17 || position ==21 || position ==25 || position ==28)
                    iv2.setVisibility(View.GONE);
                // Positions 6, 9, 12, 16, 20, 24 and 27 follow the flags of sections 4, 5, 6, 7,
                // 9, 11 and 12. A closed section shows the arrow at 90° with the button icon
                // visible; an open section turns the arrow to −90° and hides the button icon.
                if(position == 6) {
                    if(!expanded4) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 9) {
                    if(!expanded5) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 12) {
                    if(!expanded6) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 16) {
                    if(!expanded7) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 20) {
                    if(!expanded9) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 24) {
                    if(!expanded11) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                if(position == 27) {
                    if(!expanded12) {
                        iv1.setRotation(90);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        iv1.setRotation(-90);
                        iv2.setVisibility(View.GONE);
                    }
                }
                // A row in a closed section is set GONE and given a 1-pixel height; an open
                // section restores VISIBLE and WRAP_CONTENT. Example: with expanded4 false, rows 7
                // and 8 collapse. Only section-title rows are collapsed this way; other row types
                // at these positions are unaffected.
                if(sectionId==4) {
                    if(expanded4) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==5) {
                    if(expanded5) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==6) {
                    if(expanded6) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==7) {
                    if(expanded7) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==9) {
                    if(expanded9) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==11) {
                    if(expanded11) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                if(sectionId==12) {
                    if(expanded12) {
                        view.setVisibility(View.VISIBLE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        view.setVisibility(View.GONE);
                        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * One type per row, with a floor of 1 because an adapter must report at least one view type
     * even when it is empty.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, this.items.size());
    }

    /**
     * Sets a section flag directly instead of flipping it; unknown ids are ignored and, as with
     * toggleSection, nothing is redrawn here.
     */
    public void setSectionExpanded(int sec, boolean val) {
        if(sec==4) {
            expanded4 = val;
        }
        if(sec==5) {
            expanded5 = val;
        }
        if(sec==6) {
            expanded6 = val;
        }
        if(sec==7) {
            expanded7 = val;
        }
        if(sec==9) {
            expanded9 = val;
        }
        if(sec==11) {
            expanded11 = val;
        }
        if(sec==12) {
            expanded12 = val;
        }
    }

    /**
     * View holders stored as row tags, one class for each row kind built in getView.
     */
    public static class WebViewHolder {
        public WebView webView;
    }

    public static class HeaderHolder {
        public TextView firstLabel;
        public TextView secondLabel;
        public TextView thirdLabel;
    }

    public static class ContentHolder {
        public TextView titleView;
        public ImageButton pdfButton;
        public ImageButton detailsButton;
    }

    public static class ButtonHolder {
        public Button button;
    }

    public static class TextHolder {
        public TextView textView;
    }
}
