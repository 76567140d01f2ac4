/*
 * Wraps the list of recharge options; getDataList returns the stored list reference, or null when
 * none was filled in.
 */
package com.nortanex.loveman.act.gold.entity;

import java.util.List;

/**
 * Description:充值选项列表结果实体
 */
public class GoldRechargeListResultEntity {
    /**
     * 充值选项列表
     */
    private List<GoldRechargeEntity> dataList;

    public List<GoldRechargeEntity> getDataList() {
        return dataList;
    }
}
