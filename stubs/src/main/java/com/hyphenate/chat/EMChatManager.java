// Stand-in for Hyphenate (Easemob) IM SDK's EMChatManager: delivers messages in memory; a robot peer
// answers each text with a reply of its own.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Unlike the SDK, which sends through the IM server, this stub only stores the message and,
     * for a robot peer, adds an instant echo reply counted as unread.
     */
    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo(), true).append(message, false);
        if (client.isRobot(message.getTo())) {
            EMMessage reply = new EMMessage(message.getTo(), message.getFrom(), "收到: " + message.getBody().getMessage());
            getConversation(message.getTo(), true).append(reply, true);
        }
    }

    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public synchronized EMConversation getConversation(String username, boolean createIfNotExists) {
        EMConversation c = conversations.get(username);
        if (c == null && createIfNotExists) {
            c = new EMConversation(username);
            conversations.put(username, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    synchronized void clear() {
        conversations.clear();
    }
}
