/*
 * Binds shopping cart entries to list rows and changes the entries in place when the row's check
 * icon or its plus and minus buttons are tapped, then reports each change to the optional
 * ShoppingCartItemListener. The adapter keeps the caller's list by reference, so getCartItems
 * returns the same edited objects. setCartItems only swaps that reference; the list redraws after
 * notifyDataSetChanged.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 购物车列表：勾选、数量加减（1 到库存之间），失效商品也显示。
 */
public class CartAdapter extends BaseAdapter {

	private List<GoodsShoppingCartItemEntity> cartItems;

	private ShoppingCartItemListener cartItemListener;

	public CartAdapter(List<GoodsShoppingCartItemEntity> cartItems) {
		this.cartItems = cartItems;
	}

	public void setCartItems(List<GoodsShoppingCartItemEntity> cartItems) {
		this.cartItems = cartItems;
	}

	public List<GoodsShoppingCartItemEntity> getCartItems() {
		return cartItems;
	}

	public GoodsShoppingCartItemEntity getCartItem(int position) {
		return cartItems.get(position);
	}

	public void setCartItemListener(ShoppingCartItemListener listener) {
		this.cartItemListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can exist before data arrives.
		return cartItems == null ? 0 : cartItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getCartItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, and every call below rewrites all fields and click listeners, so
			// nothing from the previous item survives.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_item, parent, false);
		}
		final GoodsShoppingCartItemEntity item = getCartItem(position);
		final ImageView checkIcon = (ImageView) convertView.findViewById(R.id.cart_item_check);
		final TextView countText = (TextView) convertView.findViewById(R.id.cart_item_count);
		// Image, title, SKU name and price are set next; the price is held in cents, so 1999 shows
		// as ￥19.99 with two decimals.
		ImageUtils.displayListImage(item.getProductBaseInfoUrl(), (ImageView) convertView.findViewById(R.id.cart_item_image));
		((TextView) convertView.findViewById(R.id.cart_item_title)).setText(item.getProductBaseTitle());
		((TextView) convertView.findViewById(R.id.cart_item_sku)).setText(item.getSkuCombineName());
		((TextView) convertView.findViewById(R.id.cart_item_price)).setText("￥" + String.format("%.2f", item.getSkuRealPrice() / 100.0));
		// GONE rather than INVISIBLE, so the expired marker takes no space on valid items.
		convertView.findViewById(R.id.cart_item_expired).setVisibility(item.isExpire() ? View.VISIBLE : View.GONE);
		countText.setText(String.valueOf(item.getNum()));
		checkIcon.setSelected(item.isSel());

		// The listeners capture this item and these views; since they are replaced on each bind, a
		// tap acts on the item currently shown in the row.
		checkIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The entity is flipped first, then the icon mirrors it, and the listener receives
				// both.
				item.setSel(!item.isSel());
				checkIcon.setSelected(item.isSel());
				if (cartItemListener != null) {
					cartItemListener.onSelectionToggled(item, checkIcon);
				}
			}
		});
		convertView.findViewById(R.id.cart_item_plus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 超过库存时只提示
				if (item.getNum() + 1 > item.getRealAmount()) {
					// Example: with 3 in the cart and realAmount 3, 4 > 3, so the count stays 3
					// and only onStockLimitReached fires.
					if (cartItemListener != null) {
						cartItemListener.onStockLimitReached(item);
					}
					return;
				}
				item.setNum(item.getNum() + 1);
				countText.setText(String.valueOf(item.getNum()));
				if (cartItemListener != null) {
					cartItemListener.onAdd(item);
				}
			}
		});
		convertView.findViewById(R.id.cart_item_minus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The minus button stops silently at 1 and fires no callback, so this row never
				// shows fewer than one piece.
				if (item.getNum() <= 1) {
					return;
				}
				item.setNum(item.getNum() - 1);
				countText.setText(String.valueOf(item.getNum()));
				if (cartItemListener != null) {
					cartItemListener.onRemove(item);
				}
			}
		});
		return convertView;
	}
}
