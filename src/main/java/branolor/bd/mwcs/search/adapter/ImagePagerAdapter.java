/*
 * Supplies one ViewPager page for each photo name on the item. Each page is an ImageView decoded
 * from the drawable with that name, and tapping it passes the name to the PairCallback given to
 * the constructor. The pager creates and removes pages on demand through instantiateItem and
 * destroyItem.
 */
package branolor.bd.mwcs.search.adapter;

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
import branolor.bd.mwcs.callback.PairCallback;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.database.BitmapLoader;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private MWCSGlobal appGlobal;
    private FormRecord item;
    private PairCallback callback;

    public ImagePagerAdapter(Context context, FormRecord item, PairCallback callback) {
        this.context = context;
        this.item = item;
        this.appGlobal = (MWCSGlobal) context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return item.getPhotos().size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {

        ImageView imageView = new ImageView(context);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The content description ends with the one-based page number, so position 0 reads as
        // picture 1.
        imageView.setContentDescription(context.getResources().getString(R.string.accessability_picture) + String.valueOf(position + 1));

        // Photo names are drawable resource names looked up in the app package. Decoding asks for
        // a bitmap sampled for roughly 200 by 200 pixels, and a null result leaves the page
        // without an image.
        int resId = context.getResources().getIdentifier(item.getPhotos().get(position), "drawable", appGlobal.getPackageName());
        Bitmap bitmap = BitmapLoader.decodeSampledBitmap(context, resId, 200, 200);

        if (bitmap != null) {

            imageView.setImageBitmap(bitmap);
        }

        ((ViewPager) container).addView(imageView, 0);

        final String imageName = item.getPhotos().get(position);

        imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clears accessibility focus, then hands the image name with an empty caption
                    // to the callback.
                    v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
                    callback.accept("", imageName);
                }
        });

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, so an identity comparison matches them.
        return view == ((View) object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state.
        return null;
    }
}
