/*
 * Lists products with a picture, a name and a review button whose look depends on whether the
 * product was already reviewed. setProducts does not refresh the list, so the caller must call
 * notifyDataSetChanged itself. One shared ProductReviewClickListener serves every button and maps
 * a tap back to a product through the button's tag.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 产品评价适配
 */
public class ProductReviewAdapter extends BaseAdapter {

	private List<ProductInfoItemEntity> products = null;
	OnReviewClickListener        reviewListener = null;
	private View.OnClickListener clickListener = new ProductReviewClickListener(this);
	
	public ProductInfoItemEntity getProduct(int position) {
		return products != null ? products.get(position) : null;
	}

	public void setReviewListener(OnReviewClickListener reviewListener) {
		this.reviewListener = reviewListener;
	}

	public void setProducts(List<ProductInfoItemEntity> products) {
		this.products = products;
	}

	@Override
	public int getCount() {
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 when there is no list, though getCount is then 0 as well.
		return products != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductReviewViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_review, null);
			holder = new ProductReviewViewHolder(this);
			// Fills the holder's @ViewInject fields by id from the new row; this must run before
			// reviewButton is used on the next line.
			FinalActivity.initInjectedView(holder, convertView);
			holder.reviewButton.setOnClickListener(clickListener);
			convertView.setTag(holder);

		} else {
			holder = (ProductReviewViewHolder) convertView.getTag();
		}

		ProductInfoItemEntity product = getProduct(position);
	
		ImageUtils.displayListImage(product.getProductBaseInfoUrl(), holder.image);
	
		// Bind data
		holder.title.setText(product.getProductBaseTitle());
		
		/*
		 *  1：已评
		 */
		if (1 == product.getState()) {
			holder.reviewButton.setBackgroundResource(R.drawable.shape_enable_button);
			holder.reviewButton.setText("已评价");
			
		} else {
			// Any state other than 1 shows the highlighted button.
			holder.reviewButton.setBackgroundResource(R.drawable.shape_highlight_button);
			holder.reviewButton.setText("我要评价");

		}

		// Reset on every bind because rows are recycled; the shared listener reads this Integer to
		// pick the product.
		holder.reviewButton.setTag(position);

		return convertView;
	}

}
