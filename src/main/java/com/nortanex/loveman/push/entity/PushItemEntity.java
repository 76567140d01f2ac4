/*
 * Getter-only holder for one push entry's message id, message time and content id, the values
 * PushContentRequest's setters take.
 */
package com.nortanex.loveman.push.entity;

public class PushItemEntity {
    private String pushMsgId;
    private String pushMsgTime;
    private String pushContentId;

    public String getPushContentId() {
        return pushContentId;
    }

    public String getPushMsgId() {
        return pushMsgId;
    }

    public String getPushMsgTime() {
        return pushMsgTime;
    }
}
