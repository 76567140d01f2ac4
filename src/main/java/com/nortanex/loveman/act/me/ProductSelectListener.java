/*
 * Receives taps from ProductInfoAdapter rows: a position for row taps and a product for thumbnail
 * taps.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public interface ProductSelectListener {
    void onSelectPosition(int i);

    void onSelectProduct(ProductInfoItemEntity productInfoItemEntity);
}
