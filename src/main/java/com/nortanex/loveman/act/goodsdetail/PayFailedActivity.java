/*
 * Runs the payment-failed screen for one order, offering a retry or the order details. onCreate
 * reads the order id and pay way from the intent, creates the WeChat API and registers a WeChat
 * pay listener bound to this screen. The pay button picks between an Alipay status query and a
 * WeChat payment request based on the pay way. On success it returns RESULT_OK to its caller and
 * opens the success screen. OrderConfirmActivity finishes on any return from this screen.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.order.OrderDetailActivity;
import com.nortanex.loveman.act.pay.PayResultRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付失败
 */
public class PayFailedActivity extends BaseTitleActivity {

    /**
     * Extra keys; ORDER_ID here is "ORDER_ID" while PaySuccessActivity uses "ORDERID", so the two
     * keys are not interchangeable.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String PAY_WAY = "PAYWAY";
    public static final String PAY_STR = "PAY_STR";
    public static final String TOTAL_PRICE = "TOTAL_PRICE";

    private static final int REQUEST_CODE_PAY_FAILED = 100;
    private static final int REQUEST_CODE_PAY_SUCCESS = 101;
    @ViewInject(id = R.id.payfailed_paybutton, click = "onClick")
    private Button payButton;
    @ViewInject(id = R.id.payfailed_detailbutton, click = "onClick")
    private Button orderDetailButton;

    private String orderId = null;
    private String payStr = null;
    /**
     * 2 matches the default used when reading PAY_WAY in onCreate.
     */
    private int payWay = 2;

    IWXAPI wxApi;

    int totalPrice = 0;

    Handler handler = new PayFailedAlipayHandler(this);

    /**
     * setResult comes before finish so the caller receives RESULT_OK. finish only marks the screen
     * for closing, so the success screen is still started afterwards, with PAY_TYPE_PAID.
     */
    final void onPaySuccess() {
        showToast("支付成功");

        setResult(RESULT_OK);
        finish();

        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra(PaySuccessActivity.ORDER_ID, orderId);
        intent.putExtra(PaySuccessActivity.PAY_TYPE, PaySuccessActivity.PAY_TYPE_PAID);
        startActivityForResult(intent, REQUEST_CODE_PAY_SUCCESS);
    }

    /**
     * Each call starts a new thread for PayFailedAlipayRunnable, keeping the work off the UI
     * thread.
     */
    final void pollPayStatus(String orderStr) {
        Runnable payRunnable = new PayFailedAlipayRunnable(this, orderStr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Queries the server for the Alipay result of orderId, with PayFailedAlipayCallback receiving
     * the answer.
     */
    private void queryOrderStatus() {
        AlipayResultRequest request = new AlipayResultRequest();
        request.setOrderCode(orderId);
        request.setNetworkListener(new PayFailedAlipayCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * Same WeChat flow as on the confirmation screen: a request only goes out when WeChat is
     * installed, and otherwise a toast is shown.
     */
    private void payByWeixin() {
        if(wxApi.isWXAppInstalled()) {
            PayResultRequest request = new PayResultRequest();
            request.setOrderInfoCode(orderId);
            request.setNetworkListener(new PayFailedWeChatCallback(this));
            showLoading();
            request.getDataFromServer();
        } else {
            showToast("请下载最新版本微信或打开微信后再尝试支付");
        }
    }

    @Override
    protected void handleRight() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payfailed_paybutton:
            {
                // Pay way 2 leads to the Alipay status query and 3 to the WeChat request; any
                // other value makes the button do nothing.
                if(2==payWay) {
                    queryOrderStatus();
                } else if(3==payWay) {
                    payByWeixin();
                }
            }
            break;
            case R.id.payfailed_detailbutton:
            {
                // Order details open on top, and this screen stays in the back stack.
                Intent intent = new Intent(PayFailedActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderInfoCode", orderId);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A WeChat API instance is needed before payByWeixin can check whether the app is
        // installed.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        WXPayEntryActivity.setPayListener(new PayFailedWeChatListener(this));
        setContentView(R.layout.payfailed_activity);
        setTitleText("支付结果");

        // These extras are read after the layout is set; a missing PAY_WAY falls back to 2.
        payWay = getIntent().getIntExtra(PAY_WAY, 2);
        orderId = getIntent().getStringExtra(ORDER_ID);
        payStr = getIntent().getStringExtra(PAY_STR);
        totalPrice = getIntent().getIntExtra(TOTAL_PRICE, 0);
    }
}
