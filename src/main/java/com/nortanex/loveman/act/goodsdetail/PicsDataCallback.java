/*
 * Receives the product description images, passes their list to the fragment's detailAdapter and
 * refreshes the list. Unlike DetailDataCallback, it never touches the loading indicator. Failure
 * only shows the error message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailPicsDataEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class PicsDataCallback implements NetworkListener {

    final GoodsDetailFragment fragment;

    PicsDataCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void showPics(GoodsDetailPicsDataEntity result) {
        // A null result changes nothing.
        if (result != null) {
            fragment.detailAdapter.setDescriptionItems(result.getDataList());
            fragment.detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(int statusCode, HttpException e, String errorMsg) {
        fragment.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {

        GoodsDetailPicsDataEntity result = (GoodsDetailPicsDataEntity) data;

        showPics(result);

    }
}
