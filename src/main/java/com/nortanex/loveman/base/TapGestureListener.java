/*
 * onSingleTapUp alone returns true, so the detector signals only the finger lift ending a tap,
 * which RecyclerItemClickListener counts as a click.
 */
package com.nortanex.loveman.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener listener;

    TapGestureListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
