/*
 * Carries one coupon's display data as strings: the id, the title, the face value, the usage
 * condition, the range name, and the effective and expiry dates. Every field, including dates and
 * amounts, is kept as text, so any parsing or date comparison is left to callers.
 */
package com.nortanex.loveman.act.coupon.entity;

public class CouponItemEntity {
    private String baseThemeTitle;
    private String condition;
    private String couponId;
    /**
     * The denomination is text, not a number, so it must be converted before any arithmetic.
     */
    private String denomination;
    private String effectiveDate;
    private String expireDate;
    private String rangeName;

    public String getBaseThemeTitle() {
        return baseThemeTitle;
    }

    public String getCondition() {
        return condition;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setBaseThemeTitle(String baseThemeTitle) {
        this.baseThemeTitle = baseThemeTitle;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * The parameter is named range but it writes rangeName, so getRangeName returns this value.
     */
    public void setRangeName(String range) {
        this.rangeName = range;
    }
}
