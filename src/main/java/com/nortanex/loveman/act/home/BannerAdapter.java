/*
 * List adapter over an array of banner items that never shows the first element. getCount, getItem
 * and getView shift every list position to array index position + 1, while getItemAt takes raw
 * array indices. Rows are recycled, and each row's BannerViewHolder is stored as the view's tag.
 */
package com.nortanex.loveman.act.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.util.ImageUtils;

public class BannerAdapter extends BaseAdapter {
    private BannerItemEntity[] items = null;

    /**
     * Takes a raw array index with no shift, and returns null only when no array has been set.
     */
    public BannerItemEntity getItemAt(int position) {
        return items != null ? items[position] : null;
    }
    
    /**
     * Setting a new array redraws the list at once.
     */
    public void setItems(BannerItemEntity[] items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    public BannerItemEntity[] getItems() {
        return items;
    }

    /**
     * For example, 5 items give 4 rows, which show array indices 1 to 4.
     */
    @Override
    public int getCount() {
        // the first item is not listed; getView offsets positions by one
        return items != null ? items.length - 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        // the same one-position shift as getView
        return getItemAt(position + 1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list position, not the shifted array index.
        return items != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;
        View view = convertView;
        // Row 0 shows array element 1, row 1 shows element 2, and so on.
        int activatedPosition = position + 1;
        
        // A row is inflated only when no recycled view is offered. Its holder binds the child
        // views once and is read back from the tag on reuse.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, null);
            holder = new BannerViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (BannerViewHolder) view.getTag();
        }        
        
        BannerItemEntity item = getItemAt(activatedPosition);
        // A missing title hides the view instead of leaving it alone, because a recycled row would
        // otherwise still show the previous item's text.
        if (item.getBaseTopicActivityTitle() != null) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.getBaseTopicActivityTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        
        if (item.getBaseTopicActivitySubtitle() != null) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.getBaseTopicActivitySubtitle());
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        
        // The image is loaded for every bind, so a recycled row gets the current item's picture.
        ImageUtils.displayListThumbnail(item.getBaseTopicActivityImgUrl(), holder.image);
        
        return view;
    }

}
