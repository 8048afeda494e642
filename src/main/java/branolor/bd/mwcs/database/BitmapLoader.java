/*
 * Decodes a drawable at a reduced size in two passes: the first reads only its bounds, and the
 * second decodes the pixels at the chosen sample size.
 */
package branolor.bd.mwcs.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    // the drawable decoded at the smallest power-of-two sample that keeps it above the asked size
    public static Bitmap decodeSampledBitmap(Context context, int resId, int width, int height) {
        // Resource id 0 names no resource, so there is nothing to decode.
        if (resId == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sampleSize = 1;
        // The sample size doubles while halving again still meets both asked sizes. For a 400x300
        // image asked at 100x100, size 2 passes (200 and 150), but size 4 gives 75 for the height,
        // so it stays 2 and decodes at 200x150.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
