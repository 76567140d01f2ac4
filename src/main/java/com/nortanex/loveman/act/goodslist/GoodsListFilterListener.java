/*
 * On a filter choice, closes the filter panel, stores the chosen category and brand on the
 * activity and requests products again with a page reset.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;

class GoodsListFilterListener implements FilterSelectionCallback {
  final GoodsListActivity activity; 
  
  GoodsListFilterListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFilterSelected(CatItemEntity cat, BrandInfo brand) {
      activity.toggleFilterPanel();  

      activity.subCat = cat;
      activity.selectedBrand = brand;
      activity.resetPage = true;
      activity.requestProducts();
  }
}
