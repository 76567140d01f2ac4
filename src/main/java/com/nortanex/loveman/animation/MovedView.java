/*
 * Container for a flying image that animates itself in a straight line from a MoveItem's start
 * point to its end point. It builds a two-point path and animates PathPoint values between the
 * points. Positioning and cleanup are left to the two listeners.
 */
package com.nortanex.loveman.animation;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.ObjectAnimator;

public class MovedView extends FrameLayout {
    private static final String TAG = "MovedView";

    /**
     * Shared by all instances, and it is the duration the animator actually runs with.
     */
    private static int duration = 700;

    public MovedView(Context context) {
        super(context);
    }

    public MovedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MovedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    public void startAnimation(MoveItem item) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Before API 14 no animation runs and the item is finished at once, so the caller
            // still gets its callback.
            item.finish();
        } else {
            PathBuilder builder = new PathBuilder();
            builder.addPoint(item.startPoint.x, item.startPoint.y);
            builder.addLine(item.endPoint.x, item.endPoint.y);

            ObjectAnimator animator = ObjectAnimator.ofObject(
                    this, "buttonLoc",
                    new PathPointEvaluator(), builder.getPoints().toArray());

            animator.setDuration(1000);
            animator.addUpdateListener(new MoveUpdateListener(this, item));
            animator.addListener(new MoveAnimatorListener(this, item));

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // This later call overrides the earlier 1000 ms, so the flight lasts 700 ms, eased in
            // and out.
            animator.setDuration(duration);
            animator.start();
        }

    }
}
