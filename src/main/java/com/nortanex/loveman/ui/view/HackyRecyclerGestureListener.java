/*
 * Gesture callback that clears HackyRecyclerView's interceptAllowed flag once a scroll step turns
 * horizontal.
 */
package com.nortanex.loveman.ui.view;

import android.view.MotionEvent;

class HackyRecyclerGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    HackyRecyclerGestureListener(HackyRecyclerView recyclerview) {
        this.recyclerView = recyclerview;
    }

    final HackyRecyclerView recyclerView;

    
    /**
     * Once one step is more horizontal, e.g. distanceX 5 and distanceY 3, the flag turns false and
     * this method cannot set it true again; equal distances count as vertical.
     */
    public boolean onScroll(MotionEvent event, MotionEvent motionevent1, float distanceX, float distanceY)
    {
        // Keep intercepting only while the gesture stays mostly vertical
        if(recyclerView.interceptAllowed && Math.abs(distanceY) >= Math.abs(distanceX))
            return recyclerView.interceptAllowed = true;
        else
            return recyclerView.interceptAllowed = false;
    }
}
