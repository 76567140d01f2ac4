/*
 * Starts a recharge order when the user picks a package and payment method, sending either a
 * WeChat or an Alipay request whose response goes to the matching listener on the activity.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldRechargeEntity;

class RechargeItemClickListener implements GoldRechargeAdapter.OnRechargeClickListener {
	final RechargeGoldActivity activity;

	RechargeItemClickListener(RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRechargeClick(GoldRechargeEntity item, int payType) {
		// The chosen package is kept in selectedRecharge and loading is shown here; the listener
		// that receives the response hides it.
		activity.selectedRecharge = item;
		activity.showLoading();
		if (payType == GoldRechargeAdapter.PAY_WECHAT) {
			WeChatRechargeRequest request = new WeChatRechargeRequest();
			request.setParaCode(item.getParaCode());
			request.setNetworkListener(activity.weChatListener);
			request.getDataFromServer();
		} else {
			AlipayRechargeRequest request = new AlipayRechargeRequest();
			request.setParaCode(item.getParaCode());
			request.setNetworkListener(activity.alipayListener);
			request.getDataFromServer();
		}
	}
}
