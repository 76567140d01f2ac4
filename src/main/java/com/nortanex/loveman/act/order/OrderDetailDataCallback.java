/*
 * Fills the order detail screen from the server's order detail reply. On success it stores the
 * entity on the activity and writes consignee, address, discount, state, fees, paid total, remarks
 * and creation date into the activity's text views. It then reloads the product list and rebuilds
 * the action buttons from pay type and status; on failure it shows the error.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.act.order.entity.OrderDetailDataEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class OrderDetailDataCallback implements NetworkListener
{
	final OrderDetailActivity activity;
	
	OrderDetailDataCallback(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void bindOrderDetail(OrderDetailDataEntity result)
	{
		this.activity.hideLoading();
		// A null reply only clears loading and leaves the screen as it was.
		if (result != null)
		{
			// Stored first because later callbacks for cancelling and paying read orderDetail.
			this.activity.orderDetail = result;
			// 收货人意思
			this.activity.orderStateText.setText("收货人：" + this.activity.orderDetail.getConsignee() + "    "
					+ this.activity.orderDetail.getConsigneeMobile());
			// 收货地址
			this.activity.payStateText.setText("收货地址：" + this.activity.orderDetail.getDetailAddressInfo());
			if ("100".equals(result.getDiscount()))
			{
				this.activity.addressText.setText("无优惠");
			}
			else
			{
				try
				{
					// The discount string is divided by 10 and shown with one decimal, so "85"
					// gives 8.5 followed by the 折 suffix; a value that does not parse leaves the
					// old text in place.
					this.activity.addressText.setText(
							new StringBuilder(String.format("%.1f", Integer.parseInt(result.getDiscount()) / 10d)).append("折").toString());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
			// 支付状态
			this.activity.deliveryStateText.setText(result.getOrderState());
			int orderTransportFee = 0;
			try
			{
				orderTransportFee = Integer.parseInt(result.getOrderTransportFee());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Amounts arrive in cents, so a fee of "1250" shows as ￥12.50, and a fee that does not
			// parse falls back to 0 and shows as ￥0.00.
			this.activity.productCountText.setText("￥" + String.format("%.2f", orderTransportFee / 100.0));
			int couponPrice = 0;
			try
			{
				couponPrice = Integer.parseInt(result.getCouponPrice());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			this.activity.recipientText.setText("￥" + String.format("%.2f", couponPrice / 100.0));
			this.activity.freightText.setText("实付款：");
			// 实际支付价格
			this.activity.discountText.setText(String.format("￥%.2f", result.getOrderTotalPrice() / 100.0));
			// Null or empty remarks show the placeholder 无.
			if (result.getRemarks() == null || android.text.TextUtils.isEmpty(result.getRemarks()))
			{
				this.activity.totalPriceText.setText("无");
			}
			else
			{
				this.activity.totalPriceText.setText(result.getRemarks());
			}
			this.activity.paidAmountText.setText(result.getCreateDate());
			// 套餐列表
			this.activity.productAdapter.setProducts(result.getDataList());
			this.activity.productAdapter.notifyDataSetChanged();
			// 设置按钮 
			this.activity.updateOrderActions(result.getPayType(), result.getStatus());
		}
	}

	@Override
	public void onFailed(int errorCode, HttpException error, String errorMsg)
	{
		this.activity.hideLoading();
		this.activity.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object obj)
	{
		bindOrderDetail((OrderDetailDataEntity) obj);
	}
}
