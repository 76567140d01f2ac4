/*
 * A RecyclerView whose touch interception needs two agreements: RecyclerView's own decision and a
 * gesture detector built with a listener that receives this view. interceptAllowed is reset to
 * true whenever a gesture ends.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class HackyRecyclerView extends RecyclerView {

    private GestureDetector gestureDetector;
    boolean interceptAllowed = true;

    {
        // The instance initializer runs before every constructor body, so the detector exists
        // whichever constructor is used.
        gestureDetector = new GestureDetector(new HackyRecyclerGestureListener(this));
    }

    public HackyRecyclerView(Context context) {
        super(context);
    }

    public HackyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    View.OnTouchListener touchListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            interceptAllowed = true;
        }
        // Because of short-circuit evaluation, the detector is only fed events that RecyclerView
        // already wants to intercept. Events RecyclerView passes on never reach it.
        return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e);
    }
}
