/*
 * Receives the reply to an accept or reject request, shared by both button listeners, which set
 * pendingState before each send. On success the selected entry takes that state, the list redraws
 * and contacts refresh; on failure only the server message is shown.
 */
package com.nortanex.easeim.ui.act;

import com.nortanex.easeim.data.ContactManager;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 同意/拒绝好友申请的结果: 成功后更新该申请的状态并刷新联系人
 */
class StringResultListener implements NetworkListener<String> {
	final MsgCheckActivity activity;

	/**
	 * 请求成功后设置给选中申请的状态
	 */
	int pendingState;

	StringResultListener(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		if (activity.selectedFriend != null) {
			activity.selectedFriend.setState(pendingState);
			activity.adapter.notifyDataSetChanged();
		}
		// Any value other than 1 shows the rejected message.
		activity.showToast(pendingState == 1 ? "已添加为好友" : "已拒绝");
		ContactManager.getInstance().refresh();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String arg1) {
		activity.hideLoading();
		activity.showToast(arg1);
	}
}
