/*
 * Toggles the filter fragment's selected sub-category when a category row is clicked, using the
 * position to index the parent category's sub-levels. It then updates and redraws the category
 * adapter and refreshes the fragment's labels.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;

class CategoryFilterItemListener implements AdapterView.OnItemClickListener {
  final GoodsFilterFragment fragment; 
  
  CategoryFilterItemListener(GoodsFilterFragment fragment) {
    this.fragment = fragment;
    
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (null == fragment.selectedCat) {
        fragment.selectedCat = fragment.parentCat.getSubLevels().get(position);
    } else {
        CatItemEntity category = fragment.parentCat.getSubLevels().get(position);
        // A click on the category with the current selection's id clears it; any other id replaces
        // it.
        if (category.getCategoryInfoId().equals(fragment.selectedCat.getCategoryInfoId())) {
            fragment.selectedCat = null;
        } else {
            fragment.selectedCat = category;
        }
    }

    fragment.categoryAdapter.setSelectedCategory(fragment.selectedCat);
    fragment.categoryAdapter.notifyDataSetChanged();

    fragment.refreshLabels();
  }
}
