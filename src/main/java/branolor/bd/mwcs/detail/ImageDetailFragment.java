/*
 * Shows an image from the app's drawables in a zoomable TouchImageView, with an optional caption
 * and a close button. onCreateView binds the views. onActivityCreated reads the image name and
 * caption from the arguments, resolves and decodes the image, and makes the close button pop the
 * back stack. The shared database on the application object is opened on create and resume and
 * closed on pause and destroy.
 */
package branolor.bd.mwcs.detail;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.common.view.TouchImageView;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.DatabaseHelper;

public class ImageDetailFragment extends Fragment {

    private MWCSGlobal app;
    private Activity activity;
    private TouchImageView imageView;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * An empty caption hides the title, and an empty image name skips image loading.
     */
    private String caption = "", imageName = "";


    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        this.activity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_detail, container, false);
        titleView = rootView.findViewById(R.id.imageTitle);
        closeButton = rootView.findViewById(R.id.crossButton);
        imageView = rootView.findViewById(R.id.imgDisplay);
        app = (MWCSGlobal) activity.getApplicationContext();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception is printed and the remaining setup, including the close listener, is
        // skipped.
        try {
            // The close button takes focus first, so keyboard and accessibility navigation start
            // there.
            closeButton.setFocusable(true);
            closeButton.setFocusableInTouchMode(true);
            closeButton.requestFocus();
            super.onActivityCreated(savedInstanceState);
            this.openDatabase();
            Bundle args = getArguments();
            if (args != null) {
                if (args.getString("receivedImage") != null) {
                    imageName = args.getString("receivedImage");
                }
                if (args.getString("receivedCaption") != null) {
                    caption = args.getString("receivedCaption");
                }
            }
            // The caption is sized to 80 percent of the user font size in pixels, cast to int: for
            // example, a userFontSize of 30 gives 24 px.
            if (caption.equals("")) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(caption);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.app.userFontSize * 0.8));
                titleView.setVisibility(View.VISIBLE);
            }
            if (!imageName.equals("")) {
                // The name is looked up as a drawable in the app's package; an unknown name yields
                // identifier 0.
                int imageId = getResources().getIdentifier(imageName, "drawable", this.app.getPackageName());
                // Decoded through BitmapLoader with the values 550 and 400; a null result leaves
                // the view unchanged.
                Bitmap imgBitmap = BitmapLoader.decodeSampledBitmap(this.activity, imageId, 550, 400);
                if (imgBitmap != null) {
                    // The zoom limit of 3 is set only when a bitmap was decoded, before it is
                    // shown.
                    imageView.setMaxZoom(3f);
                    imageView.setImageBitmap(imgBitmap);
                }
            }

            // Popping the back stack removes this page and returns to the page that added it.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fm = getFragmentManager();
                    fm.popBackStack();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing app.database is only reopened; otherwise the DatabaseHelper instance is fetched,
     * stored on the application and initialised. A null app is fetched again and always takes this
     * create path.
     */
    public void openDatabase() {
        if (this.app != null) {
            if (this.app.database != null) {
                this.app.database.openDatabase();
                return;
            }
        } else {
            this.app = (MWCSGlobal) activity.getApplicationContext();
        }
        this.app.database = DatabaseHelper.getInstance(activity);
        this.app.database.initDatabase();
    }

    /**
     * Skips closing when app or its database is null.
     */
    public void closeDatabase() {
        if (this.app != null && this.app.database != null) {
            this.app.database.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is detached from the view before the database is closed; the null check
        // covers a view that was never created.
        if (this.imageView != null) {
            this.imageView.setImageDrawable(null);
        }
        this.closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closed on pause; onResume reopens it.
        this.closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.openDatabase();
    }

}
