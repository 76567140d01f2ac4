/*
 * Lays out one coupon page as a single list: valid coupons, one footer row, then expired coupons.
 * getCouponAt and getItemViewType both map a position onto this order, and getView builds a row
 * for the chosen type, reusing a row view only if its tag holds the matching holder. Expired-list
 * mode greys every amount and hides the footer row.
 */
package com.nortanex.loveman.act.coupon;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

import java.util.List;

public class MyCouponListAdapter extends BaseAdapter {
    public static final int TYPE_VALID = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_EXPIRED = 3;

    private List<CouponItemEntity> validItems;
    private List<CouponItemEntity> expiredItems;
    /**
     * Set by MyCouponFragment when its state is 1; greys valid rows and hides the footer row.
     */
    private boolean isExpiredList = false;

    /**
     * Returns null for the footer position. Example with 2 valid and 3 expired: positions 0 and 1
     * give valid items 0 and 1, position 2 is the footer, and 3 to 5 give expired items 0 to 2
     * through i minus 2 minus 1. Without a valid list the footer is position 0 and expired items
     * start at 1.
     */
    public CouponItemEntity getCouponAt(int i) {
        if (validItems == null) {
            if (i == 0) {
                return null;
            } else {
                if (expiredItems == null) {
                    return null;
                } else {
                    return expiredItems.get(i - 1);
                }
            }
        } else {
            if (i < validItems.size()) {
                return validItems.get(i);
            } else if (i == validItems.size()) {
                return null;
            } else {
                if (expiredItems == null) {
                    return null;
                } else {
                    return expiredItems.get(i - validItems.size() - 1);
                }
            }
        }
    }

    public void setValidItems(List<CouponItemEntity> validItems) {
        this.validItems = validItems;
    }

    public void setExpiredList(boolean isExpiredList) {
        this.isExpiredList = isExpiredList;
    }

    public void setExpiredItems(List<CouponItemEntity> expiredItems) {
        this.expiredItems = expiredItems;
    }

    @Override
    public int getCount() {
        // Counts one row for the footer, so the result is never below 1; 2 valid and 3 expired
        // give 6.
        int length = 0;

        if (expiredItems != null) {
            length += expiredItems.size();
        }
        //加上FOOTER
        length += 1;

        if (validItems != null) {
            length += validItems.size();
        }

        return length;
    }

    @Override
    public Object getItem(int i) {
        return getCouponAt(i);
    }

    @Override
    public long getItemId(int i) {
        // Always 0, so the ids do not tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same boundaries as getCouponAt, so a row's type and its item come from the same
        // split.
        if (validItems == null) {
            if (position == 0) {
                return TYPE_FOOTER;
            } else {
                if (expiredItems == null) {
                    return TYPE_VALID;
                } else {
                    return TYPE_EXPIRED;
                }
            }
        } else {
            if (position < validItems.size()) {
                return TYPE_VALID;
            } else if (position == validItems.size()) {
                return TYPE_FOOTER;
            } else {
                if (expiredItems == null) {
                    return TYPE_VALID;
                } else {
                    return TYPE_EXPIRED;
                }
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CouponItemHolder itemHolder = null;
        FooterHolder footerHolder = null;

        switch (getItemViewType(position)) {
            case TYPE_VALID:
                // A recycled view is reused only if its tag is a CouponItemHolder; a recycled
                // footer row is replaced by a newly inflated one.
                if (view == null || view.getTag() == null || !(view.getTag() instanceof CouponItemHolder)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_coupon_item, null);
                    itemHolder = new CouponItemHolder(this);
                    FinalActivity.initInjectedView(itemHolder, view);
                    view.setTag(itemHolder);
                } else {
                    itemHolder = (CouponItemHolder) view.getTag();
                }

                CouponItemEntity validItem = getCouponAt(position);

                // In expired-list mode even the valid list is greyed; otherwise the amount is
                // shown in the accent colour.
                if (isExpiredList) {
                    itemHolder.denominationText.setTextColor(Color.parseColor("#9b9b9b"));
                } else {
                    itemHolder.denominationText.setTextColor(Color.parseColor("#ef1f66"));
                }

                itemHolder.denominationText.setText(validItem.getDenomination());
                itemHolder.conditionText.setText(validItem.getCondition());
                itemHolder.rangeText.setText(validItem.getRangeName());
                itemHolder.dateText.setText("有效期：" + validItem.getEffectiveDate() + "~" + validItem.getExpireDate());
                // Valid rows never show the divider, and hiding it here undoes a visible divider
                // left by a recycled expired row.
                itemHolder.dividerView.setVisibility(View.GONE);
                break;
            case TYPE_FOOTER:
                if (view == null || view.getTag() == null || !(view.getTag() instanceof FooterHolder)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_coupon_footer_item, null);
                    footerHolder = new FooterHolder(this);
                    FinalActivity.initInjectedView(footerHolder, view);
                    view.setTag(footerHolder);
                } else {
                    footerHolder = (FooterHolder) view.getTag();
                }

                // The footer row only separates valid from expired coupons, so it stays hidden
                // when no expired coupons follow or in expired-list mode.
                if (expiredItems == null || expiredItems.size() == 0 || isExpiredList) {
                    footerHolder.footerView.setVisibility(View.GONE);
                } else {
                    footerHolder.footerView.setVisibility(View.VISIBLE);
                }

                break;
            case TYPE_EXPIRED:
                if (view == null || view.getTag() == null || !(view.getTag() instanceof CouponItemHolder)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_coupon_item, null);
                    itemHolder = new CouponItemHolder(this);
                    FinalActivity.initInjectedView(itemHolder, view);
                    view.setTag(itemHolder);
                } else {
                    itemHolder = (CouponItemHolder) view.getTag();
                }

                CouponItemEntity expiredItem = getCouponAt(position);
                itemHolder.denominationText.setTextColor(Color.parseColor("#9b9b9b"));
                itemHolder.denominationText.setText(expiredItem.getDenomination());
                itemHolder.conditionText.setText(expiredItem.getCondition());
                itemHolder.rangeText.setText(expiredItem.getRangeName());
                itemHolder.dateText.setText("有效期：" + expiredItem.getEffectiveDate() + "~" + expiredItem.getExpireDate());
                // Only the last row shows its divider; with 2 valid and 3 expired that is position
                // 5, count 6 minus 1.
                if (position == getCount() - 1) {
                    itemHolder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.dividerView.setVisibility(View.GONE);
                }

                break;
        }

        return view;
    }
}
