/*
 * Describes one gold task: its id, name and description, the gold it pays, an int completion flag
 * and an int jump type, each returned unchanged by its getter.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:爱咪豆任务列表条目实体
 */
public class GoldTaskItemEntity {
    /**
     * 做任务可获得的爱咪豆
     */
    private int goldCount;
    /**
     * 是否完成任务
     */
    private int isComplete;
    /**
     * 任务描述
     */
    private String taskDesc;
    /**
     * 任务id
     */
    private String taskId;
    /**
     * 任务跳转类型
     */
    private int taskJumpType;
    /**
     * 任务名称
     */
    private String taskName;

    public int getGoldCount() {
        return goldCount;
    }

    /**
     * An int flag rather than a boolean, so callers compare it against a number.
     */
    public int getIsComplete() {
        return isComplete;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Kept as a raw int code; nothing here maps it to a target screen.
     */
    public int getTaskJumpType() {
        return taskJumpType;
    }

    public String getTaskName() {
        return taskName;
    }
}
