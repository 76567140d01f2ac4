/*
 * Lists every local chat conversation with its peer id, unread count and last message text, and
 * opens ChatActivity for the tapped one. Each resume rebuilds the list from the chat manager and
 * keeps the conversations in a field whose order matches the rows. The empty hooks and the loading
 * and toast helpers are there for subclasses to extend. The helpers do nothing unless the host
 * activity is a BaseActivity.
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

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.nortanex.easeim.R;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.ui.view.FixImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表: 每个会话显示对方和最后一条消息, 点击进入聊天
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
	protected FixImageView bannerView;

	protected ListView listView;

	private final List<EMConversation> conversations = new ArrayList<EMConversation>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.em_fragment_conversation_list, container, false);
		listView = (ListView) view.findViewById(R.id.conversation_list);
		listView.setOnItemClickListener(this);
		initBannerView(view.findViewById(R.id.chat_banner));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		onBaseResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		onBasePause();
	}

	protected void onBaseResume() {
		refresh();
	}

	protected void onBasePause() {
	}

	protected void initBannerView(View bannerView) {
	}

	/**
	 * 重新读取会话列表
	 */
	public void refresh() {
		conversations.clear();
		// Copying the conversations into a field fixes the order that both the rows and
		// onItemClick use.
		conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (EMConversation conversation : conversations) {
			Map<String, String> row = new HashMap<String, String>();
			EMMessage last = conversation.getLastMessage();
			int unread = conversation.getUnreadMsgCount();
			// The unread count is appended to the title, e.g. id "u7" with 3 unread shows "u7
			// (3)"; with zero unread the id shows alone.
			row.put("title", conversation.conversationId() + (unread > 0 ? " (" + unread + ")" : ""));
			// A conversation with no last message shows an empty line.
			row.put("content", last == null ? "" : last.getBody().getMessage());
			rows.add(row);
		}
		// A new adapter is built each time, so the list shows this call's snapshot.
		listView.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.em_row_item,
				new String[] {"title", "content"}, new int[] {R.id.row_title, R.id.row_content}));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		// The rows and the conversations field share indices, so the tapped position gives the
		// matching peer.
		intent.putExtra("userId", conversations.get(position).conversationId());
		startActivity(intent);
	}

	protected void showLoading() {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).showLoading();
		}
	}

	protected void dismissLoading() {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).hideLoading();
		}
	}

	protected void showToast(String msg) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).showToast(msg);
		}
	}
}
