/*
 * List adapter for gift records, where each row shows the gift image, the name with its count, a
 * nickname and a date. Only the nickname view reacts to taps, and it reports that row's gift to
 * ItemListener. GiftRightAdapter reuses this class unchanged.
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
 * 收到的礼物：礼物、赠送人和时间，点击赠送人
 */
public class GiftLeftAdapter extends BaseAdapter {

	public interface ItemListener {
		void onSenderClick(GiftEntity gift);
	}

	/**
	 * The caller's own list; adding to it and calling notifyDataSetChanged shows new rows without
	 * another setData call.
	 */
	List<GiftEntity> gifts;
	private ItemListener itemListener;

	public void setData(List<GiftEntity> gifts) {
		this.gifts = gifts;
	}

	public void setItemListener(ItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public int getCount() {
		// A null list means no rows.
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
			// Only a null convertView is inflated; every field below is reset so recycled rows
			// show their current gift.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_record, parent, false);
		}
		// Declared final so the click listener below can capture this row's gift.
		final GiftEntity gift = getItem(position);
		// The name label joins the name and the count, so a count of 3 shows as the name followed
		// by " x3".
		ImageUtils.displayImage(gift.getGiftPictureUrl(), (ImageView) convertView.findViewById(R.id.gift_image));
		((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.getGiftName() + " x" + gift.getGiftCount());
		((TextView) convertView.findViewById(R.id.gift_user)).setText(gift.getNickName());
		((TextView) convertView.findViewById(R.id.gift_time)).setText(gift.getCreateDate());
		// The listener goes on the nickname view, not the whole row. It is replaced on each bind,
		// so a recycled row reports its current gift, and a null itemListener makes the tap do
		// nothing.
		convertView.findViewById(R.id.gift_user).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onSenderClick(gift);
				}
			}
		});
		return convertView;
	}
}
