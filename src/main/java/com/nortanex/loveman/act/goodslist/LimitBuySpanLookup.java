package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.GridLayoutManager;

class LimitBuySpanLookup extends GridLayoutManager.SpanSizeLookup {
  final LimitBuyActivity activity;
  
    LimitBuySpanLookup(LimitBuyActivity activity) { 
     this.activity = activity;
    }
        // First and last rows span the full width of the grid
        @Override
        public int getSpanSize(int position) {
            // This needs productAdapter to exist. With a single item, position 0 is also the last
            // one and takes 2.
            return position != 0
                    && position != activity.productAdapter.getItemCount() - 1 ? 1 : 2;
        }
    }
