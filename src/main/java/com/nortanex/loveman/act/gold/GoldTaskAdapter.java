/*
 * List adapter for gold tasks where the whole row is the click target; each row shows name,
 * description and either a done label or the reward.
 */
package com.nortanex.loveman.act.gold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.gold.entity.GoldTaskItemEntity;

import java.util.List;

/**
 * 金币任务列表
 */
public class GoldTaskAdapter extends BaseAdapter {

	public interface OnTaskClickListener {
		void onTaskClick(GoldTaskItemEntity task);
	}

	private List<GoldTaskItemEntity> items;
	private OnTaskClickListener listener;

	public void setItems(List<GoldTaskItemEntity> items) {
		this.items = items;
	}

	public void setOnTaskClickListener(OnTaskClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Returns zero until setItems receives a list.
		return items == null ? 0 : items.size();
	}

	@Override
	public GoldTaskItemEntity getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_task, parent, false);
		}
		final GoldTaskItemEntity task = getItem(position);
		((TextView) convertView.findViewById(R.id.task_name)).setText(task.getTaskName());
		((TextView) convertView.findViewById(R.id.task_desc)).setText(task.getTaskDesc());
		TextView stateView = (TextView) convertView.findViewById(R.id.task_state);
		// isComplete 1 shows the done label; any other value shows the reward, e.g. goldCount 5
		// gives "+5金币".
		stateView.setText(task.getIsComplete() == 1 ? "已完成" : "+" + task.getGoldCount() + "金币");
		// The row handler is replaced on each bind so a recycled row reports its current task.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTaskClick(task);
				}
			}
		});
		return convertView;
	}
}
