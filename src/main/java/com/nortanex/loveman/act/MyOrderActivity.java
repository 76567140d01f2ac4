/*
 * Shows the current user's orders in a pull-to-refresh list and lets them pay for an order through
 * WeChat or look up an Alipay payment. onCreate sets up the list, its footer and the adapter
 * listeners, then starts the first load. loadOrderList sends an OrderListRequest, and its callback
 * receives this activity. The package-private flags and the page field are open to the helper
 * listeners, each of which is built with this activity. The payment paths all act on
 * selectedOrder. A payment success, or a RESULT_OK return from the failure screen, marks that
 * order as paid in place.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodsdetail.AlipayResultRequest;
import com.nortanex.loveman.act.goodsdetail.PayFailedActivity;
import com.nortanex.loveman.act.goodsdetail.PaySuccessActivity;
import com.nortanex.loveman.act.me.OrderListRequest;
import com.nortanex.loveman.act.pay.PayResultRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.info.OrderlistInfo;
import com.nortanex.loveman.ui.adapter.OrderListAdapter;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyOrderActivity extends BaseTitleActivity {
	private static final int PAGE_START = 1;
	private static final int REQUEST_PAY_SUCCESS = 100;
	private static final int REQUEST_PAY_FAILED = 101;
	@ViewInject(id = R.id.orderList) private ListView orderListView;
	@ViewInject(id = R.id.refreshLayout) PtrClassicFrameLayout refreshLayout;
	@ViewInject(id = R.id.bottomBar) private View bottomBar;
	@ViewInject(id = R.id.loadMore) private View loadMoreView;
	private View footerView;
	/**
	 * Created in onCreate before any other setup; payByWeixin uses it to check whether the WeChat
	 * app is installed.
	 */
	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	ArrayList<OrderlistInfo> orders = new ArrayList<OrderlistInfo>();
	OrderListAdapter orderAdapter = null;
	Page page = new Page();
	/**
	 * When isReloading is true, loadOrderList sends a fresh Page instead of the shared page;
	 * isLoading is raised there whenever a request goes out.
	 */
	boolean isReloading = false;
	boolean isLoading = false;
	boolean noMoreData = false;
	/**
	 * Starts as null and is never assigned in this class, so the payment methods and
	 * onActivityResult must only run after something else sets it.
	 */
	OrderlistInfo selectedOrder = null;
	boolean footerVisible = false;
	Handler payHandler = new OrderPayHandler(this);

	/**
	 * Updates the row in place before opening the success screen: state 2 with its paid label,
	 * then notifyDataSetChanged so the list redraws it. No case in onActivityResult matches
	 * REQUEST_PAY_SUCCESS, so returning from that screen changes nothing.
	 */
	final void onPaySuccess() {
		showToast("支付成功");
		selectedOrder.setOrderState(2);
		selectedOrder.setOrderStateCh("已付款");
		orderAdapter.notifyDataSetChanged();
		Intent intent = new Intent(MyOrderActivity.this, PaySuccessActivity.class);
		intent.putExtra(PaySuccessActivity.ORDER_ID, selectedOrder.getOrderInfoCode());
		intent.putExtra(PaySuccessActivity.PAY_TYPE, PaySuccessActivity.PAY_TYPE_PAID);
		startActivityForResult(intent, REQUEST_PAY_SUCCESS);
	}
	
	/**
	 * Runs the query on a new thread so it stays off the UI thread. The runnable gets this
	 * activity and the order code, so any view work it does has to be posted back to the main
	 * thread.
	 */
	final void queryPayResult(String orderCode) {
		AlipayPayRunnable runnable = new AlipayPayRunnable(this, orderCode);
		Thread thread = new Thread(runnable);
		thread.start();
	}
	
	/**
	 * These keys are plain strings rather than constants on PayFailedActivity. A RESULT_OK return
	 * is handled in onActivityResult by marking the order as paid.
	 */
	final void openPayFailed() {
		Intent intent = new Intent(MyOrderActivity.this, PayFailedActivity.class);
		intent.putExtra("ORDER_ID", selectedOrder.getOrderInfoCode());	
		intent.putExtra("PAYWAY", selectedOrder.getPayWay());		
		intent.putExtra("TOTAL_PRICE", selectedOrder.getOrderTotalPrice());
		startActivityForResult(intent, REQUEST_PAY_FAILED);
		
	}
	
	/**
	 * Asks the server for payment data only when WeChat is installed; otherwise it shows a toast
	 * and sends nothing. The loading indicator goes up before the request is sent.
	 */
	final void payByWeixin() {
		if (wxApi.isWXAppInstalled()) {
			PayResultRequest request = new PayResultRequest();
			request.setOrderInfoCode(selectedOrder.getOrderInfoCode());
			request.setNetworkListener(new WeChatPayRequestCallback(this));
			showLoading();
			request.getDataFromServer();
			
		} else {
			showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}
	
	/**
	 * Follows the same pattern as payByWeixin for Alipay: the request is keyed by the order code,
	 * and AlipayRequestCallback handles the reply.
	 */
	final void loadOrderDetail() {
		AlipayResultRequest request = new AlipayResultRequest();
		request.setOrderCode(selectedOrder.getOrderInfoCode());
		request.setNetworkListener(new AlipayRequestCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * The footer, the bottom bar and the load-more view are always shown or hidden together, based
	 * on footerVisible.
	 */
	final void updateFooterVisibility() {
		if (footerVisible) {
			footerView.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			loadMoreView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			loadMoreView.setVisibility(View.GONE);
		}
	}

	/**
	 * A reload sends a new Page, so the stored page is left untouched; every other call sends the
	 * shared page object itself. The flags are set and the footer is shown before the request goes
	 * out, so the loading state is visible before any reply arrives.
	 */
	final void loadOrderList() {
		OrderListRequest request = new OrderListRequest();
		if (isReloading) {
			request.setPage(new Page());
		} else {
			request.setPage(page);
		}
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setNetworkListener(new OrderListCallback(this));
		isLoading = true;
		footerVisible = true;
		updateFooterVisibility();
		request.getDataFromServer();
	}
	
	/**
	 * The title bar's right button has no action on this screen.
	 */
	@Override
	protected void handleRight() {

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the payment-failed screen changes any data, and it shows the
		// selected order as paid.
		if (RESULT_OK == resultCode) {
			switch(requestCode) {
			case REQUEST_PAY_FAILED:
				selectedOrder.setOrderState(2);
				selectedOrder.setOrderStateCh("已付款");
				orderAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first so that wxApi is ready before any payment action can run.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		setContentView(R.layout.act_orderlist);
		// Inflated with no parent, then bound so that @ViewInject fields whose ids live in the
		// footer layout are resolved from it. The footer is added before setAdapter, which older
		// ListView versions require.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_order_bottom, null);
		FinalActivity.initInjectedView(this, footerView);
		orderListView.addFooterView(footerView);
		orderListView.setOnScrollListener(new OrderListScrollListener(this));
		setTitleText("我的订单");
		orderAdapter = new OrderListAdapter(this, orders);
		orderAdapter.setItemClickListener(new OrderItemClickListener(this));
		orderAdapter.setOrderListener(new OrderProductClickListener(this));
		orderAdapter.setActionListener(new OrderActionListener(this));
		orderListView.setAdapter(orderAdapter);
		refreshLayout.setPtrHandler(new OrderRefreshHandler(this));
		// The first load runs with isReloading false, so the shared page is sent.
		loadOrderList();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registered again on every resume so that WeChat pay results reach the instance currently
		// in front.
		WXPayEntryActivity.setPayListener(new OrderWeChatPayListener(this));
	}
	
}
