/*
 * ListView that reports the full height of its content when measured, by overriding only
 * onMeasure.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class RealHeightListView extends ListView
{

    public RealHeightListView(Context context)
    {
        super(context);
    }

    public RealHeightListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RealHeightListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits
     * store the mode; the width spec passes through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with an unbounded height so every item is laid out
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
