/*
 * Click handler for a cart row's increase button. It takes the row's item from the view tag and
 * passes it to the adapter's listener, with no upper bound on the count here.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

class IncreaseClickListener implements View.OnClickListener {
    final GoodsCartViewHolder holder;

    IncreaseClickListener(GoodsCartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GoodsShoppingCartItemEntity goodsShoppingCartItemEntity = (GoodsShoppingCartItemEntity) view.getTag();
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onIncrease(goodsShoppingCartItemEntity);
        }
    }
}
