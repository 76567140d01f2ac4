/*
 * List adapter for recharge options; each row shows a name with coin amount and a price, and has
 * two buttons that report the row's entity to one listener together with a pay type code.
 */
package com.nortanex.loveman.act.gold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.gold.entity.GoldRechargeEntity;

import java.util.List;

/**
 * 金币充值选项，每项可选微信或支付宝支付
 */
public class GoldRechargeAdapter extends BaseAdapter {

	/**
	 * Pay-type codes passed to OnRechargeClickListener: 1 from the WeChat button, 2 from the
	 * Alipay button.
	 */
	public static final int PAY_WECHAT = 1;
	public static final int PAY_ALIPAY = 2;

	public interface OnRechargeClickListener {
		void onRechargeClick(GoldRechargeEntity item, int payType);
	}

	private List<GoldRechargeEntity> items;
	private OnRechargeClickListener listener;

	public void setItems(List<GoldRechargeEntity> items) {
		this.items = items;
	}

	public void setOnRechargeClickListener(OnRechargeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the adapter works before setItems.
		return items == null ? 0 : items.size();
	}

	@Override
	public GoldRechargeEntity getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_recharge, parent, false);
		}
		// e.g. paraName "A", para4 100 and para2 6 show "A  100金币" and "¥6".
		final GoldRechargeEntity item = getItem(position);
		((TextView) convertView.findViewById(R.id.recharge_name)).setText(item.getParaName() + "  " + item.getPara4() + "金币");
		((TextView) convertView.findViewById(R.id.recharge_money)).setText("¥" + item.getPara2());
		// Both handlers are rebuilt on each bind so a recycled row reports its current item.
		convertView.findViewById(R.id.recharge_wechat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRechargeClick(item, PAY_WECHAT);
				}
			}
		});
		convertView.findViewById(R.id.recharge_alipay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRechargeClick(item, PAY_ALIPAY);
				}
			}
		});
		return convertView;
	}
}
