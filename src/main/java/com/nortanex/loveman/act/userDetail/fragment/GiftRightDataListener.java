/*
 * Receives pages of sent gifts for GiftRightFragment. It appends each page to the fragment's list,
 * advances its page counter and resets its refresh and isLoaded flags.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GiftRightDataListener implements NetworkListener<GetUserRecGifstEntity> {
	final GiftRightFragment fragment;

	GiftRightDataListener(GiftRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(GetUserRecGifstEntity result) {
		fragment.hideLoading();
		// The pull-to-refresh header is closed on both success and failure.
		fragment.refreshLayout.refreshComplete();
		// On a refresh the earlier items are removed and start returns to 0, so the increment
		// below leaves start at 1 with only the new page listed.
		if (fragment.isRefreshing) {
			fragment.giftItems.clear();
			fragment.page.setStart(0);
			fragment.isRefreshing = false;
		}
		// start counts the pages received and advances even when no items arrive.
		// GiftRightScrollListener multiplies it by the page size to spot a short last page.
		fragment.page.setStart(fragment.page.getStart() + 1);
		if (result != null && result.getDataList() != null) {
			fragment.giftItems.addAll(result.getDataList());
		}
		// Reset on both success and failure, so the flag never stays set after a reply.
		fragment.isLoaded = false;
		fragment.toggleViews();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		fragment.hideLoading();
		fragment.refreshLayout.refreshComplete();
		fragment.isRefreshing = false;
		fragment.isLoaded = false;
		fragment.toggleViews();
		fragment.showToast(msg);
	}
}
