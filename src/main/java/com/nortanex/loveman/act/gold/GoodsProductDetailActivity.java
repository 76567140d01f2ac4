/*
 * Shows one gold-mall product and sends an exchange order for it to a delivery address. onCreate
 * reads the product id, type and log id from the launch Intent, fills address from AppPrefs, and
 * calls loadProductDetail, whose reply goes to ProductDetailListener. Tapping exchange sends
 * ProductExchangeRequest when a province is known and otherwise opens AddressEditActivity;
 * onActivityResult then refills address from AppPrefs. The exchange reply is handled by
 * ExchangeResultListener.
 */
package com.nortanex.loveman.act.gold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.AddressEditActivity;
import com.nortanex.loveman.act.gold.entity.GoldProductDetailResultEntity;
import com.nortanex.loveman.act.gold.entity.GoldProductItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.AddressInfo;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.ui.view.FixImageView;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.FormatUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsProductDetailActivity extends BaseTitleActivity implements View.OnClickListener {
	
	public static final String PRODUCT_ID_EXTRA = "PRODUCT_ID";
	public static final String PRODUCT_TYPE_EXTRA = "PRODUCT_TYPE";
	public static final String LOG_ID_EXTRA = "LOG_ID";
	public static final String IS_BUY_EXTRA = "IS_BUY";
	
	@ViewInject(id = R.id.product_image)
	FixImageView productImage;
	@ViewInject(id = R.id.product_name)
	TextView nameView;
	@ViewInject(id = R.id.gold_price)
	TextView priceView;
	@ViewInject(id = R.id.product_desc)
	TextView descView;
	@ViewInject(id = R.id.stock_count)
	TextView stockView;

	@ViewInject(id = R.id.exchange_button)
	private View exchangeButton;
	@ViewInject(id = R.id.recv_address)
	private View addressView;
	
	GoldProductItemEntity product = null;
	
	/**
	 * Request code for AddressEditActivity; onActivityResult acts only when this code comes back
	 * with RESULT_OK.
	 */
	private static final int REQUEST_ADDRESS = 102;
	private AddressInfo address = null;
	
	private String productId;
	private int productType;
	private String logId;
	
	private NetworkListener<GoldProductDetailResultEntity> detailListener = new ProductDetailListener(this);
	
	private void loadProductDetail() {
		GoodsDetailRequest request = new GoodsDetailRequest();
		request.setProductId(productId);
		request.setProductType(productType);
		request.setLogId(logId);
		request.setNetworkListener(detailListener);
		showLoading();
		request.getDataFromServer();
	}
	
	private NetworkListener<String> exchangeListener = new ExchangeResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goldproduct_detail);
		
		setTitleText("兑换详情");
		
		productId = getIntent().getStringExtra(PRODUCT_ID_EXTRA);
		// A missing type becomes 0 and is sent unchanged with both the detail request and the
		// exchange request.
		productType = getIntent().getIntExtra(PRODUCT_TYPE_EXTRA, 0);
		logId = getIntent().getStringExtra(LOG_ID_EXTRA);
		// When the product was already bought, the button is disabled; a disabled view gets no
		// clicks, so the exchange branch of onClick does not run for it.
		if (getIntent().getBooleanExtra(IS_BUY_EXTRA, false)) {
			exchangeButton.setEnabled(false);
		}
		exchangeButton.setOnClickListener(this);
		addressView.setOnClickListener(this);
		
		// Address fields come from AppPrefs. The same six setters run again in
		// onActivityResult, so the two blocks must stay in step.
		address = new AddressInfo();
		address.setConsignee(AppPrefs.getName());
		address.setConsigneeMobile(AppPrefs.getPhone());
		address.setProvince(AppPrefs.getProvince());
		address.setExtAddresInfo(AppPrefs.getAddress());
		address.setDistrict(AppPrefs.getDistrict());
		address.setCity(AppPrefs.getCity());
		
		loadProductDetail();
	}

	@Override
	protected void handleRight() {

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The returned Intent is not read; the edited address is picked up from AppPrefs, and a
		// cancelled edit leaves address unchanged.
		if (RESULT_OK == resultCode) {
			switch(requestCode) {
			case REQUEST_ADDRESS:
				address.setConsignee(AppPrefs.getName());
				address.setConsigneeMobile(AppPrefs.getPhone());
				address.setProvince(AppPrefs.getProvince());
				address.setExtAddresInfo(AppPrefs.getAddress());
				address.setDistrict(AppPrefs.getDistrict());
				address.setCity(AppPrefs.getCity());
			}
			
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.exchange_button: //兑换
			// Province is the only field checked; when it is empty the user is sent to the address
			// editor instead of placing the order.
			if (address != null && !FormatUtils.isEmpty(address.getProvince())) {
				ProductExchangeRequest request = new ProductExchangeRequest();
				// The parts are joined with no separator, so province P, city C, district D and
				// detail X give PCDX.
				request.setAddress(address.getProvince() + address.getCity() + address.getDistrict() + address.getExtAddresInfo());
				request.setProductId(productId);
				// Consignee and address id come straight from AppPrefs, not from the address
				// object built above.
				request.setConsignee(AppPrefs.getName());
				request.setAddressId(AppPrefs.getAddressId());
				request.setProductType(productType);
				request.setNetworkListener(exchangeListener);
				showLoading();
				request.getDataFromServer();
			} else {
				showToast("请选择地址");
				Intent addressIntent = new Intent(this, AddressEditActivity.class);
				startActivityForResult(addressIntent, REQUEST_ADDRESS);
			}
			break;
		case R.id.recv_address: //地址
			Intent addressIntent = new Intent(this, AddressEditActivity.class);
			startActivityForResult(addressIntent, REQUEST_ADDRESS);
			break;
		}
		
	}
	
}
