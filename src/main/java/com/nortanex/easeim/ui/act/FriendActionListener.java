/*
 * Reject button handler for a friend-application row: it stores the row's entity as the selection,
 * arms the shared StringResultListener with state 2 and sends a reject request for that
 * application id.
 */
package com.nortanex.easeim.ui.act;

import android.view.View;

import com.nortanex.easeim.domain.ApplyFriendEntity;
import com.nortanex.easeim.net.ApplyHandleRequest;

/**
 * 拒绝好友申请
 */
class FriendActionListener implements View.OnClickListener {
	final MsgCheckActivity activity;

	FriendActionListener(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view tag must hold an ApplyFriendEntity, otherwise this cast throws.
		activity.selectedFriend = (ApplyFriendEntity) v.getTag();
		((StringResultListener) activity.stringListener).pendingState = 2;
		ApplyHandleRequest request = new ApplyHandleRequest();
		request.setApplyId(activity.selectedFriend.getApplyId());
		request.setAgree(false);
		request.setNetworkListener(activity.stringListener);
		activity.showLoading();
		request.getDataFromServer();
	}
}
