/*
 * Callback taking a tapped item's view and adapter position, invoked by RecyclerItemClickListener.
 */
package com.nortanex.loveman.base;

import android.view.View;

public interface OnItemClickListener {
    /**
     * 列表项被单击时回调
     */
    void onItemClick(View view, int position);
}
