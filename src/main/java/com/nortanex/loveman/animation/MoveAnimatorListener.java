package com.nortanex.loveman.animation;

import android.util.Log;

class MoveAnimatorListener implements com.a.a.b {
    final MovedView view;

    private final MoveItem item;

    MoveAnimatorListener(MovedView view, MoveItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void d(com.a.a.a_2 animation) {
        Log.d("MovedView", "onAnimationCancel");
        item.finish();
    }

    @Override
    public void a(com.a.a.a_2 animation) {
        Log.d("MovedView", "onAnimationStart");
        // 一定要show 否则不显示
        item.show();
    }

    @Override
    public void c(com.a.a.a_2 animation) {
        Log.d("MovedView", "onAnimationEnd");
        item.finish();
    }

    @Override
    public void b(com.a.a.a_2 animation) {
        Log.d("MovedView", "onAnimationRepeat");
    }
}
