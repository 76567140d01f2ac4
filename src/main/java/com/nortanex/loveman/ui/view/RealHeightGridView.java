/*
 * A GridView that measures tall enough to show every row instead of scrolling within a fixed
 * height. It does this by replacing the parent's height constraint with a very large AT_MOST
 * limit.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class RealHeightGridView extends GridView {
    public RealHeightGridView(Context context) {
        super(context);
    }

    public RealHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. An AT_MOST limit that large makes GridView add up all of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
