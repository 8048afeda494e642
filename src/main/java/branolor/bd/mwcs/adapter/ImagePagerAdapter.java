/*
 * Supplies a ViewPager with one ImageView per drawable name. Each page is built on demand: the
 * name is looked up as a drawable resource, a downsampled bitmap is decoded, and the view is added
 * to the pager. The view itself is the page key that isViewFromObject compares and destroyItem
 * removes. Tapping a page hands that page's name to the ResultCallback.
 */
package branolor.bd.mwcs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.adapters.callback.ResultCallback;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Drawable resource names, one per page; their order is the page order and their count is the
     * page count.
     */
    private ArrayList<String> imageNames;
    private MWCSGlobal app;
    private ResultCallback listener;

    public ImagePagerAdapter(Context context, ArrayList<String> imageNames, ResultCallback listener) {
        super();
        this.context = context;
        this.imageNames = imageNames;
        this.app = (MWCSGlobal) context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageNames.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView itemView = new ImageView(context);
        ViewGroup.LayoutParams imageViewParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        itemView.setLayoutParams(imageViewParam);

        itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Resolves the name to a drawable id in the app's package; a name with no matching
        // drawable yields 0, the platform's no-resource value.
        int resourceId = context.getResources().getIdentifier(imageNames.get(position), "drawable", app.getPackageName());
        Bitmap bitmap = BitmapLoader.decodeSampledBitmap(context, resourceId, 200, 200);
        // When decoding returns null the page stays an empty ImageView but is still added, so
        // pages and views stay in step.
        if (bitmap != null)
            itemView.setImageBitmap(bitmap);
        ((ViewPager) container).addView(itemView, 0);

        final String name = imageNames.get(position);
        // Page numbers are 1-based for screen readers: position 0 reads as the label followed by
        // 1.
        String contentDesc = context.getString(R.string.labelImage) + " " + (position + 1);
        itemView.setContentDescription(contentDesc);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the screen reader's focus on the tapped page, then reports the page's
                // name with an empty first argument.
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                listener.onResult("", name);
            }
        });

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

}
