/*
 * Accept button handler for a friend-application row: it stores the row's entity as the selection,
 * arms the shared StringResultListener with state 1 and sends an agree request.
 */
package com.nortanex.easeim.ui.act;

import android.view.View;

import com.nortanex.easeim.domain.ApplyFriendEntity;
import com.nortanex.easeim.net.ApplyHandleRequest;

/**
 * 同意好友申请
 */
class FriendRequestListener implements View.OnClickListener {
	final MsgCheckActivity activity;

	FriendRequestListener(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedFriend = (ApplyFriendEntity) v.getTag();
		((StringResultListener) activity.stringListener).pendingState = 1;
		// The state is set before sending because StringResultListener reads it only when the
		// reply arrives; both buttons share that listener, so the latest click decides the value
		// used.
		ApplyHandleRequest request = new ApplyHandleRequest();
		request.setApplyId(activity.selectedFriend.getApplyId());
		request.setAgree(true);
		request.setNetworkListener(activity.stringListener);
		activity.showLoading();
		request.getDataFromServer();
	}
}
