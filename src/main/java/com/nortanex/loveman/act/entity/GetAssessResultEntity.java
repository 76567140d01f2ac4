/*
 * Read-only page of review results: a total count, an array of GoodAssessBean entries and an int
 * hasNext paging value, with getters only.
 */
package com.nortanex.loveman.act.entity;

import com.nortanex.loveman.info.GoodAssessBean;

public class GetAssessResultEntity {

    private int count;
    private GoodAssessBean[] dataList;
    private int hasNext;

    public int getCount() {
        return count;
    }

    public GoodAssessBean[] getDataList() {
        return dataList;
    }

    public int getHasNext() {
        return hasNext;
    }
}
