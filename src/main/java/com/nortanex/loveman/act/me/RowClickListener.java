/*
 * Reports a row tap to the adapter's listener, if one is set, passing the adapter's position field
 * rather than the index of the tapped row.
 */
package com.nortanex.loveman.act.me;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final ProductInfoAdapter adapter;

    RowClickListener(ProductInfoAdapter productInfoAdapter) {
        this.adapter = productInfoAdapter;
    }

    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectPosition(this.adapter.position);
        }
    }
}
