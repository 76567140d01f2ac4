/*
 * Forwards a product row click to the adapter's item-click listener, taking the position from the
 * row's view holder tag and passing it as both position and id.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
  final ProductAdapter adapter; 

  ProductClickListener(ProductAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    ProductViewHolder holder = (ProductViewHolder) v.getTag();
    if (holder != null && adapter.onItemClickListener != null) {
      adapter.onItemClickListener.onItemClick(null, v, holder.position, holder.position);
    }
  }
}
