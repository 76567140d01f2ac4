/*
 * Fluent builder for MoveItem. Each setter stores one value and returns this, and build copies the
 * values into a new MoveItem without checks.
 */
package com.nortanex.loveman.animation;

import android.graphics.PointF;

public class MoveItemBuilder {
    MoveCallback callback;
    String imageUrl;

    PointF startPoint;
    PointF controlPoint;
    PointF endPoint;


    /**
     * callback, startPoint and endPoint must be set first, since MoveItem.finish and
     * MovedView.startAnimation read them without null checks.
     */
    public MoveItem build() {
        return new MoveItem(this);
    }

    public MoveItemBuilder setStartPoint(PointF point) {
        this.startPoint = point;
        return this;
    }

    public MoveItemBuilder setCallback(MoveCallback callback) {
        this.callback = callback;
        return this;
    }

    public MoveItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public MoveItemBuilder setControlPoint(PointF controlPoint) {
        this.controlPoint = controlPoint;
        return this;

    }

    public MoveItemBuilder setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
        return this;
    }
}
