/*
 * Sets the container's bottomViewAtTop when the lower ScrollView is scrolled to its top while the
 * bottom view is showing; the container only drags back down while that flag is set.
 */
package com.nortanex.loveman.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class BottomViewTouchListener implements android.view.View.OnTouchListener
{

	BottomViewTouchListener(ScrollViewContainer container) {
        this.container = container;
    }
    final ScrollViewContainer container;
    
    
    public boolean onTouch(View v, MotionEvent event)
    {
        ScrollView sv = (ScrollView)v;
        if(sv.getScrollY() == 0 && container.scrollState == 1){
        	container.bottomViewAtTop = true;
        } else{
        	container.bottomViewAtTop = false;
        }
        // Returning false lets the ScrollView still handle the touch itself.
        return false;
    }
}
