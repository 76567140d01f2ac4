/*
 * Adds a chat banner from AdManager to the conversation list and handles taps on it.
 * initBannerView hides the banner when there is no ad; otherwise it loads the ad image and sends
 * taps to handleBannerClick. Type 4 opens a web page. Type 2 fetches a forum activity behind a
 * loading indicator that forumListener closes. Any other type asks the user to upgrade.
 */
package com.nortanex.loveman.act.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.nortanex.easeim.ui.ConversationListFragment;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.ForumActivityRequest;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.AdManager;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.ui.view.FixImageView;

import net.tsz.afinal.exception.HttpException;

public class ChatLeftFragment extends ConversationListFragment {

	/**
	 * Closes the loading indicator on both outcomes; a null result shows a "no matching post
	 * found" toast and a failure shows the error string.
	 */
	private NetworkListener<ForumSectionItemEntity> forumListener = new NetworkListener<ForumSectionItemEntity>() {

		@Override
		public void onSuccess(ForumSectionItemEntity result) {
			dismissLoading();
			if (result == null) {
				showToast("没有找到相应帖子");
			}
		}

		@Override
		public void onFailed(int failedCode, HttpException exception, String error) {
			dismissLoading();
			showToast(error);
		}
	};

	@Override
	protected void onBaseResume() {
		super.onBaseResume();
	}

	@Override
	protected void onBasePause() {
		super.onBasePause();
	}

	@Override
	protected void initBannerView(View bannerView) {
		super.initBannerView(bannerView);
		// Stores the view in the inherited bannerView field as a FixImageView, so the layout must
		// supply that type or the cast fails.
		this.bannerView = (FixImageView) bannerView;
		final BannerItemEntity itemEntity = AdManager.getChatBanner();
		if (itemEntity == null) {
			this.bannerView.setVisibility(View.GONE);
		} else {
			this.bannerView.setVisibility(View.VISIBLE);
			ImageUtils.displayImage(itemEntity.getBaseTopicActivityImgUrl(), this.bannerView);
			this.bannerView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					handleBannerClick(itemEntity);
				}
			});
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	final void handleBannerClick(BannerItemEntity itemEntity) {
		switch (itemEntity.getBaseActivityType()) {
			case 4:
				Intent intent = new Intent(getActivity(),
						CommonWebviewActivity.class);
				intent.putExtra("TITLE",
						itemEntity.getBaseActivityName());
				intent.putExtra("URL",
						itemEntity.getBaseActivityId());
				startActivity(intent);
				break;

			case 2:

				ForumActivityRequest request = new ForumActivityRequest();
				request.setActivityId(itemEntity.getBaseActivityId());
				request.setNetworkListener(forumListener);
				// Loading is shown before the request. forumListener dismisses it on success and
				// on failure.
				showLoading();
				request.getDataFromServer();
				break;
			// Types this client does not handle show a toast asking the user to upgrade the app.
			default:
				showToast("请升级客户端");
				break;
		}
	}
}
