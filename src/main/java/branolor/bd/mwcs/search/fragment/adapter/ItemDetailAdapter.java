/*
 * Builds one row view for each entry of a list of section kinds for a single item, chosen by
 * switching on the kind at each position. Header rows share one layout and differ only in their
 * string. The photo row wires a pager to dot indicators. The information and signboard rows turn
 * taps into calls on the fragment passed in, which must implement MwItemDetailCallback, and form
 * rows map their position onto the item's form list. Every text size comes from the application's
 * userFontSize, read in pixels.
 */
package branolor.bd.mwcs.search.fragment.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.adapter.ImagePagerAdapter;
import branolor.bd.mwcs.adapters.callback.ResultCallback;
import branolor.bd.mwcs.constant.MwPageSection;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.search.fragment.adapter.listener.MwItemDetailCallback;

import java.util.ArrayList;

// The sections of an item page: photos, the item's information, its signboard information and its forms.
public class ItemDetailAdapter extends BaseAdapter {
    private final Activity activity;
    private final FormRecord item;
    /**
     * Row order of the page; getCount, getItem and getView all index this list, so position n is
     * sections.get(n).
     */
    private final ArrayList<MwPageSection> sections;
    /**
     * The fragment given to the constructor, cast once; a fragment that does not implement the
     * interface fails with ClassCastException when the adapter is built, not on a later tap.
     */
    private final MwItemDetailCallback callback;
    private final LayoutInflater inflater;
    /**
     * Read for userFontSize each time a row is built, so rows created after a font change use the
     * new size.
     */
    private final MWCSGlobal app;

    public ItemDetailAdapter(Activity activity, FormRecord item, ArrayList<MwPageSection> sections, Fragment fragment) {
        this.activity = activity;
        this.item = item;
        this.sections = sections;
        this.callback = (MwItemDetailCallback) fragment;
        this.inflater = LayoutInflater.from(activity);
        this.app = (MWCSGlobal) activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // each row keeps its own view: the rows differ in kind and content
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (sections.get(position)) {
            case IMAGE_HEADER:
                return header(parent, R.string.labelImage);
            case INFO_HEADER:
                return header(parent, R.string.item_characteristics);
            case FORM_HEADER:
                return header(parent, R.string.forms_label);
            case IMAGE_CONTENT:
                return images(parent);
            case INFO_CONTENT:
                return info(parent);
            case SIGNBOARD_INFO_CONTENT:
                return signboardInfo(parent);
            default:
                // Any kind not listed above is treated as a form row. Form rows are expected to be
                // consecutive FORM_CONTENT entries starting at the first one, so the offset from
                // that entry picks the form: with the first FORM_CONTENT at position 5, position 6
                // gives 6 - 5 = 1, the item's second form.
                return form(parent, item.getForms().get(position - sections.indexOf(MwPageSection.FORM_CONTENT)));
        }
    }

    private View header(ViewGroup parent, int text) {
        View view = inflater.inflate(R.layout.entry_section_header, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.sectionHeaderText);
        textView.setText(text);
        // COMPLEX_UNIT_PX makes userFontSize a pixel size, not scaled again by density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        return view;
    }

    private View images(ViewGroup parent) {
        View view = inflater.inflate(R.layout.entry_section_image_content, parent, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.imageViewPager);
        final LinearLayout indicators = (LinearLayout) view.findViewById(R.id.indicatorLayout);
        // A tap on a page reaches the pager adapter's ResultCallback with a caption and an image,
        // which are passed on unchanged to the fragment.
        pager.setAdapter(new ImagePagerAdapter(activity, item.getPhotos(), new ResultCallback() {
            @Override
            public void onResult(String caption, String image) {
                callback.openImagePage(caption, image);
            }
        }));
        // One dot per photo, the first drawn selected to match the pager's starting page; with no
        // photos there are no dots. The padding is in pixels.
        for (int i = 0; i < item.getPhotos().size(); i++) {
            ImageView dot = new ImageView(activity);
            dot.setImageResource(i == 0 ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
            dot.setPadding(10, 2, 10, 2);
            indicators.addView(dot);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                // Repaints every dot on each page change so only the dot at the selected index is
                // marked; child index equals photo index because the dots were added in photo
                // order.
                for (int j = 0; j < indicators.getChildCount(); j++) {
                    ((ImageView) indicators.getChildAt(j)).setImageResource(
                            j == selected ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
                }
            }
        });
        return view;
    }

    private View info(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_detail_info, parent, false);
        TextView title = (TextView) view.findViewById(R.id.mw_item_details_info_content_title);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        LinearLayout types = (LinearLayout) view.findViewById(R.id.mw_item_details_info_content_types);
        // The types come as a comma-separated string, and each trimmed, non-empty part gets its
        // own button: for "A, B,,C" the parts "A", " B", "" and "C" yield buttons A, B and C.
        for (final String type : item.getContractorTypes().split(",")) {
            if (type.trim().length() == 0) {
                continue;
            }
            Button button = new Button(activity);
            button.setText(type.trim());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed again here because the loop variable keeps its surrounding spaces.
                    callback.openItemTypeDetail(type.trim());
                }
            });
            types.addView(button);
        }
        // This view and the signboard row's description view both call openSecondaryInfo.
        view.findViewById(R.id.mw_item_details_info_content_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openSecondaryInfo();
            }
        });
        view.findViewById(R.id.mw_item_details_info_content_how_to_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openAdditionalInfo();
            }
        });
        view.findViewById(R.id.mw_item_details_info_content_registers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openDescriptionPage();
            }
        });
        return view;
    }

    private View signboardInfo(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_detail_signboard_info, parent, false);
        // Each of the four views forwards its tap to one callback method and does nothing else;
        // the row holds no state of its own.
        view.findViewById(R.id.mw_item_details_signboard_info_content_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openSecondaryInfo();
            }
        });
        view.findViewById(R.id.mw_item_details_signboard_info_content_diagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openAnnexImage();
            }
        });
        view.findViewById(R.id.mw_item_details_signboard_info_content_pnap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openContactUrl();
            }
        });
        view.findViewById(R.id.mw_item_details_signboard_info_content_pnrc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openShareUrl();
            }
        });
        return view;
    }

    private View form(ViewGroup parent, final Person form) {
        View view = inflater.inflate(R.layout.form_list_row_form_contents, parent, false);
        TextView label = (TextView) view.findViewById(R.id.form_content_label);
        label.setText(form.getName() + " " + form.getTitle());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        ImageButton pdfButton = (ImageButton) view.findViewById(R.id.p1);
        ImageButton shareButton = (ImageButton) view.findViewById(R.id.b1);
        // The PDF button is disabled when the form has no sample file name, so its listener runs
        // only for forms that have one.
        pdfButton.setEnabled(!form.getSampleFilename().equals(""));
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openPdf reports its outcome as a string; the two failures handled here get a
                // callback each, and any other result needs no further action in this row.
                String result = AppUtils.openPdf(activity, form.getSampleFilename());
                if (result.equals("noPdfReader")) {
                    callback.onNoPdfReader();
                } else if (result.equals("cannotCopyPDF")) {
                    callback.showErrorMessage(activity.getString(R.string.pdfCantCopy));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing passes the whole form object, not its file name, to the fragment.
                callback.onShareForm(form);
            }
        });
        return view;
    }
}
