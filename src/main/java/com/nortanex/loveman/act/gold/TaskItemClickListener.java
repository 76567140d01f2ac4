/*
 * Shows a toast for a tapped task: a completed notice when getIsComplete is 1, and otherwise the
 * task's own description.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldTaskItemEntity;

class TaskItemClickListener implements GoldTaskAdapter.OnTaskClickListener {
	final MyGoldActivity activity;

	TaskItemClickListener(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTaskClick(GoldTaskItemEntity task) {
		activity.showToast(task.getIsComplete() == 1 ? "任务已完成" : task.getTaskDesc());
	}
}
