/*
 * Opens the new-user promotion page in the shared web view screen, passing its title and address
 * as the TITLE and URL extras.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.common.CommonWebviewActivity;

// 打开新人活动页面
class NewUserPromoClickListener implements View.OnClickListener {
	final NewUserGuideActivity activity;
	NewUserPromoClickListener(NewUserGuideActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,CommonWebviewActivity.class);
		intent.putExtra("TITLE","新人送钱啦");
		intent.putExtra("URL","http://market.shop.example/index.html");
		activity.startActivity(intent);
		// The guide is finished after the launch, so going back does not return to it.
		activity.finish();
	}
}
