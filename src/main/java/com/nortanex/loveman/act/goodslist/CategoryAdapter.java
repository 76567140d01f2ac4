/*
 * Supplies category filter buttons to a list view from a list of category entities and marks as
 * selected the one whose category id equals the selected category's. Each button carries its row
 * position as a tag. The shared click listener turns that tag into a call on the registered
 * item-click listener. setSelectedCategory only stores the value, so a notifyDataSetChanged call
 * is needed before the buttons show it.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private List<CatItemEntity> categories = null;
    private CatItemEntity selectedCategory = null;
    AdapterView.OnItemClickListener onItemClickListener = null;

    /**
     * One listener instance serves every row and finds the row through the Integer tag that
     * getView sets on the button.
     */
    private View.OnClickListener rowClickListener = new CategoryClickListener(this);

    public CatItemEntity getCategory(final int position) {
        return categories != null ? categories.get(position) : null;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedCategory(CatItemEntity selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after the next notify.
     */
    public void setCategories(List<CatItemEntity> categories) {
        this.categories = categories;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return categories != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,
                    null);
            holder = new CategoryViewHolder(this, convertView);
            convertView.setTag(holder);

            // Set once per inflated view; recycled views reuse the listener already attached.
            holder.button.setOnClickListener(rowClickListener);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        CatItemEntity category = getCategory(position);
        holder.button.setText(category.getCategoryInfoName());
        if (null == selectedCategory) {
            holder.button.setSelected(false);
        } else {
            // Comparison is by category id, so an equal id held by a different entity object still
            // counts as selected.
            holder.button.setSelected(selectedCategory.getCategoryInfoId().equals(
                    category.getCategoryInfoId()));
        }

        // Refreshed on each bind so that a recycled button reports the row it now shows.
        holder.button.setTag(position);

        return convertView;
    }

}
