/*
 * Makes a button square by passing the width constraint for both dimensions, so its measured
 * height always equals its measured width.
 */
package branolor.bd.mwcs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

// A button as high as it is wide.
public class SquareButton extends Button {

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped on purpose, so a parent's height limit cannot make the button
        // shorter than it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
