/*
 * On pull-to-refresh, marks the limit-buy list for reset and requests products; the reply handler
 * then clears the old list and page before adding the new products.
 */
package com.nortanex.loveman.act.goodslist;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class LimitBuyRefreshListener extends PtrDefaultHandler {
  final LimitBuyActivity activity; 
  
  LimitBuyRefreshListener(LimitBuyActivity activity) {
    this.activity = activity;

  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
          activity.resetPage = true;
          activity.requestProducts();      
  }
}
