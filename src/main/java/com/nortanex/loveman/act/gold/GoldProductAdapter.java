/*
 * RecyclerView adapter for gold products: each bound row shows the name, the price in gold and an
 * action button whose label depends on buy mode, and a tap on that button passes the bound item to
 * the listener. The setters make no notify call, so new items or mode show on the next bind.
 */
package com.nortanex.loveman.act.gold;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldProductItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 金币商城商品（两列网格）
 */
public class GoldProductAdapter extends RecyclerView.Adapter<GoldProductAdapter.ProductHolder> {

	public interface OnItemActionListener {
		void onItemAction(GoldProductItemEntity item);
	}

	/**
	 * Finds the four child views once per inflated row so binding does no further lookups.
	 */
	static class ProductHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView nameView;
		TextView priceView;
		TextView actionView;

		ProductHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.product_image);
			nameView = (TextView) itemView.findViewById(R.id.product_name);
			priceView = (TextView) itemView.findViewById(R.id.gold_price);
			actionView = (TextView) itemView.findViewById(R.id.exchange_button);
		}
	}

	private List<GoldProductItemEntity> items;
	private boolean buyMode;
	private OnItemActionListener listener;

	public void setItems(List<GoldProductItemEntity> items) {
		this.items = items;
	}

	public void setBuyMode(boolean buyMode) {
		this.buyMode = buyMode;
	}

	public void setOnItemActionListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_product, parent, false));
	}

	@Override
	public void onBindViewHolder(ProductHolder holder, int position) {
		// Final so the click handler created below captures this position's entity.
		final GoldProductItemEntity item = items.get(position);
		holder.nameView.setText(item.getGoodsName());
		holder.priceView.setText(item.getGoldCount() + "金币");
		// Buy mode shows a view label; otherwise the button reads as exchange.
		holder.actionView.setText(buyMode ? "查看" : "兑换");
		PhotoItemEntity photo = item.getPhotoEntity();
		if (photo != null) {
			ImageUtils.displayImage(photo.getUrl(), holder.imageView);
		}
		// A new handler is set on each bind, replacing the one left on a recycled holder.
		holder.actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before a listener is set are ignored.
				if (listener != null) {
					listener.onItemAction(item);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return items == null ? 0 : items.size();
	}
}
