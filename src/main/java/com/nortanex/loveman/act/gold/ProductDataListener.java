/*
 * Applies a page of gold products to the list screen: on success it appends the items and advances
 * the page counter, and on a refresh it first empties the list. On success or failure it clears
 * isRefreshing and isLoadingMore and stops the pull-to-refresh spinner, which lets
 * LoadMoreListener request pages again.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldProductItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductDataListener implements NetworkListener<GoldProductListResultEntity> {
	final GoldProductActivity activity;

	ProductDataListener(GoldProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldProductListResultEntity result) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();
		if (activity.isRefreshing) {
			activity.items.clear();
			// Resetting to 0 before the increment below leaves start at 1 after a refresh; for
			// example, a refresh taken at start 3 ends at start 1 holding only the new page's
			// items.
			activity.page.setStart(0);
		}
		activity.page.setStart(activity.page.getStart() + 1);
		if (result.getDataList() != null) {
			for (GoldProductItemEntity item : result.getDataList()) {
				activity.items.add(item);
			}
		}
		activity.isRefreshing = false;
		activity.isLoadingMore = false;
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();
		activity.isRefreshing = false;
		activity.isLoadingMore = false;
		activity.showToast(msg);
	}
}
