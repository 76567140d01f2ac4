/*
 * Callback through which the filter panel reports its chosen category and brand.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;

public interface FilterSelectionCallback {
    void onFilterSelected(CatItemEntity selectedCat, BrandInfo selectedBrand);
}
