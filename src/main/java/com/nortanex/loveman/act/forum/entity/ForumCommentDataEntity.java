/*
 * Data holder for a comment list response, holding an array of comment items and a total count,
 * read through getters only.
 */
package com.nortanex.loveman.act.forum.entity;

public class ForumCommentDataEntity {

    private ForumnCommentItemEntity[] dataList;
    private int totalCount;

    public ForumnCommentItemEntity[] getDataList() {
        return dataList;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
