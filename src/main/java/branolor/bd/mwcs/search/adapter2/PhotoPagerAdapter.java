/*
 * Supplies ViewPager pages for a list of Contact photos, one page per entry, each built from the
 * viewpager_photo layout. A page shows the drawable named by the entry's filename, its description
 * as caption text, and an icon when the entry has a non-empty definition. Tapping a page sends a
 * caption and the filename to the fragment through Callback. Each page view doubles as the key
 * object that isViewFromObject compares and destroyItem removes.
 */
package branolor.bd.mwcs.search.adapter2;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.model.Contact;
import branolor.bd.mwcs.f.callback.Callback;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class PhotoPagerAdapter extends PagerAdapter {

  private Context context;
  private ArrayList<Contact> photos;
  private MWCSGlobal app;
  private Callback listener;

  /**
   * The fragment is cast to Callback and throws ClassCastException if it does not implement it;
   * photos is held by reference, so getCount reflects later changes to that list.
   */
  public PhotoPagerAdapter(Context context, ArrayList<Contact> photos, Fragment fragment) {
    this.context = context;
    this.photos = photos;
    this.app = (MWCSGlobal) context.getApplicationContext();
    this.listener = (Callback) fragment;
  }

  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public Object instantiateItem(View container, int position) {
    LayoutInflater inflater =
        (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.viewpager_photo, null);

    ImageView photo = view.findViewById(R.id.photo);
    TextView text = view.findViewById(R.id.photo_address);
    ImageView icon = view.findViewById(R.id.photo_icon);

		// The filename is resolved among the app's drawables and decoded with a 200 by 200 bound;
		// a null bitmap leaves the layout's default image.
		int resourceId =
      this.context
        .getResources()
        .getIdentifier(this.photos.get(position).getFilename(), "drawable", app.getPackageName());
      Bitmap photoBitmap = BitmapLoader.decodeSampledBitmap(context, resourceId,
        200, 200);
      if(photoBitmap!=null)
	      photo.setImageBitmap(photoBitmap);
	    ((ViewPager) container).addView(view, 0);
	    String photoname= photos.get(position).getFilename();
	    String captionText= photos.get(position).getDescription();
        // A non-empty definition is appended in parentheses only to the tap caption: "Main hall"
        // with "east wing" gives "Main hall (east wing)", while the visible text and content
        // description keep the description alone.
        if(!photos.get(position).getDefinition().equals(""))
        {
        	captionText+= " ("+photos.get(position).getDefinition()+")";
        	icon.setVisibility(View.VISIBLE);
        }

        else
        	icon.setVisibility(View.GONE);
        
	    view.setContentDescription(photos.get(position).getDescription());
	    text.setText(photos.get(position).getDescription());
      text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.8 * app.userFontSize));
	    final String caption = captionText;
	    view.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            // Clears accessibility focus from the page before passing the caption and filename
	            // on.
	            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
	            listener.accept(caption, photoname);
	        }
	    });
    return view;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Matches because instantiateItem returns the page view itself as the key.
    return view == ((View) object);
  }

  @Override
  public Parcelable saveState() {
    // Returning null means the adapter keeps no state of its own across saves.
    return null;
  }
}
