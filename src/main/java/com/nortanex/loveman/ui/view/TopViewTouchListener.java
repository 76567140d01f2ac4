/*
 * Sets the container's topViewAtBottom when the upper ScrollView is scrolled to its end while
 * scrollState is 0.
 */
package com.nortanex.loveman.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class TopViewTouchListener implements android.view.View.OnTouchListener
{

	TopViewTouchListener(ScrollViewContainer container) {
        this.container = container;
    }
    final ScrollViewContainer container;
    
    
    public boolean onTouch(View v, MotionEvent event)
    {
        ScrollView sv = (ScrollView)v;
        // The end position is the child's height minus the viewport height, e.g. 2000 - 800 =
        // 1200; this requires the ScrollView to have a child.
        if(sv.getScrollY() == sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight() && container.scrollState == 0){
        	container.topViewAtBottom = true;
        } else{
        	container.topViewAtBottom = false;
        }
        return false;
    }
}
