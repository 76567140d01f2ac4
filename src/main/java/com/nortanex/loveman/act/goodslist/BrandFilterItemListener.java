/*
 * Toggles the filter fragment's selected brand when a brand row is clicked. It then pushes the
 * selection into the brand adapter, redraws the adapter and refreshes the fragment's labels.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;

class BrandFilterItemListener implements AdapterView.OnItemClickListener {
  final GoodsFilterFragment fragment; 
  
  BrandFilterItemListener(GoodsFilterFragment fragment) {
    this.fragment = fragment;
    
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (null == fragment.selectedBrand) {
          fragment.selectedBrand = fragment.parentCat.getBrandList()[position];
      } else {            
          BrandInfo brand = fragment.parentCat.getBrandList()[position];
          // Clicking the brand that is already selected clears the selection, and clicking another
          // one replaces it, so at most one brand is selected.
          if (brand.getBrandId().equals(
                  fragment.selectedBrand.getBrandId())) {
              fragment.selectedBrand = null;
          } else
              fragment.selectedBrand = brand;
      }

      fragment.brandAdapter.setSelectedBrand(fragment.selectedBrand);
      fragment.brandAdapter.notifyDataSetChanged();
      fragment.refreshLabels();
  }
}
