/*
 * Single-method callback that DetailDataCallback calls after the detail data has been shown.
 */
package com.nortanex.loveman.act.goodsdetail;

public interface ConfirmCallback {

    void onConfirm();

}
