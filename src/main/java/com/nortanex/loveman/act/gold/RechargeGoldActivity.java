/*
 * Lists gold recharge packages and pays for the chosen one through WeChat or Alipay. onCreate
 * creates the WeChat API object, sets up the adapter and loads the list through
 * GoldRechargeRequest. Item clicks go to RechargeItemClickListener, while payment replies go to
 * the WeChat and Alipay network listeners and to the Handler; each of these is given this activity
 * and can reach selectedRecharge and wxApi.
 */
package com.nortanex.loveman.act.gold;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.gold.entity.GoldRechargeEntity;
import com.nortanex.loveman.act.gold.entity.GoldRechargeListResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;
import com.nortanex.loveman.wxapi.WeChatPayResultListener;

import net.tsz.afinal.annotation.view.ViewInject;

public class RechargeGoldActivity extends BaseTitleActivity {

	@ViewInject(id = R.id.recharge_list)
	private ListView rechargeList;
	
	GoldRechargeAdapter adapter;
	
	GoldRechargeEntity selectedRecharge = null;
	
	Handler handler = new RechargeHandler(this, this);
	
	NetworkListener<WeChatPayResultEntity> weChatListener = new WeChatPayListener(this);
	NetworkListener<AlipayResultEntity> alipayListener = new AlipayPayListener(this);
	
	private WeChatPayResultListener wxPayCallback = new WxPayResultListener(this);
	
	com.tencent.mm.opensdk.openapi.IWXAPI wxApi = null;
	
	private NetworkListener<GoldRechargeListResultEntity> rechargeListener = 
			new RechargeListDataListener(this);
	
	
	private void loadRechargeList() {
		GoldRechargeRequest request = new GoldRechargeRequest();
		request.setNetworkListener(rechargeListener);
		showLoading();
		request.getDataFromServer();
	}
	
	
	@Override
	protected void handleRight() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_gold);
		// Built from the application context rather than the activity, and kept in wxApi for later
		// payment calls.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
		
		setTitleText("金币充值");
		adapter = new GoldRechargeAdapter();
		rechargeList.setAdapter(adapter);
		
		adapter.setOnRechargeClickListener(new RechargeItemClickListener(this));
		
		loadRechargeList();
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setPayListener is called on the class, so setting it again on each resume points WeChat
		// pay results back at this screen after any other screen has set its own listener.
		WXPayEntryActivity.setPayListener(wxPayCallback);
	}
}
