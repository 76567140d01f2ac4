/*
 * Coordinates the guest cart's local storage and its upload to the server. startUpload persists a
 * TRUE flag, marks pending rows for upload and sends them in one request. CartSyncListener then
 * deletes the sent rows and resets the flag on success. setContext must run before getInstance,
 * because the constructor builds the DAO from the stored context.
 */
package com.nortanex.loveman.cart;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortanex.loveman.act.goodsdetail.CheckGoodsRequest;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.util.UserSession;

import java.util.List;

public class CartSyncManager {
    private static final String UPLOAD_FLAG_KEY = "START_UPLOAD";
    private static CartSyncManager instance;
    CartDao dao = null;
    static Context appContext;

    /**
     * In-memory guard against overlapping requests. It starts false in each new process, while the
     * stored flag survives restarts.
     */
    boolean uploading = false;

    private CartSyncManager() {
        dao = new CartDao(appContext);
    }

    public static void setContext(Context ctx) {
        appContext = ctx;
    }

    public static CartSyncManager getInstance() {
        if (instance == null) {
            instance = new CartSyncManager();
        }
        return instance;
    }

    private void markItemsUploading() {
        dao.markAllUploading();
    }

    /**
     * The flag is committed before rows are marked, so an interrupted run is still picked up by
     * resumeUpload.
     */
    public void startUpload(){
        SharedPreferences prefs = appContext.getSharedPreferences(UPLOAD_FLAG_KEY, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(UPLOAD_FLAG_KEY, "TRUE");
        editor.commit();

        markItemsUploading();
        upload();
    }

    public void removeItem(GoodsShoppingCartItemEntity item) {
        dao.deleteItem(item);
    }

    public void upload() {
        if (!uploading) {
            uploading = true;
            List<GoodsShoppingCartItemEntity> list = dao.getUploadingItems();
            if (list.size() > 0) {
                CheckGoodsRequest request = new CheckGoodsRequest();
                request.setShoppingCartItems(list);
                request.setUserInfoId(UserSession.getUserInfoId());
                request.setNetworkListener(new CartSyncListener(this, list));
                request.getDataFromServer();
            }else{
                uploading = false;
            }
        }
    }

    /**
     * Only a logged-out session stores items locally; when logged in, the call does nothing.
     */
    public void addItem(GoodsShoppingCartItemEntity item) {
        if(!UserSession.isLoggedIn()) {
            dao.addItem(item);
        }
    }

    public List<GoodsShoppingCartItemEntity> getItems() {
        return dao.getPendingItems();
    }
    public void saveItem(GoodsShoppingCartItemEntity item) {
        if(!UserSession.isLoggedIn()) {
            dao.saveItem(item);
        }
    }
    /**
     * Resends rows already at STATUS 1 while the last started upload has not succeeded; it marks
     * no pending rows.
     */
    public void resumeUpload() {
        SharedPreferences prefs = appContext.getSharedPreferences(UPLOAD_FLAG_KEY, Context.MODE_PRIVATE);
        String flag = prefs.getString(UPLOAD_FLAG_KEY, "FALSE");
        if ("TRUE".equals(flag)) {
            upload();
        }
    }
}
