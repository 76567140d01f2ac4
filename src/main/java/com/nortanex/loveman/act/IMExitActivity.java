/*
 * Screen for logging out: the exit button and the back key both run logout. logout ends the IM
 * session, clears the stored user, empties the cart, requests user info and opens the login
 * screen. userInfoListener stores the fetched user only when it has a non-empty id.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.exception.HttpException;

public class IMExitActivity extends BaseActivity {
	@ViewInject(id = R.id.btn_exit)
	private View exitButton;

	private NetworkListener<UserInfoEntity> userInfoListener = new NetworkListener<UserInfoEntity>() {

		public void onMessage(String message) {

		}

		@Override
		public void onSuccess(UserInfoEntity result) {
			if (result != null
					&& !com.nortanex.loveman.util.FormatUtils.isEmpty(result
							.getUserInfoId())) {
				UserSession.setUserInfo(result);

			}
		}

		@Override
		public void onFailed(int failedCode, HttpException e, String error) {

		}
	};

	// Clears the IM session, the local user and the cart, then opens the login screen.
	final void logout() {
		// The user id is read here before setUserInfo(null) below clears it, so this call must
		// stay first.
		com.nortanex.easeim.ImHelper.logout(UserSession.getUserInfoId());
		com.nortanex.loveman.util.UserSession.setUserInfo((UserInfoEntity) null);
		for (GoodsShoppingCartItemEntity item : com.nortanex.loveman.cart.CartSyncManager
				.getInstance().getItems()) {
			com.nortanex.loveman.cart.CartSyncManager.getInstance().removeItem(item);
		}
		// Fetches user info after the local user is cleared; userInfoListener stores it again only
		// if the reply carries a user id.
		UserInfoRequest request = new UserInfoRequest();
		request.setNetworkListener(userInfoListener);
		request.getDataFromServer();

		startActivity(new Intent(this, LoginRegActivity.class));
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs before logout, which then opens the login screen.
		super.onBackPressed();
		logout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_exit);

		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				logout();
			}
		});

	}
}
