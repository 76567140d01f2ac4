/*
 * Supplies brand filter buttons to a list view from an array of brands and highlights the one
 * whose id matches the selected brand. Each button stores its row position as its tag. A shared
 * click listener reads that tag back and calls the registered item-click listener. Changing the
 * selection does not refresh the views by itself, so callers must notify after setSelectedBrand.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;

public class BrandAdapter extends BaseAdapter {
    private BrandInfo[] brands = null;
    private BrandInfo selectedBrand = null;
    AdapterView.OnItemClickListener onItemClickListener = null;

    /**
     * One listener instance serves every row and identifies the row by the Integer tag that
     * getView puts on the button.
     */
    private View.OnClickListener rowClickListener = new BrandClickListener(this);

    public BrandInfo getBrand(final int position) {
        return brands != null ? brands[position] : null;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedBrand(BrandInfo selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    public void setBrands(BrandInfo[] brands) {
        this.brands = brands;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands != null ? brands.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public long getItemId(int position) {
        return brands != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,
                    null);
            holder = new BrandViewHolder(this, convertView);
            convertView.setTag(holder);

            // The click listener is attached only when the view is first inflated; recycled views
            // keep the one they already have.
            holder.button.setOnClickListener(rowClickListener);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }

        BrandInfo brand = getBrand(position);
        holder.button.setText(brand.getBrandZh());
        if (null == selectedBrand) {
            holder.button.setSelected(false);
        } else {
            // Matching is by brand id rather than object identity, so a selected brand taken from
            // another array still highlights its row.
            holder.button.setSelected(selectedBrand.getBrandId().equals(brand.getBrandId()));
        }

        // Rewritten on every bind so that a recycled button reports the position it now shows when
        // clicked.
        holder.button.setTag(position);

        return convertView;
    }

}
