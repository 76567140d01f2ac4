/*
 * Builds the filler cell that pads an odd product count, reusing the product cell layout with all
 * four of its child views hidden.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class EmptyProductViewHolder extends BaseHomeViewHolder {
    final HomeBannerAdapter adapter;
    @ViewInject(id = R.id.nameText)
    private TextView nameText;
    @ViewInject(id = R.id.coverImage)
    private ImageView coverImage;
    @ViewInject(id = R.id.salesText)
    private TextView salesText;
    @ViewInject(id = R.id.priceText)
    private TextView priceText;

    public EmptyProductViewHolder(HomeBannerAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        FinalActivity.initInjectedView(this, view);
        // INVISIBLE rather than GONE keeps each child's space, so the filler stays the same size
        // as a real product cell built from the same layout.
        nameText.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.INVISIBLE);
        salesText.setVisibility(View.INVISIBLE);
        priceText.setVisibility(View.INVISIBLE);
    }
}
