/*
 * Binds system notifications to recycled rows inflated from item_main_moment, showing date,
 * optional picture, title, content and a detail hint. On first inflation,
 * FinalActivity.initInjectedView fills a ViewHolder from its annotations, and the holder is kept
 * in the row's tag for reuse. The adapter reads whatever list setDatas last handed it, so the
 * caller owns that list and must call notifyDataSetChanged after changing it.
 */
package com.nortanex.loveman.act.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.notice.entity.SystemInfoItemEntity;
import com.nortanex.loveman.ui.view.FixImageView;
import com.nortanex.loveman.util.DateUtils;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.List;

public class NoticeSystemAdapter extends BaseAdapter {

	/**
	 * Each field is looked up by its annotated id when the row is first inflated, so later binds
	 * skip view lookups.
	 */
	class ViewHolder {
		@ViewInject(id = R.id.moment_imageview)
		FixImageView imageView;

		@ViewInject(id = R.id.moment_topic)
		TextView titleView;

		@ViewInject(id = R.id.moment_content)
		TextView contentView;

		@ViewInject(id = R.id.moment_button)
		View detailView;

		@ViewInject(id = R.id.moment_time)
		TextView timeView;
	}

	private List<SystemInfoItemEntity> datas = null;

	@Override
	public int getCount() {
		// With no list set the adapter reports zero rows, so getView is never asked for a position
		// before setDatas.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public SystemInfoItemEntity getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_main_moment, null);
			holder = new ViewHolder();

			FinalActivity.initInjectedView(holder, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder made when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		SystemInfoItemEntity entity = getItem(position);
		holder.timeView.setText(DateUtils.formatDate(entity.getCreateDate()));

		PhotoItemEntity photo = entity.getPicInfo();
		// Both branches set visibility because a recycled row may still show the picture state of
		// the item it held before.
		if (photo == null) {
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			// getPicInfo parses and caches the picture on its first call, so later binds of the
			// same entity reuse it.
			ImageUtils.displayImage(photo.getUrl(), holder.imageView);
		}

		holder.titleView.setText(entity.getNotifyTitle());
		holder.contentView.setText(entity.getNotifyContent());

		// the detail hint is shown only for related activity types 3, 4 and 5
		int type = entity.getRelateActivityType();
		if (type == 5
				|| type == 4
				|| type == 3) {
			holder.detailView.setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly for the same recycling reason as the picture.
			holder.detailView.setVisibility(View.GONE);

		}

		return convertView;
	}

	/**
	 * Stores the reference itself, so later changes to the caller's list appear after
	 * notifyDataSetChanged.
	 */
	public void setDatas(List<SystemInfoItemEntity> datas) {
		this.datas = datas;
	}
}
