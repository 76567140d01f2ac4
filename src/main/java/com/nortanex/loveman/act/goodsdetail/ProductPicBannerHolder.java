/*
 * Builds and fills the page views of the product picture banner. createView makes a full-stretch
 * image view, and updateView loads the picture's large image by URL into it.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nortanex.loveman.act.goodsdetail.entity.ProductPicInfoEntity;
import com.nortanex.loveman.ui.banner.convenientbanner.BannerHolderCreator;
import com.nortanex.loveman.ui.view.FixImageView;
import com.nortanex.loveman.util.ImageUtils;

public class ProductPicBannerHolder implements
		BannerHolderCreator<ProductPicInfoEntity> {

	final GoodsDetailAdapter owner;
	/**
	 * Holds the view from the latest createView call. updateView loads into this field, not into a
	 * view passed to it.
	 */
	private FixImageView imageView;

	public ProductPicBannerHolder(GoodsDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public View createView(Context context) {
		imageView = new FixImageView(context);
		imageView.setScaleFactor(1.0f);
		// FIT_XY stretches the picture to the view's full bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void updateView(Context context, int position,
			ProductPicInfoEntity data) {
		ImageUtils.displayBigImage(data.getProductBaseInfoUrl(), imageView);
	}
}
