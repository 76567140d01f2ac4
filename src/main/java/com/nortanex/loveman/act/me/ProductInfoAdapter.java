/*
 * Lists the products of one order as rows with a thumbnail, title, SKU name, quantity and price.
 * Taps are reported to a ProductSelectListener: a tap on the row reports the adapter's position
 * field, and a tap on the thumbnail reports that row's product.
 */
package com.nortanex.loveman.act.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.ImageUtils;

public class ProductInfoAdapter extends BaseAdapter {
    /**
     * An outside index set through setPosition; row taps report this value, not the index of the
     * tapped row.
     */
    int position;
    ProductSelectListener listener = null;
    private ProductInfoItemEntity[] products = null;
    /**
     * One shared listener of each kind serves every row, so getView creates no listener per call.
     */
    private View.OnClickListener rowClickListener = new RowClickListener(this);
    private View.OnClickListener thumbClickListener = new ThumbClickListener(this);

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    public void setProducts(ProductInfoItemEntity[] items) {
        this.products = items;
    }

    public ProductInfoItemEntity getProduct(int i) {
        return this.products != null ? this.products[i] : null;
    }

    public int getCount() {
        return this.products != null ? this.products.length : 0;
    }

    public Object getItem(int i) {
        return getProduct(i);
    }

    public long getItemId(int i) {
        return this.products != null ? (long) i : 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductViewHolder ph;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_product, null);
            ph = new ProductViewHolder(this, view);
            // Listeners are attached only when a view is inflated, and recycled views keep them.
            ph.image.setOnClickListener(this.thumbClickListener);
            view.setTag(ph);
            view.setOnClickListener(this.rowClickListener);
        } else {
            ph = (ProductViewHolder) view.getTag();
        }
        ProductInfoItemEntity product = getProduct(i);
        // The thumbnail carries its row index for the click listener
        ph.image.setTag(Integer.valueOf(i));
        ImageUtils.displayListImage(product.getProductBaseInfoUrl(), ph.image);
        ph.title.setText(product.getProductBaseTitle());
        ph.skuName.setText(product.getSkuCombineName());
        // Quantity shows as X followed by the count, for example X2; the price line below turns
        // 1999 cents into ￥19.99 with two decimals.
        ph.quantity.setText("X" + product.getNum());
        // Price is given in cents
        ph.price.setText("￥" + String.format("%.2f", new Object[]{Double.valueOf(((double) product.getRealPrice()) / 100.0d)}));
        return view;
    }
}
