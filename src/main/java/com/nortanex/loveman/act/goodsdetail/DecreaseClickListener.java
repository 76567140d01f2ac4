/*
 * Click handler for a cart row's decrease button. It reads the row's item from the view tag and
 * forwards it to the adapter's listener only when the quantity is above 1, so a count never drops
 * below 1 from here.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

class DecreaseClickListener implements View.OnClickListener {
    final GoodsCartViewHolder holder;

    DecreaseClickListener(GoodsCartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        GoodsShoppingCartItemEntity goodsShoppingCartItemEntity = (GoodsShoppingCartItemEntity) view.getTag();
        if (goodsShoppingCartItemEntity.getNum() > 1
                && holder.adapter.listener != null) {
            holder.adapter.listener.onDecrease(goodsShoppingCartItemEntity);
        }
    }
}
