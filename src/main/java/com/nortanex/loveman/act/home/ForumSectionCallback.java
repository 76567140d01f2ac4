/*
 * Handles the reply to a product-list request sent from a home banner. On success it hides loading
 * and opens ForumPostListActivity with the reply's forum section; on failure it hides loading and
 * shows the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostListActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumSectionCallback implements NetworkListener {
	final MainMallFragment fragment;

	ForumSectionCallback(MainMallFragment fragment) {
		this.fragment = fragment;
	}

	public void openForumSection(ProductListResultEntity responseEntity) {
		fragment.hideLoading();
		final ForumSectionItemEntity section = responseEntity
				.getForumSection();
		// The section is passed as a JSON string under SECTION_ENTITY, not as an object extra, so
		// the section entity must stay serializable by JsonUtils.
		Intent intent = new Intent(fragment.getActivity(),
				ForumPostListActivity.class);
		intent.putExtra("SECTION_ENTITY",
				JsonUtils.toJson(section));
		fragment.startActivity(intent);
	}

	@Override
	public void onFailed(int errorCode, HttpException exception,
			String message) {
		fragment.hideLoading();
		// The toast shows the message passed to onFailed.
		fragment.showToast(message);
	}

	@Override
	public void onSuccess(Object dataHolder) {
		// The cast matches the goodslist ProductListRequest that MainMallFragment.openBannerTarget
		// sends for activity type 9.
		ProductListResultEntity responseEntity = (ProductListResultEntity) dataHolder;
		openForumSection(responseEntity);
	}
}
