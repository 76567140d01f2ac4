/*
 * Opens the product detail screen when a row of view type 2 or 3 in the limit-buy list is clicked,
 * passing the product's base id. Clicks on rows of any other view type are ignored.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class LimitBuyItemClickListener implements OnItemClickListener {
  final LimitBuyActivity activity;

  LimitBuyItemClickListener(LimitBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
      int viewType = activity.productAdapter.getItemViewType(position);
      switch (viewType) {
      case 2:
      case 3: {
          // Subtracting one from the adapter position gives the product index, because position 0
          // holds another row; position 3, for example, maps to products index 2.
          ProductInfoItemEntity productInfo = activity.products.get(position - 1);      
          Intent intent = new Intent();
          intent.setClass(activity, GoodsDetailActivity.class);
          intent.putExtra("PRODUCT_BASEID", productInfo.getProductBaseId());
          activity.startActivity(intent);
          break;
      }
      }
  }
}
