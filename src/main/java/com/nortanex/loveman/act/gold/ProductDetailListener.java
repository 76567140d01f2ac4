/*
 * Fills the gold product detail screen's name, gold price, description, money price and image from
 * the response, and stores the product in the activity's product field.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldProductDetailResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.exception.HttpException;

class ProductDetailListener implements NetworkListener<GoldProductDetailResultEntity> {
	final GoodsProductDetailActivity activity;

	ProductDetailListener(GoodsProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldProductDetailResultEntity result) {
		activity.hideLoading();
		activity.product = result.getGoodsInfo();
		// The field is assigned before this check, so a null product also clears any earlier
		// value; loading is already hidden and the views keep their old text.
		if (activity.product == null) {
			return;
		}
		activity.nameView.setText(activity.product.getGoodsName());
		activity.priceView.setText(activity.product.getGoldCount() + "金币");
		activity.descView.setText(activity.product.getGoodsDesc());
		// stockView shows the money price with a yuan sign, while priceView above shows the gold
		// count.
		activity.stockView.setText("¥" + activity.product.getPrice());
		// The detail image is preferred and getPhotoEntity is the fallback; when both are null no
		// image is loaded.
		PhotoItemEntity photo = activity.product.getDetailEntity();
		if (photo == null) {
			photo = activity.product.getPhotoEntity();
		}
		if (photo != null) {
			ImageUtils.displayImage(photo.getUrl(), activity.productImage);
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
