/*
 * Forwards a tap on the review entry row to the owning GoodsDetailAdapter's actionListener as
 * onAssessClicked, and does nothing while no listener is set.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

class AssessEntryClickListener implements View.OnClickListener {

    final AssessEntryViewHolder holder;

    AssessEntryClickListener(AssessEntryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.actionListener != null) {
            holder.owner.actionListener.onAssessClicked();
        }
    }
}
