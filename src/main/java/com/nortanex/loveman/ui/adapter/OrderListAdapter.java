/*
 * Lists orders. Each row shows the order code, the state text, the total price and a nested list
 * of the order's products, plus up to two buttons whose labels and click handlers depend on the
 * pay way and the order state. Row taps and nested product positions go to itemClickListener;
 * cancel, pay, logistics and review go to actionListener; a selected product goes to
 * orderListener. The button handlers are shared objects that find their order through the Integer
 * tag each bind puts on the button, so getView must set that tag whenever it shows a wired button.
 */
package com.nortanex.loveman.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.me.ProductInfoAdapter;
import com.nortanex.loveman.act.me.ProductSelectListener;
import com.nortanex.loveman.info.OrderlistInfo;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	/**
	 * The adapter keeps the caller's list; getOrder and getCount treat null as empty.
	 */
	ArrayList<OrderlistInfo> orders;
	
	private Context context;
	/**
	 * These three are package-visible because the listener classes in this package read them on
	 * each click. While one is unset, its clicks do nothing.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	OrderActionCallback actionListener = null;
	ProductSelectListener orderListener = null;

	/**
	 * One shared instance per button kind serves every row; the row is known only from the clicked
	 * button's tag.
	 */
	private View.OnClickListener cancelListener = new CancelOrderClickListener(this);
	private View.OnClickListener logisticsListener = new LogisticsClickListener(this);
	private View.OnClickListener reviewListener = new ReviewOrderClickListener(this);
	private View.OnClickListener payListener = new PayOrderClickListener(this);
	
	
	public OrderListAdapter(Context context,ArrayList<OrderlistInfo> orders){
		super();
		this.orders = orders;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}
	
	public OrderlistInfo getOrder(int position) {
		return orders == null ? null : orders.get(position);
	}
	
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public void setOrderListener(ProductSelectListener listener) {
		orderListener = listener;
	}
	/* 
	 * set order action event listener
	 */
	public void setActionListener(OrderActionCallback listener) {
		actionListener = listener;
	}
	
	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListViewHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.myorders_order_item, parent, false);
			holder = new OrderListViewHolder(this);
			holder.orderNumber = (TextView)convertView.findViewById(R.id.order_number);
			holder.statusText = (TextView)convertView.findViewById(R.id.order_status);
			holder.infoText = (TextView)convertView.findViewById(R.id.order_info_text);
			holder.totalPrice = (TextView)convertView.findViewById(R.id.total_amount);
			
			holder.cancelButton = (Button)convertView.findViewById(R.id.cancel_button);
			holder.actionButton = (Button)convertView.findViewById(R.id.action_button);
			holder.goodsList = (ListView)convertView.findViewById(R.id.products_list);
			// Each inflated row owns one nested product adapter, kept in the holder and reused
			// when the row is recycled.
			holder.goodsAdapter = new ProductInfoAdapter();
			holder.goodsList.setAdapter(holder.goodsAdapter);
			holder.goodsAdapter.setListener(new OrderListListener(this));
			convertView.setTag(holder);
			// Set once per inflated row; the listener reads the holder's position, which is
			// refreshed on every bind.
			convertView.setOnClickListener(new OrderItemClickListener(this));
		}else
		{
			holder = (OrderListViewHolder)convertView.getTag();
		}
		// A recycled row may now show another order, so the nested adapter and list are told the
		// new position before the products are bound.
		holder.goodsAdapter.setPosition(position);
		holder.goodsList.setTag(position);
		
		OrderlistInfo orderItem = orders.get(position);
		// The two switches differ only in state 1. With pay way 1, only the cancel button shows;
		// otherwise the action button also shows and is wired to the pay handler. States 2 to 6,
		// and any other state, are handled the same in both switches.
		if(1 == orderItem.getPayWay()){
			// Every case sets the visibility of both buttons, so a recycled row never keeps
			// buttons from the order it showed before.
			switch (orderItem.getOrderState()) {
			case 1:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setTag(position);
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setText("取消订单");
				holder.cancelButton.setOnClickListener(cancelListener);
				break;
			case 2:
			case 6:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("正在配货");
				holder.cancelButton.setTag(position);
				holder.cancelButton.setTextColor(Color.parseColor("#ffffff"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_enable_button);
				// In states 2 and 6 the cancel button stays visible with the other background, but
				// its click handler is cleared, so taps do nothing.
				holder.cancelButton.setOnClickListener(null);
				break;
			case 3:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("查看物流");
				holder.cancelButton.setTag(position);
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setOnClickListener(logisticsListener);
				break;
			// With pay way 1 this is the only state that shows both buttons: logistics on the
			// cancel button and review on the action button.
			case 4:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setText("查看物流");
				holder.cancelButton.setTag(position);
				holder.actionButton.setText("我要评价");
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setOnClickListener(logisticsListener);
				holder.actionButton.setOnClickListener(reviewListener);
				holder.actionButton.setTag(position);
				break;
			case 5:
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
				break;
			// Other states hide both buttons, as state 5 does.
			default:
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
				break;
			}
		}else{
			switch (orderItem.getOrderState()) {
			// This is the only case in either switch wired to payListener.
			case 1:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setText("取消订单");
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("  去支付  ");
				holder.cancelButton.setTag(position);
				holder.actionButton.setTag(position);
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setOnClickListener(cancelListener);
				holder.actionButton.setOnClickListener(payListener);
				break;
			case 2:
			case 6:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("正在配货");
				holder.cancelButton.setTag(position);
				holder.cancelButton.setTextColor(Color.parseColor("#ffffff"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_enable_button);
				holder.cancelButton.setOnClickListener(null);
				break;
			case 3:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("查看物流");
				holder.cancelButton.setTag(position);
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setOnClickListener(logisticsListener);
				break;
			case 4:
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("我要评价");
				holder.cancelButton.setText("查看物流");
				holder.cancelButton.setTag(position);
				holder.cancelButton.setTextColor(Color.parseColor("#4a4a4a"));
				holder.cancelButton.setBackgroundResource(R.drawable.shape_normal_button);
				holder.cancelButton.setOnClickListener(logisticsListener);
				holder.actionButton.setOnClickListener(reviewListener);
				holder.actionButton.setTag(position);
				break;
			case 5:
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
				break;
			default:
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
				break;
			}
		}
		
		// Stored for OrderItemClickListener, which reports this position when the whole row is
		// tapped.
		holder.position = position;
		holder.orderNumber.setText("订单号："+orderItem.getOrderInfoCode());
		holder.statusText.setText(orderItem.getOrderStateCh());
		// The total is stored in hundredths and shown with two decimals: 12345 becomes ￥123.45 and
		// 5 becomes ￥0.05.
		holder.totalPrice.setText("￥"+String.format("%.2f", (double)orderItem.getOrderTotalPrice()/(double)100));
		holder.goodsAdapter.setProducts(orderItem.getDataList());
		// The nested adapter gets the new product list and is refreshed, since its list view may
		// still show the previous order's products.
		holder.goodsAdapter.notifyDataSetChanged();
		return convertView;
	}

}
