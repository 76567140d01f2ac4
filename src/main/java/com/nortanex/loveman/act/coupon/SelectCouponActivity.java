/*
 * Lets the user pick one coupon, or none, from a list passed in as JSON and returns the choice as
 * JSON. onCreate reads the list and any preselected coupon from the intent extras,
 * ItemClickListener updates selectedCoupon and the adapter, and the confirm button sends it back
 * with RESULT_OK; the close button finishes without setting a result.
 */
package com.nortanex.loveman.act.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.json.JsonUtils;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 优惠券选择
 */
public class SelectCouponActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_SELECT_COUPON = "SELECTCOUPON";
    public static final String EXTRA_COUPON_LIST = "COUPONLIST";

    @ViewInject(id = R.id.coupon_list_view)
    private ListView couponListView;

    @ViewInject(id = R.id.close_button)
    private ImageView closeButton;

    @ViewInject(id = R.id.confirm_button)
    private Button confirmButton;

    /**
     * Shared with ItemClickListener through package access; a null selectedCoupon stands for the
     * no-coupon row.
     */
    SelectCouponAdapter adapter = null;
    CouponItemEntity[] coupons = null;
    CouponItemEntity selectedCoupon = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupons);

        String couponListStr = getIntent().getStringExtra(EXTRA_COUPON_LIST);
        coupons = JsonUtils.fromJson(couponListStr, CouponItemEntity[].class);

        String selectedCouponStr = getIntent().getStringExtra(EXTRA_SELECT_COUPON);
        // Without this extra nothing is preselected, and the adapter checks the no-coupon row.
        if (selectedCouponStr != null) {
            selectedCoupon = JsonUtils.fromJson(selectedCouponStr, CouponItemEntity.class);
        }

        adapter = new SelectCouponAdapter();

        adapter.setSelectedCoupon(selectedCoupon);
        adapter.setCoupons(coupons);

        couponListView.setAdapter(adapter);

        couponListView.setOnItemClickListener(new ItemClickListener(this));
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                finish();
                break;
            case R.id.confirm_button:
                Intent intent = new Intent();
                // selectedCoupon is null here when the no-coupon row was chosen, and it is
                // serialized as it stands.
                intent.putExtra(EXTRA_SELECT_COUPON, JsonUtils.toJson(selectedCoupon));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
