/*
 * Logs the user out when the logout prompt is confirmed. It clears the stored user, refreshes the
 * Me screen and the cart, then asks the server for user info again and stores the reply through
 * LogoutUserInfoCallback.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.ui.view.PromptDialogListener;
import com.nortanex.loveman.util.UserSession;

class LogoutListener implements PromptDialogListener {
    final MeFragment fragment;

    LogoutListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public void onConfirm() {
        // The user is cleared first, so updateLoginState and loadUserStats run with no stored
        // user.
        UserSession.setUserInfo((UserInfoEntity) null);
        this.fragment.updateLoginState();
        for (GoodsShoppingCartItemEntity item : CartSyncManager.getInstance().getItems()) {
            CartSyncManager.getInstance().removeItem(item);
        }
        this.fragment.loadUserStats();
        // The cart badge belongs to MainActivity, so it is refreshed only when the fragment is
        // hosted there.
        if (this.fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) this.fragment.getActivity()).refreshCartBadge();
        }
        UserInfoRequest request = new UserInfoRequest();
        request.setNetworkListener(new LogoutUserInfoCallback(this));
        request.getDataFromServer();
    }

    public void onCancel() {
    }
}
