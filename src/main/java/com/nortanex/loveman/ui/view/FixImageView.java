/*
 * Makes the view's height follow its width. The width comes from the parent's width spec, or from
 * the suggested minimum width when the parent leaves it unconstrained. The height is that width
 * times a ratio, which is read from an XML attribute or set in code.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortanex.loveman.R;

/**
 * 根据定义的宽高比来重绘大小
 *
 */

public class FixImageView extends ImageView {

    private int lastWidth = 0;
    private int lastHeight = 0;
    /**
     * The 0.6 default only lasts with the one-argument constructor; both XML constructors
     * overwrite it.
     */
    private float scaleFactor = 0.6f;

    public FixImageView(Context context) {
        super(context, null);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixImageView);
        // Reads index 0 of the FixImageView attribute set and falls back to 1, which gives a
        // square view when the attribute is absent.
        scaleFactor = a.getFloat(0, 1f);
        a.recycle();
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixImageView);
        scaleFactor = a.getFloat(0, 1f);
        a.recycle();
    }

    /**
     * For both AT_MOST and EXACTLY this returns the full spec size, so an AT_MOST limit is filled
     * completely rather than capped at size. Only UNSPECIFIED keeps the given size.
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
        // The height spec is ignored, and the product is truncated toward zero. For example, width
        // 500 with factor 0.6 gives 300, and width 333 gives 199.8, which becomes 199.
        setMeasuredDimension(width, (int) (width * scaleFactor));
    }

    /**
     * This does not request a layout, so the new ratio only shows at the next measure pass.
     */
    public void setScaleFactor(float factor){
        scaleFactor = factor;
    }
}
