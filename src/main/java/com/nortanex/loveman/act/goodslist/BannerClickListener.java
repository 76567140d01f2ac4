/*
 * Forwards a category banner tap to the goods list activity, then records two tracking events: one
 * with the banner's activity id and name, and one for the category banner click.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.util.EventTracker;

class BannerClickListener implements CategoryBannerClickListener {
  final GoodsListActivity activity; 
  
  BannerClickListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBannerClick(CategoryBannerItemEntity banner) {
      activity.handleBannerClick(banner);
      
      EventTracker.trackItem(banner.getBaseActivityId(), banner.getBaseActivityName(), "CATRGORYBANNER");
      EventTracker.track(activity, "CATRGORY", "BANNER");
  }
}
