/*
 * Holds one page of gold tasks and an int hasNext flag for whether more follow;
 * GoldTaskResultEntity carries it as taskInfo.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:爱咪豆任务列表数据实体
 */
public class GoldTaskDataEntity {
    /**
     * 任务列表
     */
    private GoldTaskItemEntity[] dataList;
    /**
     * 是否还有更多数据
     */
    private int hasNext;

    public GoldTaskItemEntity[] getDataList() {
        return dataList;
    }

    public int getHasNext() {
        return hasNext;
    }
}
