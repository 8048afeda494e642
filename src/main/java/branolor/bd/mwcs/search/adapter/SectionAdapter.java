/*
 * Turns the ordered list of DewSection values from the item screen into list rows: headers with
 * fixed titles, an image pager with dot indicators, a fixed notice text and an HTML description in
 * a WebView. Each section is wrapped in a one-entry map under the key item, which getItem and
 * getView read back. Every position reports its own view type, so a recycled view always comes
 * from the same position. That is why most branches reuse the tagged holder without binding again.
 */
package branolor.bd.mwcs.search.adapter;

import android.app.Fragment;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.DewSection;
import branolor.bd.mwcs.callback.PairCallback;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.database.WebContentLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionAdapter extends ArrayAdapter<DewSection> {

    private LayoutInflater inflater;
    private Context context;
    private List<Map<String, DewSection>> itemMaps;
    private FormRecord item;
    private MWCSGlobal appGlobal;
    private PairCallback callback;
    private Fragment fragment;

    /**
     * The fragment must implement PairCallback, because it is cast here for the image pager; it is
     * also passed on to WebContentLoader.
     */
    public SectionAdapter(Context c, FormRecord item, ArrayList<DewSection> entries, Fragment f) {

        super(c, 0, entries);

        this.context = c;
        this.item = item;
        this.callback = (PairCallback) f;
        this.setItems(entries);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appGlobal = (MWCSGlobal) context.getApplicationContext();
        fragment = f;
    }

    /**
     * Wraps the section in a fresh map under the key item; duplicate sections become separate
     * rows.
     */
    public void addItem(DewSection item) {

        Map<String, DewSection> map = new HashMap<>();
        map.put("item", item);
        itemMaps.add(map);
    }

    public DewSection getItem(int i) {

        return itemMaps.get(i).get("item");
    }

    /**
     * Rebuilds itemMaps from scratch, so earlier rows are dropped.
     */
    public void setItems(ArrayList<DewSection> items) {

        itemMaps = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i));
        }
    }

    public int getCount() {

        return itemMaps.size();
    }

    public long getItemId(int position) {

        // Every row shares id 0, so ids cannot tell rows apart.
        return 0;
    }

    public int getItemViewType(int position) {

        // Each position is its own view type, so the list recycles a row only into the same
        // position; this works together with getViewTypeCount.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {

        DewSection section = itemMaps.get(position).get("item");
        HeaderHolder hHolder = null;
        ImageHolder imHolder = null;
        NoticeHolder nHolder = null;
        DescriptionHolder dHolder = null;

        switch (section) {
            case IMAGE_HEADER:
            case NOTICE_HEADER:
            case DESCRIPTION_HEADER:

                // Header text is set only on first inflation. A recycled view is the same
                // position's header, so its text is still correct.
                if (view == null) {
                    view = inflater.inflate(R.layout.entry_section_header,
                            parent, false);
                    hHolder = new HeaderHolder();

                    hHolder.headerText = view.findViewById(R.id.sectionHeaderText);

                    if (section.getValue().equals(DewSection.IMAGE_HEADER.getValue())) {

                        hHolder.headerText.setText(view.getResources().getString(R.string.ppe_picture));
                    } else if (section.getValue().equals(DewSection.NOTICE_HEADER.getValue())) {

                        hHolder.headerText.setText(view.getResources().getString(R.string.important_notice));
                    } else if (section.getValue().equals(DewSection.DESCRIPTION_HEADER.getValue())) {

                        hHolder.headerText.setText(view.getResources().getString(R.string.dew_description));
                    }

                    // Headers use 80% of the user font size truncated to whole pixels; for
                    // example, 43 px gives 34 px.
                    hHolder.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (appGlobal.userFontSize * 0.8));

                    view.setTag(hHolder);
                } else {
                    hHolder = (HeaderHolder) view.getTag();

                    break;
                }
                break;
            case IMAGE_CONTENT:

                if (view == null) {

                    view = inflater.inflate(R.layout.entry_section_image_content,
                            parent, false);
                    imHolder = new ImageHolder();
                    imHolder.pager = view.findViewById(R.id.imageViewPager);
                    imHolder.indicatorLayout = view.findViewById(R.id.indicatorLayout);
                    // The pager shows the item's photos and forwards image taps to the callback.
                    ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(context,
                            item, callback);

                    imHolder.pager.setAdapter(pagerAdapter);
                    imHolder.pager.setCurrentItem(0);

                    final LinearLayout indicatorLayout = imHolder.indicatorLayout;

                    // Adds one dot per photo, with the first drawn as selected to match page 0.
                    // Padding is 10 px on each side and 2 px at top and bottom.
                    for (int i = 0; i < item.getPhotos().size(); i++) {

                        ImageView imageView = new ImageView(context);
                        int indicator = (i == 0) ? R.drawable.indicator_selected : R.drawable.indicator_unselected;
                        imageView.setImageResource(indicator);
                        imageView.setPadding(10, 2, 10, 2);
                        indicatorLayout.addView(imageView);
                    }

                    imHolder.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Lights only the dot whose index equals the selected page; for
                            // example, selecting page 2 of 4 lights the third dot.
                            for (int j = 0; j < indicatorLayout.getChildCount(); j++) {
                                ImageView imageView = (ImageView) indicatorLayout.getChildAt(j);
                                int indicator = (j == position) ? R.drawable.indicator_selected : R.drawable.indicator_unselected;
                                imageView.setImageResource(indicator);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {
                        }
                    });
                } else {
                    // A recycled image row keeps its pager and dots, so nothing is rebuilt.
                    imHolder = (ImageHolder) view.getTag();
                    break;
                }

                view.setTag(imHolder);
                break;
            case NOTICE_CONTENT:
                if (view == null) {
                    view = inflater.inflate(R.layout.entry_section_notice_content, parent, false);
                    nHolder = new NoticeHolder();
                    nHolder.noticeText = view.findViewById(R.id.noticeText);

                    // The notice is a fixed string resource, not item data.
                    nHolder.noticeText.setText(context.getString(R.string.important_notice_content));
                    nHolder.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                } else {
                    nHolder = (NoticeHolder) view.getTag();
                    break;
                }

                view.setTag(nHolder);
                break;
            case DESCRIPTION_CONTENT:
                if (view == null) {
                    view = inflater.inflate(R.layout.entry_section_description_content, parent, false);
                    dHolder = new DescriptionHolder();
                    dHolder.webView = (WebView) view.findViewById(R.id.psrWebView);

                    view.setTag(dHolder);
                } else {
                    dHolder = (DescriptionHolder) view.getTag();
                }

                // Unlike the other rows, the description is loaded into the WebView again on every
                // call, whether the view is new or recycled.
                WebContentLoader.loadHtmlData(context, dHolder.webView, item.getDescription(), null, fragment);
                break;
            default:

                break;
        }
        return view;
    }

    public int getViewTypeCount() {
        // Reports at least one type so an empty list still gives a valid count; n sections give n
        // types, one per position.
        return Math.max(1, itemMaps.size());
    }

    public static class HeaderHolder {
        public TextView headerText;
    }

    public static class ImageHolder {
        public ViewPager pager;
        public LinearLayout indicatorLayout;
    }

    public static class NoticeHolder {
        public TextView noticeText;
    }

    public static class DescriptionHolder {
        public WebView webView;
    }
}
