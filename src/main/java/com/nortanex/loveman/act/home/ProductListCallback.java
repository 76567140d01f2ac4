/*
 * Receives each product page and merges it into the fragment's shared product list. Both outcomes
 * hide the adapter's placeholder and end the refresh. After a pull-to-refresh, marked by
 * pageLoaded, the list is cleared and the page counter reset before the new items are added. The
 * hasNext value then decides through isRefreshing whether LoadMoreTrigger may ask for more.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductListCallback implements NetworkListener {
    final MainMallFragment fragment;    
    ProductListCallback(MainMallFragment fragment){
        this.fragment = fragment;
    }
    public void handleProductList(ProductListResultEntity entity){
        fragment.productAdapter.setPlaceholderVisible(false);
        fragment.productAdapter.notifyDataSetChanged();
        if (fragment.pullRefreshLayout.isRefreshing()) {
            fragment.pullRefreshLayout.refreshComplete();
        }
        // pageLoaded is set by PtrRefreshHandler. Clearing here makes a refresh replace the list
        // instead of appending to it.
        if (fragment.pageLoaded) {
            fragment.pageLoaded = false;
            fragment.productList.clear();
            fragment.currentPage.setStart(0);
        }
        if (entity != null) {
            ProductInfoItemEntity[] products = entity.getDataList();
            if (products != null) {
                for (ProductInfoItemEntity product : products) {
                    fragment.productList.add(product);
                }
                fragment.saveProductCache(fragment.productList);
                fragment.productAdapter.setProducts(fragment.productList);
                // The counter counts pages, not items. For example, after a refresh start is reset
                // to 0, the first page brings it to 1, and the next load asks for page 1.
                fragment.currentPage.setStart(fragment.currentPage.getStart() + 1);        
            }

            // When hasNext is 0, isRefreshing is set to true, which makes LoadMoreTrigger ignore
            // further load requests. Any other value allows more loading.
            if (entity.getHasNext() == 0) {
                fragment.isRefreshing = true; // no more pages to load
            } else {
                fragment.isRefreshing = false;
            }
        }
    }
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		// Clearing pageLoaded on failure means a later page appends to the old list instead of
		// clearing it.
		fragment.pageLoaded = false;
        fragment.productAdapter.setPlaceholderVisible(false);
        fragment.productAdapter.notifyDataSetChanged();
        fragment.pullRefreshLayout.refreshComplete();
		fragment.showToast(strMsg);
	}
	@Override
	public void onSuccess(Object object) {
		handleProductList((ProductListResultEntity) object);
	}
    
}
