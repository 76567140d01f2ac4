/*
 * Shows a one-to-one chat with the user passed as the "userId" extra. onCreate binds the list to
 * an in-memory list of text lines and fills it. refresh rebuilds those lines from every message in
 * the conversation and marks them read. Sending a message empties the input and refreshes again.
 */
package com.nortanex.easeim.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.nortanex.easeim.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊界面, extra "userId" 为对方
 */
public class ChatActivity extends BaseTitleActivity implements View.OnClickListener {
	private String toUserId;
	private EMConversation conversation;
	private ListView listView;
	private EditText inputText;
	private final List<String> lines = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		toUserId = getIntent().getStringExtra("userId");
		setTitleText(toUserId);
		conversation = EMClient.getInstance().chatManager().getConversation(toUserId, true);
		listView = (ListView) findViewById(R.id.chat_list);
		inputText = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		adapter = new ArrayAdapter<String>(this, R.layout.em_row_text, R.id.row_title, lines);
		listView.setAdapter(adapter);
		refresh();
	}

	@Override
	protected void handleRight() {
	}

	/**
	 * 显示会话中的全部消息, 并标记为已读
	 */
	final void refresh() {
		lines.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			// Messages from the peer are labelled with the peer's id, and all others with "我",
			// e.g. "u42: hi".
			String who = toUserId.equals(message.getFrom()) ? toUserId : "我";
			lines.add(who + ": " + message.getBody().getMessage());
		}
		conversation.markAllMessagesAsRead();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Text that is empty after trimming, e.g. only spaces, sends nothing.
		String text = inputText.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		EMMessage message = EMMessage.createTxtSendMessage(text, toUserId);
		// The sender is set to the signed-in user's id, so refresh labels the message "我" rather
		// than the peer's id.
		message.setFrom(UserSession.getUserInfoId());
		EMClient.getInstance().chatManager().sendMessage(message);
		inputText.setText("");
		refresh();
	}
}
