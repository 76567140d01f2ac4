/*
 * Applies a limit-buy product list reply to the limit-buy activity. It hides the footer, may set a
 * theme banner, stops refreshing, resets the list when requested and sets the title. It then
 * appends the products, advances the page, sets loading from hasNext and stores the server time,
 * and finally hands the product list to the adapter.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.FormatUtils;

import net.tsz.afinal.exception.HttpException;

class ProductListCallback implements NetworkListener {
  final LimitBuyActivity activity; 
  
  ProductListCallback(LimitBuyActivity activity) {
    this.activity = activity;
  }

  public void handleProductList(ProductListResultEntity result) {
      activity.productAdapter.setShowFooter(false);
      // A banner is built from the theme url only for activity type 3 with a non-empty url;
      // otherwise any banner set earlier stays.
      if (3 == activity.activityType
              && result != null && result.getBaseThemeUrl() != null && !FormatUtils.isEmpty(result.getBaseThemeUrl())) {
          CategoryBannerItemEntity banner = new CategoryBannerItemEntity();
          banner.setBaseTopicActivityImgUrl(result.getBaseThemeUrl());
          activity.productAdapter.setBanner(banner);
      }

      activity.refreshLayout.refreshComplete();

      // The clear happens here, after the reply arrives, so the old list stays visible while a
      // refresh is in flight.
      if (activity.resetPage == true) {
          activity.products.clear();
          activity.resetPage = false;
          activity.page.setStart(0);
       }

      if (result != null)
          activity.setTitleText(result.getTitle());

      if (result != null) {
          ProductInfoItemEntity[] products = result.getDataList();
          if (products != null) {
              for (ProductInfoItemEntity product : products) {
                  activity.products.add(product);
              }
          }

          // One page per reply: start goes from 0 to 1 after a reset.
          activity.page.setStart(activity.page.getStart() + 1);

          if (result.getHasNext() == 0 )
              activity.loading = true;
          else
              activity.loading = false;
          
          activity.productAdapter.setServerTime(result.getSysDate());
      }

      activity.productAdapter.setProductList(activity.products);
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
      handleProductList((ProductListResultEntity) ret);
  }
}
