/*
 * Holds a product row's image, title and price views, filled from the row through the ViewInject
 * annotations, plus the position the adapter last bound, which the click listener reads.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class ProductViewHolder {
  final ProductAdapter adapter;
  @ViewInject(id = R.id.image_view)
  ImageView imageView;
  
  @ViewInject(id = R.id.goods_title)
  TextView titleText;
  
  @ViewInject(id = R.id.goods_price)
  TextView priceText;
  
  int position;

  ProductViewHolder(ProductAdapter adapter, View view) {
    this.adapter = adapter;
    FinalActivity.initInjectedView(this, view);
  }
}
