/*
 * Fills the My Gold screen from the task response: the balance, the consecutive check-in days, the
 * task list and the check-in button state.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldTaskItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class TaskDataListener implements NetworkListener<GoldTaskResultEntity> {
	final MyGoldActivity activity;

	TaskDataListener(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldTaskResultEntity result) {
		activity.hideLoading();
		activity.goldCountView.setText(String.valueOf(result.getUserGoldCount()));
		activity.checkInView.setText("已连续签到" + result.getContinuityDays() + "天");
		// The list is cleared before it is filled, so a response without task info leaves it empty
		// rather than stale; a failure leaves the old list in place.
		activity.taskItems.clear();
		if (result.getTaskInfo() != null && result.getTaskInfo().getDataList() != null) {
			for (GoldTaskItemEntity item : result.getTaskInfo().getDataList()) {
				activity.taskItems.add(item);
			}
		}
		activity.taskAdapter.notifyDataSetChanged();
		// updateClaimButton runs last and receives getLatestSingDate() from the response.
		activity.updateClaimButton(result.getLatestSingDate());
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
