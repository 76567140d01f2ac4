/*
 * Moves a MoveItem's view on each animation frame to the PathPoint the animator computed.
 */
package com.nortanex.loveman.animation;

import com.nineoldandroids.animation.ValueAnimator;

class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MovedView view;

    private final MoveItem item;

    MoveUpdateListener(MovedView view, MoveItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because MovedView animates PathPoint values through PathPointEvaluator.
        PathPoint point = (PathPoint) animation.getAnimatedValue();

        item.updatePosition(point);
    }
}
