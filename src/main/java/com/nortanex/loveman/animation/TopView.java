/*
 * Transparent full-screen layer placed over an activity's content, on which flying images are
 * animated. attach adds it as the last child of the content view so it draws above the existing
 * views. For each item, addMovedView inflates a MovedView, hides it, adds it and starts its
 * animation. The detached flag, kept by the window callbacks, makes addMovedView do nothing once
 * the layer leaves the window.
 */
package com.nortanex.loveman.animation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.util.ImageUtils;

/**
 * 覆盖在Activity内容之上, 用于显示移动动画的图层
 */
public class TopView extends FrameLayout {
    private static final String TAG = "TopView";

    private boolean detached;

    public TopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        super.onDetachedFromWindow();
    }

    public static TopView attach(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        TopView topView = new TopView(activity);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(topView, params);
        return topView;
    }

    public void addMovedView(MoveItem item) {
        // detached starts false, so a TopView that was never attached still accepts items.
        if (this.detached) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflating against this layer without attaching gives the view its layout params. The
        // layout root must be a MovedView for the cast to succeed.
        MovedView view = (MovedView) inflater.inflate(R.layout.fly_hancy, this, false);

        ImageView image = (ImageView) view.findViewById(R.id.img);
        ImageUtils.displayListImage(item.imageUrl, image);

        // The order matters: the view is hidden, then added, then animated, because finish removes
        // it from its parent.
        item.attachView(view);

        addView(view);
        view.startAnimation(item);
    }
}
