/*
 * Handles the reply to a check-in request for the goods list screen and hides the loading
 * indicator in both outcomes. On success it opens the check-in success screen and passes the
 * returned gold amount as GOLD_COUNT. On failure it shows the server message as a toast.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;

import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CheckInCallback implements NetworkListener {
  final GoodsListActivity activity; 
  
  CheckInCallback(GoodsListActivity activity) {
    this.activity = activity;  
  }

  public void handleCheckInResult(CheckInResultEntity result) {
      activity.hideLoading();
      
      Intent intent = new Intent(activity, CheckinSuccessActivity.class);
      intent.putExtra("GOLD_COUNT", result.getBusiGoldMoney());
      activity.startActivity(intent);
  }

  @Override
  public void onFailed(int code, HttpException exa, String message) {
      activity.hideLoading();
      activity.showToast(message);
  }

  @Override
  public void onSuccess(Object ret) {
     handleCheckInResult((CheckInResultEntity) ret);
  }
}
