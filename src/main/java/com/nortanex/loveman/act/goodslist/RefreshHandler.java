/*
 * Redraws the limit-buy list once a second while the activity is not finished, skipping the redraw
 * when the list is empty, and reschedules itself each time.
 */
package com.nortanex.loveman.act.goodslist;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
  final LimitBuyActivity activity;

  RefreshHandler(LimitBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (activity.finished != true) {
        if (null != activity.productAdapter &&  activity.products.size() > 0) {
            activity.productAdapter.notifyDataSetChanged();
        }

        activity.refreshHandler.sendEmptyMessageDelayed(0, 1000);
    }
  }
}
