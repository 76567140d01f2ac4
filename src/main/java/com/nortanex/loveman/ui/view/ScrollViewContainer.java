/*
 * Stacks two ScrollView children, the first above the second, and lets a vertical drag carry the
 * view from the end of the first to the start of the second. scrollOffset runs from 0, with the
 * top view shown, to -viewHeight, with the bottom view shown, and scrollState is 0 or 1 to match.
 * dispatchTouchEvent changes the offset while dragging, and onLayout places both children by it.
 * After release, ScrollScheduler and ScrollViewContainerHandler animate the offset to one end.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout
{

    /**
     * These match the values stored in scrollDirection: 0 animates toward the bottom view, 1 back
     * to the top view, and 2 means no animation.
     */
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_NONE = 2;
    public static final float SCROLL_STEP = 6.5F;
    private VelocityTracker velocityTracker;
    ScrollScheduler scroller;
    float scrollOffset;     
    int scrollDirection;
    int scrollState;
    boolean topViewAtBottom;
    boolean bottomViewAtTop;
    int viewHeight;
    private int viewWidth;
    private View topView;
    private View bottomView;
    private float lastTouchY; 
    private boolean initialized;
    /**
     * Dragging only happens while this is 0.
     */
    private int ignoredMoves;
    private Handler handler;
    private android.view.View.OnTouchListener topViewTouchListener; 
    private android.view.View.OnTouchListener bottomViewTouchListener; 

    public ScrollViewContainer(Context context)
    {
        super(context);
        initialized = false;
        scrollDirection = 2;
        scrollState = 0;
        handler = new ScrollViewContainerHandler(this);
        topViewTouchListener = new TopViewTouchListener(this);
        bottomViewTouchListener = new BottomViewTouchListener(this);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialized = false;
        scrollDirection = 2;
        scrollState = 0;
        handler = new ScrollViewContainerHandler(this);
        topViewTouchListener = new TopViewTouchListener(this);
        bottomViewTouchListener = new BottomViewTouchListener(this);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialized = false;
        scrollDirection = 2;
        scrollState = 0;
        handler = new ScrollViewContainerHandler(this);
        topViewTouchListener = new TopViewTouchListener(this);
        bottomViewTouchListener = new BottomViewTouchListener(this);
        initScroller();
    }

    private void initScroller()
    {
        scroller = new ScrollScheduler(this, handler);
    }

    /**
     * Always returns true, so the container keeps receiving the whole gesture; the child listeners
     * set their flags only inside super.dispatchTouchEvent, so those flags affect the next event.
     */
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case 0:
                try
                {
                    if (velocityTracker == null)
                    {
                        velocityTracker = VelocityTracker.obtain();
                    } else
                    {
                        velocityTracker.clear();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                ignoredMoves = 0;
                break;

            // ACTION_MOVE: drags only when the shown child is at its edge and no move of this
            // gesture was skipped.
            case 2:
                velocityTracker.addMovement(event);
                if (topViewAtBottom && scrollState == 0 && ignoredMoves == 0)
                {
                    // E.g. an offset of -100 with the finger moving up 20 px gives -120; clamping
                    // keeps the offset between 0 and -viewHeight and sets scrollState at each end.
                    scrollOffset = scrollOffset + (event.getY() - lastTouchY);
                    if (scrollOffset > 0.0F)
                    {
                        scrollOffset = 0.0F;
                        scrollState = 0;
                    } else
                    if (scrollOffset < (float)(-viewHeight))
                    {
                        scrollOffset = -viewHeight;
                        scrollState = 1;
                    }
                    // Cancel the child's own scrolling once the container is being dragged
                    if (scrollOffset < -8F)
                    {
                        event.setAction(3);
                    }
                } else
                if (bottomViewAtTop && scrollState == 1 && ignoredMoves == 0)
                {
                    scrollOffset = scrollOffset + (event.getY() - lastTouchY);
                    if (scrollOffset < (float)(-viewHeight))
                    {
                        scrollOffset = -viewHeight;
                        scrollState = 1;
                    } else
                    if (scrollOffset > 0.0F)
                    {
                        scrollOffset = 0.0F;
                        scrollState = 0;
                    }
                    // Uses the same 8-pixel threshold, measured from the fully raised position,
                    // e.g. -792 when viewHeight is 800.
                    if (scrollOffset > (float)(8 - viewHeight))
                    {
                        event.setAction(3);
                    }
                } else
                {
                    // Once above 0, this stays so until the next ACTION_DOWN, so the rest of the
                    // gesture scrolls only the child; from -1 it rises to 0 and dragging may
                    // resume.
                    ignoredMoves = ignoredMoves + 1;
                }
                lastTouchY = event.getY();
                requestLayout();
                break;

            case 1:
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                // Velocity is in pixels per 700 ms; below 500 in magnitude the position decides
                // the direction, otherwise the fling direction does.
                velocityTracker.computeCurrentVelocity(700);
                float yVelocity = velocityTracker.getYVelocity();
                if(scrollOffset == 0F || scrollOffset == -viewHeight){
                    break;
                }
                if(Math.abs(yVelocity) < 500){
                    // E.g. viewHeight 800 gives a midpoint of -400: offset -500 animates up to the
                    // bottom view, and -300 animates back down to the top view.
                    if(scrollOffset <= -viewHeight/2){
                        scrollDirection = 0;
                    }else if(scrollOffset > -viewHeight/2){
                        scrollDirection = 1;
                    }
                }else{
                    if(yVelocity < 0){
                        scrollDirection = 0;
                    }else{
                        scrollDirection = 1;
                    }
                }
                scroller.scheduleTask(2L);
                break;

            // A second finger going down or up sets -1, so the next move is skipped and only
            // refreshes lastTouchY.
            case 5:
            case 6:
                ignoredMoves = -1;
                break;
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Sizes and children are captured once, on the first layout; both children must be
        // ScrollViews because the touch listeners cast them.
        if (!initialized)
        {
            initialized = true;
            viewHeight = getMeasuredHeight();
            viewWidth = getMeasuredWidth();
            topView = getChildAt(0);
            bottomView = getChildAt(1);
            bottomView.setOnTouchListener(bottomViewTouchListener);
            topView.setOnTouchListener(topViewTouchListener);
        }
        // The top child starts at scrollOffset and the bottom child starts right below it, so both
        // move together.
        topView.layout(0, (int)scrollOffset, viewWidth, topView.getMeasuredHeight() + (int)scrollOffset);
        bottomView.layout(0, topView.getMeasuredHeight() + (int)scrollOffset, viewWidth, topView.getMeasuredHeight() + (int)scrollOffset + bottomView.getMeasuredHeight());
    }

}
