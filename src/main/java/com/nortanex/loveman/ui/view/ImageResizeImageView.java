/*
 * Measures like an aspect-ratio image view: the width comes from the parent spec, and the height
 * is the width times a ratio. Here the ratio is also replaced by each non-null bitmap's own
 * height-to-width ratio, so the view takes the image's proportions. Only setImageBitmap updates
 * the ratio; other ways of setting an image keep the current one.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortanex.loveman.R;

public class ImageResizeImageView extends ImageView {
    private int lastWidth = 0;
    private int lastHeight = 0;
    /**
     * Replaced in both XML constructors, and again by every non-null bitmap.
     */
    private float scaleFactor = 0.6f;


    public ImageResizeImageView(Context context) {
        super(context, null);
    }

    public ImageResizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the FixImageView attribute set: index 0 is the ratio, and 1 is used when it is
        // absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixImageView);
        scaleFactor = a.getFloat(0, 1f);
        a.recycle();
    }

    public ImageResizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixImageView);
        scaleFactor = a.getFloat(0, 1f);
        a.recycle();
    }

    /**
     * Returns the spec size for AT_MOST and EXACTLY, and the given size only for UNSPECIFIED.
     */
    public static int resolveSpecSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;

            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSpecSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height spec is ignored, and the height is truncated to an int.
        setMeasuredDimension(width, (int) (width * scaleFactor));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap keeps the previous ratio.
        if(bm!=null){
            int w = bm.getWidth();
            int h = bm.getHeight();
            // Adding 0.0f forces float division, since integer division would truncate ratios
            // below 1 to 0. For example, an 800 x 600 bitmap gives 0.75, so a view 400 px wide
            // measures 300 px tall.
            scaleFactor = (h + 0.0f) / w;
            // A new layout pass is needed because the measured height depends on the ratio.
            requestLayout();
        }
    }

    /**
     * Unlike setImageBitmap, this does not request a layout.
     */
    public void setScaleFactor(float factor){
        scaleFactor = factor;
    }
}
