/*
 * Shows one order's details and lets the user act on it according to pay type and order state.
 * onCreate reads the order code from the intent, binds header and footer views into the product
 * list and requests the order detail, with OrderDetailDataCallback receiving the reply.
 * updateOrderActions rewires the bottom bar's buttons per state, and the listeners it attaches
 * call back into this activity to pay, cancel, track delivery or review. Alipay runs on a
 * background thread and reports through payHandler, WeChat through the listener registered with
 * WXPayEntryActivity; onPaySuccess then marks the cached order as paid.
 */
package com.nortanex.loveman.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.AssessGoodsActivity;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.goodsdetail.AlipayResultRequest;
import com.nortanex.loveman.act.goodsdetail.PayFailedActivity;
import com.nortanex.loveman.act.goodsdetail.PaySuccessActivity;
import com.nortanex.loveman.act.me.ProductInfoAdapter;
import com.nortanex.loveman.act.order.entity.OrderDetailDataEntity;
import com.nortanex.loveman.act.pay.PayResultRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.ui.view.PromptDialog;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class OrderDetailActivity extends BaseTitleActivity {

	/**
	 * Intent extra key under which callers pass the order code; onCreate reads it.
	 */
	public static final String ORDER_INFO_CODE_EXTRA = "orderInfoCode";

	/**
	 * payType value that selects the first branch of updateOrderActions; any other value takes the
	 * second branch.
	 */
	private static final int PAY_TYPE_ALIPAY = 0x01;
	/**
	 * Request codes for the pay result screens; onActivityResult acts only on
	 * REQUEST_CODE_PAY_FAILED returning RESULT_OK.
	 */
	private static final int REQUEST_CODE_PAY_SUCCESS = 100;
	private static final int REQUEST_CODE_PAY_FAILED = 101;

	@ViewInject(id = R.id.orderListView)
	private ListView orderListView;
	@ViewInject(id = R.id.orderStateText)
	TextView orderStateText;
	@ViewInject(id = R.id.payStateText)
	TextView payStateText;
	@ViewInject(id = R.id.orderNumberText)
	private TextView orderNumberText;
	@ViewInject(id = R.id.deliveryStateText)
	TextView deliveryStateText;

	@ViewInject(id = R.id.productCountText)
	TextView productCountText;
	@ViewInject(id = R.id.freightText)
	TextView freightText;
	@ViewInject(id = R.id.discountText)
	TextView discountText;
	@ViewInject(id = R.id.totalPriceText)
	TextView totalPriceText;
	@ViewInject(id = R.id.paidAmountText)
	TextView paidAmountText;

	@ViewInject(id = R.id.bottomBarLayout)
	private View bottomBarLayout;
	@ViewInject(id = R.id.primaryButton)
	private Button primaryButton;
	@ViewInject(id = R.id.secondaryButton)
	private Button secondaryButton;
	@ViewInject(id = R.id.extraLayout)
	private View extraLayout;
	@ViewInject(id = R.id.recipientText)
	TextView recipientText;
	@ViewInject(id = R.id.addressText)
	TextView addressText;

	/**
	 * Created in onCreate; payByWeixin checks isWXAppInstalled on it before asking the server for
	 * pay data.
	 */
	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

	/**
	 * Order code from the launching intent, sent with the detail request and passed to the review
	 * screen.
	 */
	String orderCode = null;
	ProductInfoAdapter productAdapter = null;
	private ProductInfoItemEntity[] products = null;
	/**
	 * Stays null until assigned after the detail request; the payment, transport, cancel and
	 * result methods read it, so they must only run once the detail has loaded.
	 */
	OrderDetailDataEntity orderDetail = null;
	/**
	 * Built with the activity, on the main thread, so the Alipay result handled by
	 * OrderDetailHandler reaches the views on that thread.
	 */
	Handler payHandler = new OrderDetailHandler(this);

	/**
	 * Updates the cached detail to state 2 with its label so later reads see the order as paid,
	 * redraws the bar for state 2, then opens the success screen for a result.
	 */
	final void onPaySuccess() {
		showToast("支付成功");

		orderDetail.setOrderState(2);
		orderDetail.setOrderStateCh("已付款");
		updateOrderActions(orderDetail.getPayType(), 2);

		Intent intent = new Intent(this, PaySuccessActivity.class);
		intent.putExtra(PaySuccessActivity.ORDER_ID, orderDetail.getOrderInfoCode());
		intent.putExtra(PaySuccessActivity.PAY_TYPE, PaySuccessActivity.PAY_TYPE_PAID);
		startActivityForResult(intent, REQUEST_CODE_PAY_SUCCESS);
	}

	/**
	 * Picks the bar contents from payType and orderState 1 to 5; any other state leaves the bar
	 * untouched. Each case only touches the views it names, so earlier settings carry over:
	 * calling state 2 and then state 4 leaves primaryButton hidden, because state 4 never makes it
	 * visible again.
	 */
	final void updateOrderActions(int payType, int orderState) {
		if (payType == PAY_TYPE_ALIPAY) {
			switch (orderState) {
			// First-branch state 1: a single primary button labelled to cancel the order, wired to
			// ReturnClickListener.
			case 1:
				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setText("取消订单");
				secondaryButton.setVisibility(View.GONE);
				extraLayout.setVisibility(View.GONE);

				primaryButton.setOnClickListener(new ReturnClickListener(this));

				break;
			// State 2, the one onPaySuccess sets: only the secondary button, restyled and labelled
			// as preparing goods, with no listener attached here.
			case 2:
				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				extraLayout.setVisibility(View.GONE);
				secondaryButton.setVisibility(View.VISIBLE);
				secondaryButton.setBackgroundResource(R.drawable.button_blue_flat_background);
				secondaryButton.setText("正在配货");
				break;
			case 3:
				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.VISIBLE);
				extraLayout.setVisibility(View.GONE);
				secondaryButton.setVisibility(View.GONE);

				primaryButton.setOnClickListener(new ViewOrderDetailClickListener(this));

				break;
			case 4:
				bottomBarLayout.setVisibility(View.VISIBLE);

				primaryButton.setOnClickListener(new TransportInfoClickListener(this));
				secondaryButton.setOnClickListener(new AssessGoodsClickListener(this));

				break;
			// State 5 hides the whole bar in both branches.
			case 5:
				bottomBarLayout.setVisibility(View.GONE);
				break;
			}
		} else {
			// Second-branch state 1 offers payment through PayOrderClickListener and cancelling
			// through ConfirmClickListener.
			switch (orderState) {
			case 1:
				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setText("  去支付  ");
				primaryButton.setOnClickListener(new PayOrderClickListener(this));

				secondaryButton.setOnClickListener(new ConfirmClickListener(this));
				secondaryButton.setText("取消订单");
				break;
			case 2:
				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				extraLayout.setVisibility(View.GONE);
				secondaryButton.setVisibility(View.VISIBLE);
				secondaryButton.setBackgroundResource(R.drawable.button_blue_flat_background);
				secondaryButton.setText("正在配货");
				break;
			case 3:
				bottomBarLayout.setVisibility(View.VISIBLE);

				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.VISIBLE);
				extraLayout.setVisibility(View.GONE);
				secondaryButton.setVisibility(View.GONE);

				primaryButton.setOnClickListener(new CancelClickListener(this));

				break;
			// State 4 wires receipt confirmation to the primary button and delivery tracking to
			// the secondary one.
			case 4:
				bottomBarLayout.setVisibility(View.VISIBLE);

				bottomBarLayout.setVisibility(View.VISIBLE);
				primaryButton.setOnClickListener(new ReceiptClickListener(this));
				secondaryButton.setOnClickListener(new TransportInfoClickListener(this));
				break;
			case 5:
				bottomBarLayout.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Runs the Alipay call off the main thread; OrderDetailHandler reads message 1 as the raw
	 * Alipay result string.
	 */
	final void payByAlipay(String orderInfo) {
		AlipayPayRunnable runnable = new AlipayPayRunnable(this, orderInfo);
		Thread payThread = new Thread(runnable);
		payThread.start();
	}

	/**
	 * The total is cast to int, dropping any fraction, before it goes to the failure screen.
	 */
	final void openPayFailed() {
		Intent intent = new Intent(this, PayFailedActivity.class);
		intent.putExtra("ORDER_ID", orderDetail.getOrderInfoCode());
		intent.putExtra("PAYWAY", orderDetail.getPayWay());
		intent.putExtra("TOTAL_PRICE", (int) orderDetail.getOrderTotalPrice());
		startActivityForResult(intent, REQUEST_CODE_PAY_FAILED);
	}

	/**
	 * showLoading is called just before sending so the indicator covers the request.
	 */
	private void loadOrderDetail() {
		OrderDetailRequest request = new OrderDetailRequest();
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setOrderInfoCode(orderCode);
		request.setNetworkListener(new OrderDetailDataCallback(this));

		showLoading();
		request.getDataFromServer();
	}

	/**
	 * Asks for confirmation first; CancelOrderDialogListener handles the user's choice.
	 */
	final void confirmCancelOrder() {
		PromptDialog dialog = new PromptDialog(this, new CancelOrderDialogListener(this));
		dialog.setTitleText("您确定要取消订单吗？");
		dialog.show();
	}

	/**
	 * Count and first cover are only sent when the order has products; otherwise the transport
	 * screen falls back to a count of 0 and a null cover url.
	 */
	final void openTransportInfo() {
		Intent intent = new Intent(this, OrderTransportInfoActivity.class);
		ProductInfoItemEntity[] productItems = orderDetail.getDataList();
		if (productItems != null && productItems.length > 0) {
			intent.putExtra(OrderTransportInfoActivity.PRODUCT_COUNT_EXTRA, orderDetail.getDataList().length);
			intent.putExtra(OrderTransportInfoActivity.PRODUCT_COVER_EXTRA,
					orderDetail.getDataList()[0].getProductBaseInfoUrl());
		}
		intent.putExtra(OrderTransportInfoActivity.DELIVERY_ID_EXTRA, orderDetail.getTrackingNumber());
		// The delivery company code travels under COMPANY_CODE_EXTRA, which
		// OrderTransportInfoActivity passes to its tracking request.
		intent.putExtra(OrderTransportInfoActivity.COMPANY_CODE_EXTRA, orderDetail.getDevliverCompanyCode());
		startActivity(intent);
	}

	final void openAssessGoods() {
		Intent intent = new Intent(this, AssessGoodsActivity.class);
		intent.putExtra("ORDERID", orderCode);
		startActivity(intent);
	}

	@Override
	protected void handleRight() {

	}

	/**
	 * Asks the server for Alipay order info; AlipayResultCallback handles the reply.
	 */
	private void loadPaymentInfo() {
		AlipayResultRequest request = new AlipayResultRequest();
		request.setOrderCode(orderDetail.getOrderInfoCode());
		request.setNetworkListener(new AlipayResultCallback(this));

		showLoading();
		request.getDataFromServer();
	}

	/**
	 * payWay 2 goes to Alipay and 3 to WeChat; any other value does nothing.
	 */
	final void payOrder() {
		if (2 == orderDetail.getPayWay()) {
			loadPaymentInfo();
		} else if (3 == orderDetail.getPayWay()) {
			payByWeixin();
		}
	}

	/**
	 * Requests WeChat pay data only when the WeChat app is installed; otherwise it only shows a
	 * toast asking the user to install or open WeChat.
	 */
	private void payByWeixin() {
		if (wxApi.isWXAppInstalled()) {
			PayResultRequest request = new PayResultRequest();
			request.setOrderInfoCode(orderDetail.getOrderInfoCode());
			request.setNetworkListener(new WeChatPayDataCallback(this));
			showLoading();
			request.getDataFromServer();
		} else {
			showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The success screen's result is ignored; only RESULT_OK from the pay-failed screen
		// redraws the bar as state 2, with the order's payWay choosing the branch.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_CODE_PAY_FAILED:
				updateOrderActions(orderDetail.getPayWay(), 2);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// Registers through a static method on WXPayEntryActivity, so WeChat pay results reach
		// this screen through WeChatPayResultListener.
		WXPayEntryActivity.setPayListener(new WeChatPayResultListener(this));

		setContentView(R.layout.order_detail_layout);

		orderCode = getIntent().getStringExtra(ORDER_INFO_CODE_EXTRA);

		setTitleText("订单详情");

		// 头部的 子视图
		View headerView = LayoutInflater.from(this).inflate(R.layout.y_order_header, null);
		// 注入View
		FinalActivity.initInjectedView(this, headerView);

		// 脚部的 子视图
		View footerView = LayoutInflater.from(this).inflate(R.layout.y_order_footer, null);
		// 注入View
		FinalActivity.initInjectedView(this, footerView);

		productAdapter = new ProductInfoAdapter();
		productAdapter.setListener(new ProductClickListener(this));
		// Header and footer are added before setAdapter, which older ListView versions require for
		// addHeaderView.
		orderListView.addHeaderView(headerView);
		orderListView.addFooterView(footerView);
		orderListView.setAdapter(productAdapter);

		orderNumberText.setText("订单号：" + orderCode);

		// The bar stays hidden until updateOrderActions shows it for a known state.
		bottomBarLayout.setVisibility(View.GONE);

		// The detail request is sent last, once every view it may fill has been bound.
		loadOrderDetail();

	}

}
