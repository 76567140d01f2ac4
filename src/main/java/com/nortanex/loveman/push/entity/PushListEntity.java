/*
 * Getter-only result of PushListRequest: a name, a timePlan string and an array of PushItemEntity
 * entries.
 */
package com.nortanex.loveman.push.entity;

public class PushListEntity {
    private String name;
    private String timePlan;
    private PushItemEntity[] dataList;

    public PushItemEntity[] getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }

    public String getTimePlan() {
        return timePlan;
    }
}
