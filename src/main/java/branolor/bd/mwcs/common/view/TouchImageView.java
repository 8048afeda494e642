/*
 * Lets the user zoom an image with a pinch by scaling it through an image matrix. Only scaling is
 * handled: there is no panning. The zoom is clamped between 1 and maxZoom.
 */
package branolor.bd.mwcs.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// An image the user can pinch to zoom, between its own size and the largest zoom set.
public class TouchImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    /**
     * The zoom limit, which setMaxZoom can change at any time.
     */
    private float maxZoom = 3f;
    /**
     * Tracks the total scale so far, so that each pinch step can be clamped against the limits.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the asked zoom, then applies only the ratio to the current zoom. For
                // example, at zoom 2 a factor of 2 asks for 4, which is clamped to 3, so the
                // matrix is scaled by 1.5.
                float next = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float factor = next / zoom;
                zoom = next;
                // The matrix builds up across steps. Scaling around the focus point keeps the spot
                // between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returns true for every event, so the view keeps receiving the later events of a gesture.
        return true;
    }
}
