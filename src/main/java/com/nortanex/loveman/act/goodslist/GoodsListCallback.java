/*
 * Applies a goods list reply to the goods list activity's shared state and then pushes that state
 * into the product adapter. Products are appended, after a clear when a reset was requested.
 * Categories and the banner are replaced only when the reply contains them. A failure only stops
 * refreshing, shows the message as a toast and hides the footer.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.goodslist.entity.GoodsListResultEntity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GoodsListCallback implements NetworkListener {
  final GoodsListActivity activity; 
  
  GoodsListCallback(GoodsListActivity activity) {
    this.activity = activity;  
  }

  public void handleGoodsList(GoodsListResultEntity result) {
      activity.refreshLayout.refreshComplete();
      // A reset empties the products and sets start to 0 before the append, so a refresh replaces
      // the list instead of adding to it.
      if (activity.resetPage == true) {
          activity.products.clear();
          activity.resetPage = false;
          activity.page.setStart(0);
      }
      
      if (result != null) {
          ProductListResultEntity productListResult = result.getProductInfo();
          if (null != productListResult) {
              ProductInfoItemEntity[] products = productListResult.getProductList();
              if (products != null) {
                  for (ProductInfoItemEntity product : products) {
                      activity.products.add(product);
                  }
              }
              // Advances by one page per reply, however many products came back; for example,
              // start goes from 0 to 1 right after a reset.
              activity.page.setStart(activity.page.getStart() + 1);

              // A hasNext of 0 sets loading to true and any other value sets it to false; the flag
              // is left alone when productInfo is null.
              if (productListResult.getHasNext() == 0)
                  activity.loading = true;
              else
                  activity.loading = false;
          }

          CatItemEntity[] cats = result.getCategoryList();
          // A missing or empty category array keeps the previous categories. Otherwise the list is
          // rebuilt, skipping any category whose name equals the fixed string below.
          if (cats != null && cats.length > 0) {
              activity.categories.clear();
              for (CatItemEntity cat : cats) {
                  if ("男性保健".equals(cat.getCategoryInfoName())) {
                      continue;
                  }
                  activity.categories.add(cat);
              }
          }

          CategoryBannerItemEntity[] bannerList = result.getActivetyBannerList();
          if (bannerList != null && bannerList.length > 0) {
              activity.banner = bannerList[0];
          }
      }

      // This runs even when result is null, so the adapter is always reset to the activity's
      // current state and its footer hidden.
      activity.productAdapter.setSelectedItem(activity.subCat);
      activity.productAdapter.setBanner(activity.banner);
      activity.productAdapter.setCatItems(activity.categories);
      activity.productAdapter.setProductList(activity.products);
      activity.productAdapter.setShowFooter(false);
      activity.productAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFailed(int code, HttpException exa, String message) {
      activity.refreshLayout.refreshComplete();
      activity.showToast(message);
      activity.productAdapter.setShowFooter(false);
      activity.productAdapter.notifyDataSetChanged();
  }

  @Override
  public void onSuccess(Object ret) {
     handleGoodsList((GoodsListResultEntity) ret);
  }
}
