/*
 * Holds the single filter button of a category row, looked up from the row view through the
 * ViewInject annotation when the holder is built.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;
import android.widget.Button;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class CategoryViewHolder {
  final CategoryAdapter adapter;
  @ViewInject(id = R.id.filter_button)
  Button button;

  CategoryViewHolder(CategoryAdapter adapter, View view) {
    this.adapter = adapter;
    FinalActivity.initInjectedView(this, view);
  }
}
