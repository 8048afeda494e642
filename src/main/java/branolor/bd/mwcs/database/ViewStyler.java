/*
 * Sets text sizes from the user's chosen size and works out default, minimum and maximum sizes
 * from the physical screen diagonal. The index from getFontSizeIndex selects an entry in
 * DEFAULT_SIZES for the other size methods, so it must be 0 to 2.
 */
package branolor.bd.mwcs.database;

import android.app.Fragment;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.SearchView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;

public class ViewStyler {
    // default text size in sp for small phones, phones and tablets
    private static final float[] DEFAULT_SIZES = {14f, 17f, 22f};

    public static void styleTitle(Fragment fragment, TextView titleView) {
        MWCSGlobal app = (MWCSGlobal) fragment.getActivity().getApplicationContext();
        // userFontSize is in pixels, so the size is set in PX units.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
    }

    public static void styleSearchView(Fragment fragment, SearchView searchView) {
        MWCSGlobal app = (MWCSGlobal) fragment.getActivity().getApplicationContext();
        // The search view's inner text field is found by its platform id name. When the lookup
        // finds nothing, the size is simply not applied.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        }
    }

    public static int getFontSizeIndex(Context context) {
        double inches = getScreenInches(context);
        // For example, 1080x1920 pixels at 480 dpi is 2.25 by 4 inches, a diagonal of about 4.59,
        // which gives index 1.
        return inches < 3.7 ? 0 : inches < 7 ? 1 : 2;
    }

    public static float getFontSize(Context context, int index) {
        // Converts the sp default to pixels. Index 1 at density 3 gives 17 sp = 51 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SIZES[index],
                context.getResources().getDisplayMetrics());
    }

    public static float getMinSize(Context context, int index) {
        // Three quarters of the default: 38.25 px for 51 px.
        return getFontSize(context, index) * 0.75f;
    }

    public static float getMaxSize(Context context, int index) {
        // One and a half times the default: 76.5 px for 51 px.
        return getFontSize(context, index) * 1.5f;
    }

    // px on the screen to the CSS px of a WebView page
    public static Float getFontSize(float px) {
        // Uses the system density, not the context's, so 51 px at density 3 gives 17.
        return px / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static double getScreenInches(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch on each axis give inches, and hypot gives the diagonal.
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }
}
