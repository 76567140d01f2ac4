// Stand-in for Hyphenate (Easemob) IM SDK's EMConversation: the messages exchanged with one peer.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String peer;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    /**
     * Unread is a plain counter here, not tracked per message as in the SDK.
     */
    private int unread;

    EMConversation(String peer) {
        this.peer = peer;
    }

    synchronized void append(EMMessage message, boolean incoming) {
        messages.add(message);
        if (incoming) {
            unread++;
        }
    }

    public String conversationId() {
        return peer;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }
}
