// Stand-in for Hyphenate (Easemob) IM SDK's EMMessage: one text message between two users.
package com.hyphenate.chat;

public class EMMessage {
    private String from;
    private final String to;
    private final EMTextMessageBody body;
    private final long msgTime = System.currentTimeMillis();

    EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.body = new EMTextMessageBody(text);
    }

    /**
     * The sender stays null here, while the SDK fills in the signed-in user.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(null, username, content);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
