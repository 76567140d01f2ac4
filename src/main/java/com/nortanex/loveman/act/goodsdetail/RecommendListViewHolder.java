/*
 * Holds the recommended products row, which has a horizontal scroll view and a tag list layout. It
 * also owns a ProductAdapter whose item taps RecommendItemClickListener forwards to the owner's
 * actionListener.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.goodslist.ProductAdapter;

import net.tsz.afinal.annotation.view.ViewInject;

class RecommendListViewHolder extends RecyclerView.ViewHolder {

    @ViewInject(id = R.id.rootView)
    View rootView;
    @ViewInject(id = R.id.tagListLayout)
    LinearLayout tagListLayout;
    @ViewInject(id = R.id.scrollView)
    HorizontalScrollView scrollView;
    ProductAdapter listAdapter;
    final GoodsDetailAdapter owner;

    public RecommendListViewHolder(GoodsDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        FinalActivity.initInjectedView(this, itemView);
        // These lookups set the same fields by id right after injection.
        rootView = itemView.findViewById(R.id.rootView);
        tagListLayout = (LinearLayout) itemView
                .findViewById(R.id.tagListLayout);
        scrollView = (HorizontalScrollView) itemView
                .findViewById(R.id.scrollView);
        // Hides only the horizontal scroll bar, and scrolling itself is left on.
        scrollView.setHorizontalScrollBarEnabled(false);
        // Each holder creates its own ProductAdapter, and the click listener reaches it through
        // the holder at tap time.
        listAdapter = new ProductAdapter();
        listAdapter
                .setOnItemClickListener(new RecommendItemClickListener(RecommendListViewHolder.this));
    }
}
