package com.nortanex.loveman.animation;

import com.a.a.as;
import com.a.a.az;

class MoveUpdateListener implements az {
    final MovedView view;

    private final MoveItem item;

    MoveUpdateListener(MovedView view, MoveItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void a(as animation) {
        PathPoint point = (PathPoint) animation.u();

        item.updatePosition(point);
    }
}
