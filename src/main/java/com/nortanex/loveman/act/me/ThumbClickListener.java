/*
 * Reports a thumbnail tap as the product of that row, using the row index that getView stores in
 * the thumbnail's tag; nothing happens when no listener is set.
 */
package com.nortanex.loveman.act.me;

import android.view.View;

class ThumbClickListener implements View.OnClickListener {
    final ProductInfoAdapter adapter;

    ThumbClickListener(ProductInfoAdapter productInfoAdapter) {
        this.adapter = productInfoAdapter;
    }

    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectProduct(this.adapter.getProduct(pos.intValue()));
        }
    }
}
