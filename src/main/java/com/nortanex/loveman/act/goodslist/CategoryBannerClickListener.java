/*
 * Callback for a tapped category banner, which receives the whole banner entity.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;

public interface CategoryBannerClickListener {

	public void onBannerClick(CategoryBannerItemEntity item);
}
