// Stand-in for Hyphenate (Easemob) IM SDK's EMClient: an in-memory IM service (robot users,
// conversations) in place of the Easemob servers, which are not served.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final List<String> robots = new ArrayList<String>(Arrays.asList("robot_xiaoai", "robot_xiaoqing"));
    private final EMChatManager chatManager = new EMChatManager(this);

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Signs out; the conversations of the session are dropped. */
    public synchronized int logout(boolean unbindToken) {
        chatManager.clear();
        return 0;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized List<EMContact> getRobotsFromServer() {
        List<EMContact> list = new ArrayList<EMContact>();
        for (String name : robots) {
            list.add(new EMContact(name));
        }
        return list;
    }

    synchronized boolean isRobot(String username) {
        return robots.contains(username);
    }
}
