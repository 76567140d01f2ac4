/*
 * Shows the result message for an order and offers the order details or a return to shopping.
 * PAY_TYPE chooses between the paid and submitted texts and defaults to submitted. The result is
 * set to RESULT_OK on creation, and both buttons close the screen.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.order.OrderDetailActivity;
import com.nortanex.loveman.base.BaseTitleActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseTitleActivity {

    /**
     * The ORDER_ID key differs from the one used by PayFailedActivity, so callers must use this
     * constant.
     */
    public static final String ORDER_ID = "ORDERID";
    public static final String PAY_TYPE = "PAY_TYPE";
    public static final int PAY_TYPE_PAID = 100;
    public static final int PAY_TYPE_SUBMITTED = 101;
    @ViewInject(id = R.id.paysuccess_resulttext)
    private TextView resultText;
    @ViewInject(id = R.id.paysuccess_detailbutton, click = "onClick")
    private Button orderDetailButton;
    @ViewInject(id = R.id.paysuccess_homebutton, click = "onClick")
    private Button homeButton;

    private String orderId = null;
    private int payType = PAY_TYPE_SUBMITTED;

    @Override
    protected void handleRight() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paysuccess_detailbutton:
            {
                // Opens the order details for orderId and closes this screen, so back navigation
                // skips it.
                Intent intent = new Intent(PaySuccessActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderInfoCode", orderId);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.paysuccess_homebutton:
            {
                // Sends the MainActivity.GO_SHOPPING_ACTION broadcast, then closes with RESULT_OK.
                sendBroadcast(new Intent(MainActivity.GO_SHOPPING_ACTION));
                setResult(RESULT_OK);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paysuccess_activity);
        setTitleText("支付结果");

        // A missing PAY_TYPE falls back to PAY_TYPE_SUBMITTED, matching the field's initial value.
        orderId = getIntent().getStringExtra(ORDER_ID);
        payType = getIntent().getIntExtra(PAY_TYPE, PAY_TYPE_SUBMITTED);

        // Set at creation, so the caller sees RESULT_OK however this screen is closed, unless a
        // later call changes it; OrderConfirmActivity finishes on that result.
        setResult(RESULT_OK);

        // Any other pay type leaves the result text as the layout defines it.
        switch(payType) {
            case PAY_TYPE_PAID: {
                resultText.setText("订单支付成功");
            }
            break;
            case PAY_TYPE_SUBMITTED:{
                resultText.setText("订单提交成功");
            }
            break;
        }
    }
}
