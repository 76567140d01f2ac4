/*
 * Describes one recharge option: the amount and its display text are strings, the gold granted is
 * a long in para4, and a code and type string are kept as received.
 */
package com.nortanex.loveman.act.gold.entity;

/**
 * Description:充值选项列表条目实体
 */
public class GoldRechargeEntity {
    /**
     * 金额
     */
    private String para2;
    /**
     * 爱咪豆
     */
    private long para4;
    /**
     * 类型代码
     */
    private String paraCode;
    /**
     * 充值金额文字
     */
    private String paraName;
    /**
     * 充值金额类型
     */
    private String paraType;

    public String getPara2() {
        return para2;
    }

    /**
     * A long, unlike the int gold counts in the task and goods entities.
     */
    public long getPara4() {
        return para4;
    }

    public String getParaCode() {
        return paraCode;
    }

    public String getParaName() {
        return paraName;
    }

    public String getParaType() {
        return paraType;
    }
}
