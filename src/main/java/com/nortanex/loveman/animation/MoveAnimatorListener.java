/*
 * Ties an animator's lifecycle to a MoveItem. The item's view is made visible when the animation
 * starts, and is finished (hidden and removed) when it ends. Cancel and repeat only log.
 */
package com.nortanex.loveman.animation;

import android.util.Log;

class MoveAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final MovedView view;

    private final MoveItem item;

    MoveAnimatorListener(MovedView view, MoveItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
        // onAnimationEnd follows a cancel and finishes the item.
        Log.d("MovedView", "onAnimationCancel");
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        // attachView left the view GONE, so showing it at start is what makes it appear.
        Log.d("MovedView", "onAnimationStart");
        // 一定要show 否则不显示
        item.show();
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        Log.d("MovedView", "onAnimationEnd");
        // End fires once per animation, so the item's callback runs and its view leaves its parent
        // once.
        item.finish();
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
        Log.d("MovedView", "onAnimationRepeat");
    }
}
