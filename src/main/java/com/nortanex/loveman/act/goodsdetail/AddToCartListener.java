/*
 * Runs when the add-to-cart animation finishes and picks a path by login state. Guests get the
 * activity's pendingCartItem stored through CartSyncManager with immediate feedback. Signed-in
 * users get a CheckGoodsRequest carrying just the selectedSku, and AddToCartCallback handles its
 * outcome.
 */
package com.nortanex.loveman.act.goodsdetail;

import java.util.ArrayList;
import java.util.List;

import com.nortanex.loveman.animation.MoveCallback;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;

class AddToCartListener implements MoveCallback
{
	final GoodsDetailActivity activity;
	AddToCartListener(GoodsDetailActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onFinished()
	{
		// 动画结束，发起请求获取结果。
		if (!UserSession.isLoggedIn())
		{
			// 没有登陆。添加到本地
			CartSyncManager.getInstance().addItem(
					activity.pendingCartItem);
			activity.showToast("人家在购物袋等你哦");
			EventTracker.trackEvent(activity,"ADDSHOPPINGCART");
		}
		else
		{
			// 先向服务器确认是否ok了
			CheckGoodsRequest checkReq = new CheckGoodsRequest();
			checkReq.setUserInfoId(UserSession.getUserInfoId());
			List skuList = new ArrayList();
			skuList.add(activity.selectedSku);
			checkReq.setSkuItems(skuList);
			checkReq.setNetworkListener(new AddToCartCallback(this));
			// Shown before sending because AddToCartCallback hides the loading indicator on both
			// success and failure.
			activity.showLoading();
			checkReq.getDataFromServer();
		}
	}
}
