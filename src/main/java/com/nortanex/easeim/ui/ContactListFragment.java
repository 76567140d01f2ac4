/*
 * Shows the cached friends in a list, with fixed entries for friend requests and robots. While
 * resumed, the fragment is ContactManager's listener, so each finished refresh rebuilds the list
 * through run. onResume also runs it once to show what is already cached, and onPause unregisters.
 * Tapping a friend opens ChatActivity for that friend's id.
 */
package com.nortanex.easeim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.nortanex.easeim.R;
import com.nortanex.easeim.data.ContactManager;
import com.nortanex.easeim.ui.act.MsgCheckActivity;
import com.nortanex.easeim.ui.net.entity.UserFriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表: 头部为好友验证消息与机器人入口, 下面为好友
 */
public class ContactListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, Runnable {
	protected ListView listView;

	private View headerView;

	private View initializingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.em_fragment_contact_list, container, false);
		listView = (ListView) view.findViewById(R.id.contact_list);
		listView.setOnItemClickListener(this);
		headerView = view.findViewById(R.id.contact_header);
		initializingView = view.findViewById(R.id.contact_initializing);
		view.findViewById(R.id.application_item).setOnClickListener(this);
		view.findViewById(R.id.robot_item).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering before drawing the cached list means a refresh finishing afterwards is shown
		// too; ContactManager holds one listener, so the last registration replaces any earlier
		// one.
		ContactManager.getInstance().setListener(this);
		onBaseResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		ContactManager.getInstance().setListener(null);
	}

	protected void onBaseResume() {
		run();
	}

	/**
	 * 有好友时显示头部, 没有时显示初始化提示
	 */
	protected void setCoverViewShow(View headerVisibleView, View initializeView) {
		boolean empty = ContactManager.getInstance().getContacts().isEmpty();
		headerVisibleView.setVisibility(empty ? View.GONE : View.VISIBLE);
		initializeView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	/**
	 * 好友列表刷新后重新显示
	 */
	@Override
	public void run() {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (UserFriendInfo friend : ContactManager.getInstance().getContacts()) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", friend.getNickName());
			row.put("content", friend.getFriendId());
			rows.add(row);
		}
		// A new adapter is built on each run, with one row per contact in list order.
		listView.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.em_row_item,
				new String[] {"title", "content"}, new int[] {R.id.row_title, R.id.row_content}));
		setCoverViewShow(headerView, initializingView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		// The position maps straight into ContactManager's list, because run adds one row per
		// contact in the same order.
		intent.putExtra("userId", ContactManager.getInstance().getContacts().get(position).getFriendId());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view is the robot entry, the only other view given this listener.
		if (v.getId() == R.id.application_item) {
			startActivity(new Intent(getActivity(), MsgCheckActivity.class));
		} else {
			startActivity(new Intent(getActivity(), RobotsActivity.class));
		}
	}
}
