/*
 * Binds an array of products to list rows that show an image, a title and a price. Each row's
 * holder remembers the position it shows. A single click listener on the row view reads that
 * holder back and calls the registered item-click listener with the position.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.ImageUtils;

public class ProductAdapter extends BaseAdapter {
    private ProductInfoItemEntity[] products = null;
    AdapterView.OnItemClickListener onItemClickListener = null;

    private View.OnClickListener rowClickListener = new ProductClickListener(this);

    public ProductInfoItemEntity getProduct(final int position) {
        return products != null ? products[position] : null;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Unlike the brand and category adapters, this setter does not notify, so the caller must call
     * notifyDataSetChanged.
     */
    public void setProducts(ProductInfoItemEntity[] products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products != null ? products.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        return products != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.goods_list_item, null);
            holder = new ProductViewHolder(this, convertView);
            convertView.setTag(holder);
            // Set only on freshly inflated views; recycled views already carry it.
            convertView.setOnClickListener(rowClickListener);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        ProductInfoItemEntity product = getProduct(position);
        // Prices are stored in hundredths, so a getRealPrice of 1999 is shown as 19.99 after the
        // currency sign.
        holder.priceText.setText(String.format("\uffe5%.2f", product.getRealPrice() / 100.0));
        holder.titleText.setText(product.getProductBaseTitle());
        // Updated on each bind so that a recycled row reports its current position when tapped.
        holder.position = position;

        ImageUtils.displayListImage(product.getProductBaseInfoUrl(), holder.imageView);

        return convertView;
    }
}
