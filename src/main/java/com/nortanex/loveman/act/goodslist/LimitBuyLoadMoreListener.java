/*
 * Asks the limit-buy activity for more products only when its loading flag is false and the
 * adapter's footer is not shown.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.util.LoadMoreListener;

class LimitBuyLoadMoreListener implements LoadMoreListener {
  final LimitBuyActivity activity; 
  
  LimitBuyLoadMoreListener(LimitBuyActivity activity) {
    this.activity = activity;

  }

  @Override
  public void onLoadMore() {
    if (activity.loading != true && activity.productAdapter.isShowFooter() != true)
        activity.requestProducts();
  }
}
