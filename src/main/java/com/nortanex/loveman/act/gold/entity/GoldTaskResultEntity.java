/*
 * Combines the user's gold count, the task page in taskInfo, a continuityDays count and
 * latestSingDate held as a long.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:爱咪豆任务结果实体
 */
public class GoldTaskResultEntity {
    private int continuityDays;
    /**
     * Stored as a long number, unlike the date strings in SaleGoodsEntity.
     */
    private long latestSingDate;
    /**
     * 所有爱咪豆任务
     */
    private GoldTaskDataEntity taskInfo;
    /**
     * 该用户拥有的爱咪豆
     */
    private int userGoldCount;

    public int getContinuityDays() {
        return continuityDays;
    }

    public long getLatestSingDate() {
        return latestSingDate;
    }

    public GoldTaskDataEntity getTaskInfo() {
        return taskInfo;
    }

    public int getUserGoldCount() {
        return userGoldCount;
    }
}
