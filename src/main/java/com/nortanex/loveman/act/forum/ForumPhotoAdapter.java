/*
 * Supplies one image row per photo of a post, each sized to that photo's own aspect ratio before
 * its image is loaded. The list passed to setPhotos is kept by reference, and a null list yields
 * zero rows.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 帖子图片列表数据适配器
 *
 */
public class ForumPhotoAdapter extends BaseAdapter {
    private List<PhotoItemEntity> photos = null;

    /**
     * 根据索引获取图片
     */
    public PhotoItemEntity getPhoto(int position) {
        if (this.photos != null) {
            return this.photos.get(position);
        } else {
            return null;
        }
    }

    public void setPhotos(List<PhotoItemEntity> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        if (this.photos != null) {
            return this.photos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id tracks a slot rather than a particular photo.
        if (this.photos != null) {
            return position;
        }
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumPhotoViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_photo, null);
            holder = new ForumPhotoViewHolder(this);
            FinalActivity.initInjectedView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ForumPhotoViewHolder) convertView.getTag();
        }

        // The scale below is height over width, and adding 0.0F makes the division floating-point:
        // height 400 and width 600 give about 0.667, and a width of 0 gives Infinity or NaN rather
        // than an exception.
        PhotoItemEntity entity = getPhoto(position);
        // 按图片宽高比显示
        holder.photoView.setScaleFactor(entity.getH() / (0.0F + entity.getW()));
        ImageUtils.displayDefaultImage(entity.getUrl(), holder.photoView);
        return convertView;
    }
}
