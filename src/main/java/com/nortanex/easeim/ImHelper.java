/*
 * Holds the process-wide robot map, creating the helper lazily on the first getInstance call.
 * logout signs out of the IM client and drops the cache, so the next getRobots returns null.
 */
package com.nortanex.easeim;

import com.hyphenate.chat.EMClient;
import com.nortanex.easeim.domain.RobotUser;

import java.util.Map;

/**
 * IM帮助类: 机器人列表缓存与退出
 */
public class ImHelper {
	private static ImHelper instance = null;

	/**
	 * 机器人列表,未加载时为null
	 */
	private Map<String, RobotUser> robotList = null;

	public static synchronized ImHelper getInstance() {
		if (instance == null) {
			instance = new ImHelper();
		}
		return instance;
	}

	public Map<String, RobotUser> getRobots() {
		return robotList;
	}

	public void setRobotList(Map<String, RobotUser> robotList) {
		this.robotList = robotList;
	}

	/**
	 * 退出IM, 清空会话与缓存
	 */
	public static void logout(String userId) {
		EMClient.getInstance().logout(true);
		getInstance().robotList = null;
	}
}
