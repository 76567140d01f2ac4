/*
 * Singleton cache of the friend list. refresh sends a FriendListRequest with this manager as its
 * listener, and a successful response replaces the list and runs the one registered Runnable.
 * Callers all read the same list through getContacts, so its contents change in place on each
 * success.
 */
package com.nortanex.easeim.data;

import com.nortanex.easeim.net.FriendListRequest;
import com.nortanex.easeim.ui.net.entity.FriendsResultEntity;
import com.nortanex.easeim.ui.net.entity.UserFriendInfo;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 联系人(好友)管理: 从服务器刷新好友列表, 刷新完成后通知监听者
 */
public class ContactManager implements NetworkListener<FriendsResultEntity> {
	private static ContactManager instance = null;

	private final List<UserFriendInfo> contacts = new ArrayList<UserFriendInfo>();

	private Runnable listener;

	public static synchronized ContactManager getInstance() {
		if (instance == null) {
			instance = new ContactManager();
		}
		return instance;
	}

	public List<UserFriendInfo> getContacts() {
		return contacts;
	}

	public void setListener(Runnable listener) {
		this.listener = listener;
	}

	public void refresh() {
		FriendListRequest request = new FriendListRequest();
		request.setNetworkListener(this);
		request.getDataFromServer();
	}

	@Override
	public void onSuccess(FriendsResultEntity result) {
		// Cleared before the null checks, so a response without data leaves an empty list rather
		// than the old one.
		contacts.clear();
		if (result != null && result.getDataList() != null) {
			contacts.addAll(Arrays.asList(result.getDataList()));
		}
		if (listener != null) {
			listener.run();
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String arg1) {
	}
}
