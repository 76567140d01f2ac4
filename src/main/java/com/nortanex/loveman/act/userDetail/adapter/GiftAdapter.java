/*
 * Grid adapter that shows each gift's picture, name and gold cost, reusing cell views.
 */
package com.nortanex.loveman.act.userDetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 礼物网格：图片、名称和所需金币
 */
public class GiftAdapter extends BaseAdapter {

	/**
	 * Both setters store the caller's list reference unchanged.
	 */
	private List<GiftEntity> gifts;

	public void setData(List<GiftEntity> gifts) {
		this.gifts = gifts;
	}

	/**
	 * Does the same as setData.
	 */
	public void setGiftList(List<GiftEntity> gifts) {
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		// A null list gives zero cells, so the grid can render before any gifts arrive.
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public GiftEntity getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a null convertView is inflated. The image and both labels are rewritten on
			// every call, so recycled cells show the current gift.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
		}
		// The cost label appends 金币 (gold) to the number, so a gold money of 50 shows as "50金币".
		GiftEntity gift = getItem(position);
		ImageUtils.displayImage(gift.getGiftPictureUrl(), (ImageView) convertView.findViewById(R.id.gift_image));
		((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.getGiftName());
		((TextView) convertView.findViewById(R.id.gift_gold)).setText(gift.getGoldMoney() + "金币");
		return convertView;
	}
}
