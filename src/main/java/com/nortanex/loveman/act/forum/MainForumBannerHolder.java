/*
 * Builds and fills the view for one banner page on the main forum screen. createView makes a
 * fixed-ratio image view wired to the fragment's shared header click listener. updateView records
 * the page position and loads the banner's image into that view, so createView must run first.
 */
package com.nortanex.loveman.act.forum;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.ui.banner.convenientbanner.BannerHolderCreator;
import com.nortanex.loveman.ui.view.FixImageView;
import com.nortanex.loveman.util.ImageUtils;

/**
 * 广告位
 *
 */
public class MainForumBannerHolder implements BannerHolderCreator<BannerItemEntity> {
	final MainForumFragment forumFragment;
	private FixImageView bannerImage;
	int position;

	public MainForumBannerHolder(MainForumFragment mainForumFragment) {
		this.forumFragment = mainForumFragment;
	}

	@Override
	public void updateView(Context context, int position, BannerItemEntity bannerItem) {
		this.position = position;
		ImageUtils.displayBannerImage(bannerItem.getBaseActivityUrl(), this.bannerImage);
	}

	@Override
	public View createView(Context context) {
		this.bannerImage = new FixImageView(context);
		// One fixed factor for every banner, unlike ForumPhotoAdapter, which sets a ratio per
		// photo.
		this.bannerImage.setScaleFactor(0.30555555F);
		this.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Every banner shares this listener, which acts on the fragment's selectedBanner rather
		// than on this holder's position.
		this.bannerImage.setOnClickListener(this.forumFragment.headerClickListener);
		return this.bannerImage;
	}
}
