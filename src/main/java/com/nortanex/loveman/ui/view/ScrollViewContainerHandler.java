/*
 * Runs one animation step per timer message on the thread that created the handler. Each step
 * moves scrollOffset by 6.5 pixels in scrollDirection, clamps it at the end, sets scrollState and
 * requests a layout.
 */
package com.nortanex.loveman.ui.view;

import android.os.Handler;
import android.os.Message;

class ScrollViewContainerHandler extends Handler
{

	ScrollViewContainerHandler(ScrollViewContainer container) {
        this.container = container;
    }
    final ScrollViewContainer container;
    
    
    public void handleMessage(Message msg)
    {
        // Step the offset toward the target view on every timer tick
        if(container.scrollOffset != 0.0F || container.scrollDirection == 2)
            if(container.scrollDirection == 0){
            	container.scrollOffset = container.scrollOffset - 6.5F;
                // Reaching an end sets the direction to 2, so the next tick takes the final branch
                // and cancels the timer.
                if(container.scrollOffset <= (float)(-container.viewHeight)){
                	container.scrollOffset = -container.viewHeight;
                	container.scrollDirection = 2;
                	container.scrollState = 1;
                }
            } else if(container.scrollDirection == 1){
            	container.scrollOffset = container.scrollOffset + 6.5F;
                if(container.scrollOffset >= 0.0F){
                	container.scrollOffset = 0.0F;
                	container.scrollDirection = 2;
                	container.scrollState = 0;
                }
            } else{
            	container.scroller.cancelTask();
            }
        // A layout is requested on every message, so onLayout repositions the children at the new
        // offset.
        container.requestLayout();
    }
}
