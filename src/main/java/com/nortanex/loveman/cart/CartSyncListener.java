/*
 * Handles the result of a single cart upload request for CartSyncManager and holds the exact item
 * list that request sent.
 */
package com.nortanex.loveman.cart;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

import java.util.List;

class CartSyncListener implements DataListener<String> {
    final CartSyncManager manager;
    final List<GoodsShoppingCartItemEntity> sentItems;

    CartSyncListener(CartSyncManager m, List<GoodsShoppingCartItemEntity> sentItems) {
        this.manager = m;
        this.sentItems = sentItems;
    }


    @Override
    public void onSuccess(String t) {
        // Clearing the guard first lets a later upload call go ahead.
        manager.uploading = false;
        // Only the rows this request sent. deleteItem matches on ID alone, so every row for each
        // uploaded SKU is removed.
        for (GoodsShoppingCartItemEntity item : sentItems) {
            manager.dao.deleteItem(item);
        }

        //upload finished
        SharedPreferences prefs = CartSyncManager.appContext.getSharedPreferences("START_UPLOAD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // FALSE keeps resumeUpload from sending again; the file and key names here must match
        // CartSyncManager's UPLOAD_FLAG_KEY.
        editor.putString("START_UPLOAD", "FALSE");
        editor.commit();
    }

    @Override
    public void onFailed(int errorNo, HttpException e, String strMsg) {
        // On failure the rows keep STATUS 1 and the stored flag stays TRUE, so a later upload or
        // resumeUpload sends them again.
        manager.uploading = false;
    }
}
