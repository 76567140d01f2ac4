/*
 * Loads the recharge packages into the recharge screen's adapter, or shows the server message on
 * failure; loading is hidden in both cases.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldRechargeListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class RechargeListDataListener implements NetworkListener<GoldRechargeListResultEntity> {
	final RechargeGoldActivity activity;

	RechargeListDataListener(RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldRechargeListResultEntity result) {
		activity.hideLoading();
		// The list is handed over as returned, null included, and the adapter is then told to
		// redraw.
		activity.adapter.setItems(result.getDataList());
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
