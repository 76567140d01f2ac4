/*
 * Lists the coupons for selection plus one trailing row for using no coupon, and marks the row
 * matching the current selection with the check icon. SelectCouponActivity supplies the array and
 * ItemClickListener updates the selection before redrawing.
 */
package com.nortanex.loveman.act.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

public class SelectCouponAdapter extends BaseAdapter {

    private CouponItemEntity selectedCoupon;
    private CouponItemEntity[] coupons;

    /**
     * Indexes at or past the array end, including the trailing no-coupon row, give null; with 3
     * coupons, index 3 is that row.
     */
    public CouponItemEntity getCouponAt(int index) {
        if (coupons != null && coupons.length > index) {
            return coupons[index];
        } else {
            return null;
        }
    }

    public void setSelectedCoupon(CouponItemEntity selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public void setCoupons(CouponItemEntity[] coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // One more than the array for the no-coupon row, so a null array still shows that single
        // row.
        if (coupons != null) {
            return coupons.length + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return getCouponAt(position);
    }

    @Override
    public long getItemId(int position) {
        if (coupons != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectCouponHolder holder = null;
        // Every row uses one layout, so any recycled view carries a SelectCouponHolder in its tag.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_select_coupon_item, null);
            holder = new SelectCouponHolder(this);
            FinalActivity.initInjectedView(holder, view);
            view.setTag(holder);
        } else {
            holder = (SelectCouponHolder) view.getTag();
        }

        CouponItemEntity couponItem = getCouponAt(position);
        if (couponItem != null) {
            if (selectedCoupon == null) {
                holder.checkIcon.setSelected(false);
                holder.conditionText.setText(couponItem.getCondition());
            } else {
                holder.conditionText.setText(couponItem.getCondition());
                // Compared by couponId, so a preselected coupon parsed from the extras is checked
                // too.
                if (couponItem.getCouponId().equals(selectedCoupon.getCouponId())) {
                    holder.checkIcon.setSelected(true);
                } else {
                    holder.checkIcon.setSelected(false);
                }
            }
        } else {
            // The no-coupon row is checked exactly when nothing is selected; a selection whose id
            // matches no coupon leaves every row unchecked.
            if (selectedCoupon == null) {
                holder.checkIcon.setSelected(true);
                holder.conditionText.setText("不使用优惠券");
            } else {
                holder.conditionText.setText("不使用优惠券");
                holder.checkIcon.setSelected(false);
            }
        }

        return view;
    }
}
