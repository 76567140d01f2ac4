package com.nortanex.loveman.act.forum.entity;

import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * Data holder for one forum post. Its photos arrive as a string and are turned into
 * PhotoItemEntity objects lazily, on the first call to getPics.
 */
public class ForumPostItemEntity {

    private String avatarUrl;
    private int commentCount;
    private String content;
    private long createTime;
    private boolean isBest;
    private boolean isNew;
    private boolean isRecommand;
    private String nickName;
    private String pics;
    private PhotoItemEntity[] picsArray;
    private String postId;
    private int status;
    private String title;
    private String userInfoId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the int field boxed as an Integer, which is never null.
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * getId and getPostId both return postId.
     */
    public String getId() {
        return postId;
    }

    public boolean getIsBest() {
        return isBest;
    }

    public boolean getIsRecommand() {
        return isRecommand;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * If picsArray is still null, one leading and one trailing double quote are stripped from
     * pics, and the rest is parsed as a JSON array. For example, "\"[..]\"" becomes "[..]". The
     * stripped text is written back to pics and the parsed array is cached. Null pics gives null.
     */
    public PhotoItemEntity[] getPics() {
        if (pics == null) {
            return null;
        }
        if (picsArray == null) {
            if (pics.startsWith("\"")) {
                pics = pics.substring(1);
            }
            if (pics.endsWith("\"")) {
                pics = pics.substring(0, pics.length() - 1);
            }
            picsArray = JsonUtils.fromJson(pics, PhotoItemEntity[].class);
        }
        return picsArray;
    }

    /**
     * Returns the cached array without parsing, so it stays null until getPics has filled it,
     * unless the field was set another way.
     */
    public PhotoItemEntity[] getPicsArray() {
        return picsArray;
    }

    public String getPostId() {
        return postId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * getUserId and getUserInfoId return the same field.
     */
    public String getUserId() {
        return userInfoId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public boolean isNew() {
        return isNew;
    }
}
