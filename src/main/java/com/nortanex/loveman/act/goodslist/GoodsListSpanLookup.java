/*
 * Gives the first and last adapter positions a span of 2 and every other position a span of 1;
 * with 10 items, for example, positions 0 and 9 get 2.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.GridLayoutManager;

class GoodsListSpanLookup extends GridLayoutManager.SpanSizeLookup {
  final GoodsListActivity activity;
  
    GoodsListSpanLookup(GoodsListActivity activity) { 
     this.activity = activity;
    }
        @Override
        public int getSpanSize(int position) {
            return position == 0
                    || activity.productAdapter.getItemCount() - 1
                            == position ? 2 : 1;
        }
    }
