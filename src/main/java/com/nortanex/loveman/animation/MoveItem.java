/*
 * Holds one flying-image animation: its image URL, path points, completion callback and the view
 * it moves. TopView attaches the view, MovedView's animator moves it through updatePosition, and
 * finish hides it, notifies the callback and removes it.
 */
package com.nortanex.loveman.animation;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class MoveItem {
    MoveCallback callback;
    String imageUrl;
    MovedView view;

    PointF startPoint;
    PointF controlPoint;
    PointF endPoint;

    public MoveItem(MoveItemBuilder builder) {
        this.callback = builder.callback;
        this.imageUrl = builder.imageUrl;

        this.startPoint = builder.startPoint;
        this.controlPoint = builder.controlPoint;
        this.endPoint = builder.endPoint;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void attachView(MovedView view) {
        view.setVisibility(View.GONE);
        this.view = view;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void updatePosition(PathPoint point) {
        // setX and setY exist only from API 11, so below that level the view stays where it was
        // laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            view.setX(point.x);
            view.setY(point.y);
        }
    }

    /**
     * Requires a non-null callback and a view that is already inside a ViewGroup, otherwise this
     * throws.
     */
    public void finish() {
        view.setVisibility(View.GONE);
        callback.onFinished();
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
