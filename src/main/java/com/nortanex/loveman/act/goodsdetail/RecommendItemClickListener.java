/*
 * Turns a tap on a recommended product into onProductClicked on the owning GoodsDetailAdapter's
 * actionListener. The product is looked up by its position in the holder's ProductAdapter. The
 * lookup runs even when no listener is set.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendListViewHolder holder;

    RecommendItemClickListener(RecommendListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ProductInfoItemEntity product = holder.listAdapter
                .getProduct(position);
        if (holder.owner.actionListener != null) {
            holder.owner.actionListener.onProductClicked(product);
        }

    }
}
