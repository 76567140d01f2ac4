/*
 * A RecyclerView subclass with no overrides. Each constructor hands its arguments to the matching
 * RecyclerView constructor, so it behaves as a plain RecyclerView.
 */
package com.nortanex.loveman.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HackeyRecyclerView extends RecyclerView {

    public HackeyRecyclerView(Context context) {
        super(context);
    }

    public HackeyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackeyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
