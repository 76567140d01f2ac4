/*
 * Turns a category button click into the adapter's item-click callback, using the Integer position
 * tagged on the button, a null parent and id 0.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
  final CategoryAdapter adapter; 

  CategoryClickListener(CategoryAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    Integer position = (Integer) v.getTag();
    if (adapter.onItemClickListener != null) {
      adapter.onItemClickListener.onItemClick(null, v, position, 0);
    }    
  }
}
