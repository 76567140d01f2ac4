/*
 * Reuses a recycled row when the ListView provides one and otherwise inflates em_row_text. It then
 * sets the row's title to the robot's user name.
 */
package com.nortanex.easeim.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortanex.easeim.R;
import com.nortanex.easeim.domain.RobotUser;

import java.util.List;

/**
 * 机器人列表Adapter
 */
class RobotAdapter extends ArrayAdapter<RobotUser> {
	final RobotsActivity activity;

	RobotAdapter(RobotsActivity activity, Context context, int res, List<RobotUser> robots) {
		super(context, res, robots);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the row gets the parent's layout
			// params while the ListView adds it itself.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_text, parent, false);
		}
		((TextView) convertView.findViewById(R.id.row_title)).setText(getItem(position).getUsername());
		return convertView;
	}
}
