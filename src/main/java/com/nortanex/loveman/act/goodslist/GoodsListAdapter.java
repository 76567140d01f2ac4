/*
 * Feeds a RecyclerView in three parts. The first row is a header holding the banner and the
 * category grid, and the last row is a loading/no-more footer. The rows between are products,
 * drawn as large flash-sale rows or small grid cells according to the display mode. Product rows
 * map to productList index position - 1. The owner fills data and flags through the setters, none
 * of which redraw anything, so it must notify the adapter itself. Banner and category taps go to
 * listeners supplied by the owner.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.DateUtils;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes. GoodsListItemClickListener also switches on TYPE_BANNER and TYPE_FOOTER so
	 * it can skip those rows.
	 */
	public static final int TYPE_BANNER = 1;
	public static final int TYPE_BIG_PRODUCT = 2;
	public static final int TYPE_SMALL_PRODUCT = 3;
	public static final int TYPE_FOOTER = 4;
	
	/**
	 * When null, both banner images are hidden, and the category grid is shown instead if there
	 * are any categories.
	 */
	private CategoryBannerItemEntity banner = null;
	private List<CatItemEntity> catItems = null;
	private List<ProductInfoItemEntity> productList = null;
	/**
	 * Every product row takes the same type from this field, so switching mode changes all product
	 * rows at once.
	 */
	private ListDisplayMode displayMode = ListDisplayMode.Mode_BIG;

	private boolean showCountdown = false;
	/**
	 * Package-visible so BannerViewClickListener can reach it through the holder. When it is null,
	 * banner taps do nothing.
	 */
	CategoryBannerClickListener bannerListener = null;
	
	private AdapterView.OnItemClickListener itemClickListener = null;

	/**
	 * setServerTime always updates this field and serverTimeReceivedAt together, and both go to
	 * DateUtils for every countdown.
	 */
	private String serverTime = null;
	private long serverTimeReceivedAt = 0;

	/**
	 * The category highlighted in the header grid. Null means no category is selected.
	 */
	private CatItemEntity selectedItem = null;

	private boolean showAltBanner = false;

	/**
	 * BottomLoadListener reads this flag through isShowFooter and requests no further page while
	 * it is true.
	 */
	private boolean showFooter = false;

	/**
	 * The header and footer rows always exist, so the count is never below 2. For example, 5
	 * products give 7 rows and a null list gives 2.
	 */
	@Override
	public int getItemCount() {
		// banner row + products + footer row
		if(productList != null) {
			return 1 + productList.size() + 1;
		} else {
			return 2;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(position == 0) {
			return TYPE_BANNER;
		} else if(getItemCount() - 1 == position) {
			return TYPE_FOOTER;
		} else {
			if(ListDisplayMode.Mode_BIG == displayMode) {
				return TYPE_BIG_PRODUCT;
			} else {
				return TYPE_SMALL_PRODUCT;
			}
		}
	}

	/**
	 * Each type inflates its own layout. A type outside the four constants falls through the
	 * switch and returns null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		RecyclerView.ViewHolder viewHolder = null;
		switch(type) {
		case TYPE_BANNER:
		{
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.goods_list_header, null);
            viewHolder = new BannerHolder(this, v);
			break;
		}
		case TYPE_BIG_PRODUCT:
		{
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.goods_list_big_item, null);
            viewHolder = new FlashSaleHolder(this, v);
			break;
		}
		case TYPE_SMALL_PRODUCT:
		{
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.goods_list_small_item, null);
            viewHolder = new ProductGridViewHolder(this, v);
			break;
		}
            
        case TYPE_FOOTER:
        {
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.goods_list_footer, null);
			viewHolder = new LoadingHolder(this, v);
			break;
        }
            
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {

		int type = getItemViewType(position);
		// Turns a row position into a productList index. The header takes position 0, so position
		// 1 maps to index 0.
		int pos = position - 1;
		switch(type) {
		case TYPE_BANNER:
			{
			BannerHolder bannerHolder = (BannerHolder) baseViewHolder;
			if(banner != null) {
				if(showAltBanner) {
					bannerHolder.bannerImage.setVisibility(View.GONE);
					bannerHolder.altBannerImage.setVisibility(View.VISIBLE);
					ImageUtils.displayDefaultImage(banner.getBaseTopicActivityImgUrl(), bannerHolder.altBannerImage);
				} else {
					bannerHolder.bannerImage.setVisibility(View.VISIBLE);
					ImageUtils.displayDefaultImage(banner.getBaseTopicActivityImgUrl(), bannerHolder.bannerImage);
					bannerHolder.altBannerImage.setVisibility(View.GONE);
				}
			} else {
				bannerHolder.bannerImage.setVisibility(View.GONE);
				bannerHolder.altBannerImage.setVisibility(View.GONE);
			}
			// The category grid appears only when there is no banner and there is at least one
			// category.
			if(banner == null && catItems != null && catItems.size() > 0) {
				bannerHolder.categoryContainer.setVisibility(View.VISIBLE);
			} else {
				bannerHolder.categoryContainer.setVisibility(View.GONE);
			}
			// The banner entity is set as the tag even when it is null. BannerViewClickListener
			// reads it back on a tap.
			bannerHolder.bannerImage.setTag(banner);
			bannerHolder.categoryAdapter.setOnItemClickListener(itemClickListener);
			bannerHolder.categoryAdapter.setCategories(catItems);
			bannerHolder.categoryAdapter.setSelectedCategory(selectedItem);
			// Setting the adapter on the grid again makes it redraw with the categories and
			// selection set just above.
			bannerHolder.categoryGrid.setAdapter(bannerHolder.categoryAdapter);
			
			}
			break;
		case TYPE_BIG_PRODUCT:
			{
			FlashSaleHolder flashSaleHolder = (FlashSaleHolder) baseViewHolder;
			ProductInfoItemEntity entity = productList.get(pos);
	        ImageUtils.displayListImage(entity.getProductBaseInfoUrl(), flashSaleHolder.productImage);
	    
	        flashSaleHolder.titleText.setText(entity.getProductBaseTitle());
	        flashSaleHolder.reasonText.setText(entity.getProductRecommendReason());
	        // Prices are divided by 100 and shown to two decimals, so a real price of 1999 shows
	        // as ￥19.99.
	        flashSaleHolder.priceText.setText("￥" + String.format("%.2f", entity.getRealPrice() / 100.0));
	        flashSaleHolder.salesText.setText("已售" + FormatUtils.formatCount(entity.getProductSaledAmount()) + "件");
	    
	        // Countdown mode replaces the plain price and sales count with the market price, flash
	        // price, timer and buy button.
	        if(showCountdown) {
	    	
		    	flashSaleHolder.countdownLayout.setVisibility(View.VISIBLE);
		    	flashSaleHolder.marketPriceText.setVisibility(View.VISIBLE);
		    	flashSaleHolder.marketPriceText.setText("￥" + String.format("%.2f", entity.getMarketPrice() / 100.0));
		    	flashSaleHolder.buyButton.setVisibility(View.VISIBLE);
		    	flashSaleHolder.flashPriceText.setVisibility(View.VISIBLE);
		    	flashSaleHolder.flashPriceText.setText("￥" + String.format("%.2f", entity.getRealPrice() / 100.0));
		    	flashSaleHolder.priceText.setVisibility(View.GONE);
		    	flashSaleHolder.salesText.setVisibility(View.GONE);
		    	
	        	int hours = DateUtils.getHoursLeft(serverTime, entity.getEndTime(), serverTimeReceivedAt);
	        	int minutes = DateUtils.getMinutesLeft(serverTime, entity.getEndTime(), serverTimeReceivedAt);
	        	int seconds = DateUtils.getSecondsLeft(serverTime, entity.getEndTime(), serverTimeReceivedAt);
	        	// Hours under 10 are zero-padded, so 7 shows as 07, while larger values print as
	        	// they are, so 125 stays 125. Minutes and seconds always get two digits.
	        	if(hours < 10) {
	        		flashSaleHolder.hoursText.setText(String.format("%02d", hours));
	        	} else {
	        		flashSaleHolder.hoursText.setText(String.format("%d", hours));
	        	}
	        	flashSaleHolder.minutesText.setText(String.format("%02d", minutes));
	        	flashSaleHolder.secondsText.setText(String.format("%02d", seconds));
	        	
	        	// When all three parts are zero, the button switches to the sold-out drawable and
	        	// text. Any time left keeps it on the active drawable.
	        	if(hours + minutes + seconds == 0) {
	        		flashSaleHolder.buyButton.setBackgroundResource(R.drawable.flash_buy_sold_out);
	        		flashSaleHolder.buyButton.setText("抢光了");
	        	} else {
	        		flashSaleHolder.buyButton.setBackgroundResource(R.drawable.flash_buy_active);
	        		flashSaleHolder.buyButton.setText("马上抢");
	        	}	        	
	        	
	        }
	    	
			}
			break;
		case TYPE_SMALL_PRODUCT:
			{
			ProductGridViewHolder gridViewHolder = (ProductGridViewHolder) baseViewHolder;
			ProductInfoItemEntity entity = productList.get(pos);
			ImageUtils.displayListImage(entity.getProductBaseInfoUrl(), gridViewHolder.productImage);
			gridViewHolder.nameText.setText(entity.getProductBaseTitle());
			// In the small layout the fields are filled across their names: priceText gets the
			// recommend reason, salesText the price and tagText the sales count.
			gridViewHolder.priceText.setText(entity.getProductRecommendReason());
			gridViewHolder.salesText.setText("￥" + String.format("%.2f", entity.getRealPrice() / 100.0));
			gridViewHolder.tagText.setText("已售" +  FormatUtils.formatCount(entity.getProductSaledAmount()) + "件");

			}
			break;
		case TYPE_FOOTER:
			{
			LoadingHolder loadHolder = (LoadingHolder) baseViewHolder;
			// The footer row, the loading view and the no-more view are all shown or all hidden
			// together, following showFooter.
			if(showFooter) {
				loadHolder.itemView.setVisibility(View.VISIBLE);
				loadHolder.loadingView.setVisibility(View.VISIBLE);
				loadHolder.noMoreView.setVisibility(View.VISIBLE);
			} else {
				loadHolder.itemView.setVisibility(View.GONE);
				loadHolder.loadingView.setVisibility(View.GONE);
				loadHolder.noMoreView.setVisibility(View.GONE);
			}
			}
			break;
		}
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public void setSelectedItem(CatItemEntity selectedItem) {
		this.selectedItem = selectedItem;
	}
	
	public void setBanner(CategoryBannerItemEntity banner) {
		this.banner = banner;
	}
	
	public void setBannerListener(CategoryBannerClickListener listener) {
		bannerListener = listener;
	}

	public void setDisplayMode(ListDisplayMode mode) {
		displayMode = mode;
	}
	
	/**
	 * Stores the local clock time next to the server time so that both reach DateUtils as a pair
	 * on later binds.
	 */
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
		this.serverTimeReceivedAt = System.currentTimeMillis();
	}
	
	public void setCatItems(List<CatItemEntity> catItems) {
		this.catItems = catItems;
	}
	
	public void setProductList(List<ProductInfoItemEntity> productList) {
		this.productList = productList;
	}
	
	public void setShowFooter(boolean isShow) {
		showFooter = isShow;
	}

	public void setShowAltBanner(boolean show) {
		this.showAltBanner = show;
	}
	
	public void setShowCountdown(boolean showCountdown) {
		this.showCountdown = showCountdown;
	}
	
	public boolean isShowFooter() {
		return showFooter;
	}
	
}
