/*
 * Opens the goods detail screen when a product row is clicked, and logs the click. Only rows of
 * view type 5 react, and clicks on any other type fall through to default and do nothing.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.EventTracker;

class ProductItemClickListener implements OnItemClickListener {
    final MainMallFragment fragment;
	
	ProductItemClickListener(MainMallFragment fragment){
        this.fragment = fragment;
    }

	@Override
	public void onItemClick(View view, int position) {
		int itemViewType = fragment.productAdapter.getItemViewType(position);        
        switch (itemViewType) {
        case 5: // product item
            // The cast depends on type 5 rows holding ProductInfoItemEntity objects in the
            // adapter.
            final ProductInfoItemEntity productEntity = (ProductInfoItemEntity) fragment.productAdapter.getItemAt(position);
            Intent goodsInfoIntent = new Intent();
            goodsInfoIntent.setClass(fragment.getActivity(), GoodsDetailActivity.class);
            // Only the product's base id is passed; the detail screen receives nothing else from
            // this list.
            goodsInfoIntent.putExtra("PRODUCT_BASEID", productEntity.getProductBaseId());     
            fragment.startActivity(goodsInfoIntent);
            // Logging happens after startActivity, so it runs whether or not the screen has opened
            // yet.
            EventTracker.trackItem(productEntity.getProductBaseId(), productEntity.getProductBaseTitle(), "MALL:MALL_ALLBUY");
            EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_ALLBUY");
            break;
        default:
            break;
        }
	}
	
}
