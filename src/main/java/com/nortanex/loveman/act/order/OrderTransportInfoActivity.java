/*
 * Shows delivery tracking for an order. onCreate reads product count, cover url, tracking number
 * and company code from the intent, shows them in an injected list header, then queries tracking
 * through OrderTransportRequest, and OrderTransportCallback fills the state, code and list.
 * Pull-to-refresh goes through OrderTransportRefreshListener, and loadTransportInfo can be run
 * again to re-query.
 */
package com.nortanex.loveman.act.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.ImageUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.tsz.afinal.annotation.view.ViewInject;

public class OrderTransportInfoActivity extends BaseTitleActivity {

	/**
	 * Extra keys shared with OrderDetailActivity.openTransportInfo; both sides must use these
	 * constants, since only the literal strings link them.
	 */
	public static final String PRODUCT_COUNT_EXTRA = "PRODUCT_COUNT";
	public static final String PRODUCT_COVER_EXTRA = "PRODUCT_COVER";
	public static final String DELIVERY_ID_EXTRA = "DEVILIERYID";
	public static final String COMPANY_CODE_EXTRA = "TYPE";
	@ViewInject(id = R.id.refreshLayout)
	PtrClassicFrameLayout refreshLayout;
	@ViewInject(id = R.id.transportList)
	private ListView transportList;
	@ViewInject(id = R.id.productCover)
	private ImageView productCover;
	@ViewInject(id = R.id.transportProductCountText)
	private TextView productCountText;
	@ViewInject(id = R.id.transportDeliveryStateText)
	TextView deliveryStateText;
	@ViewInject(id = R.id.trackingNumberText)
	private TextView trackingNumberText;
	@ViewInject(id = R.id.deliveryCodeText)
	TextView deliveryCodeText;

	private String deliveryId;
	private String companyCode;
	private int productCount;
	private String productCoverUrl;
	/**
	 * Created in onCreate before the first request; OrderTransportCallback writes items into it.
	 */
	OrderTransportAdapter transportAdapter = null;

	final void loadTransportInfo() {
		OrderTransportRequest request = new OrderTransportRequest();
		request.setDeliveryCompanyCode(companyCode);
		request.setTrackingNumber(deliveryId);
		request.setNetworkListener(new OrderTransportCallback(this));

		showLoading();
		request.getDataFromServer();
	}

	@Override
	protected void handleRight() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_transport_info_layout);

		setTitleText("查看物流");

		// 头部的 子视图
		View headerView = LayoutInflater.from(this).inflate(R.layout.y_transport_header, null);
		// 注入View
		FinalActivity.initInjectedView(this, headerView);

		transportList.addHeaderView(headerView);
		transportAdapter = new OrderTransportAdapter();
		transportList.setAdapter(transportAdapter);

		// Missing extras fall back to 0 for the count and null for the strings, as happens when
		// the order has no products.
		productCount = getIntent().getIntExtra(PRODUCT_COUNT_EXTRA, 0);
		productCoverUrl = getIntent().getStringExtra(PRODUCT_COVER_EXTRA);
		deliveryId = getIntent().getStringExtra(DELIVERY_ID_EXTRA);
		companyCode = getIntent().getStringExtra(COMPANY_CODE_EXTRA);

		ImageUtils.displayListImage(productCoverUrl, productCover);
		productCountText.setText(productCount + "件商品");
		trackingNumberText.setText(deliveryId);

		// Refresh starts once the pull reaches the threshold, before release.
		refreshLayout.setPullToRefresh(true);
		refreshLayout.setPtrHandler(new OrderTransportRefreshListener(this));

		// The first load shows the loading indicator before querying.
		loadTransportInfo();

	}

}
