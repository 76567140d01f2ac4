/*
 * Receives one page of product search results and merges it into the shared state of
 * SearchResultActivity: the product list, the page counter, the refresh and last-page flags, and
 * the adapter footer. After a refresh the list is emptied before the new items are appended; a
 * load-more only appends. Success and failure both hide the footer, and ResultLoadMoreListener
 * treats that as the end of the request in flight.
 */
package com.nortanex.loveman.act.search;

import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductListCallback implements NetworkListener {

	final SearchResultActivity activity;
	
	ProductListCallback(SearchResultActivity act) {
		activity = act;
	}
	
	public void onProductsLoaded(ProductListResultEntity entity) {
		activity.refreshLayout.refreshComplete();
		if (activity.isRefreshing) {
			activity.products.clear();
			activity.isRefreshing = false;
			// Start is set to 0 here and raised to 1 below once a result arrives, so the next
			// load-more asks for page 1.
			activity.page.setStart(0);
		}
		// With a null result the page counter and the last-page flag stay unchanged, but a refresh
		// has still emptied the list.
		if (entity != null) {
			ProductInfoItemEntity[] list = entity.getDataList();
			if (list != null) {
				for (ProductInfoItemEntity item : list) {
					activity.products.add(item);
				}
			}
			activity.page.setStart(activity.page.getStart() + 1);
			// A hasNext of 0 marks the last page; any other value allows further loads.
			if (entity.getHasNext() == 0) {
				activity.isLastPage  = true;
			} else {
				activity.isLastPage = false;
			}
		}
		
		activity.resultAdapter.setShowFooter(false);
		activity.resultAdapter.setProductList(activity.products);
		activity.resultAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFailed(int errCode, HttpException exc, String errMsg) {
		activity.refreshLayout.refreshComplete();
		// On failure the product list and the page counter stay as they were.
		activity.isRefreshing = false;
		activity.resultAdapter.setShowFooter(false);
		activity.resultAdapter.notifyDataSetChanged();
		activity.showToast(errMsg);
	}

	@Override
	public void onSuccess(Object entity) {
		// The result is cast to ProductListResultEntity; any other type throws ClassCastException.
		onProductsLoaded((ProductListResultEntity)entity);
	}
	
}
