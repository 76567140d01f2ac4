/*
 * Adds horizontal spacing for a two-column grid, choosing each item's column by the parity of its
 * adapter position.
 */
package com.nortanex.loveman.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spacing 10, even positions get 10 left and 5 right, and odd ones get 5 left and 10
        // right, giving a gap of 10 between columns; an odd spacing of 7 gives 3 + 3 = 6.
        if (position % 2 == 0) { // 左
            int left = spacing;
            int right = spacing / 2;
            outRect.left = left;
            outRect.right = right;
        } else { // 右
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        outRect.top = 0;// item top
    }
}
