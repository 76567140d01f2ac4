/*
 * Finds one cell's title and image views inside its container, stores the cell index as the
 * container's tag, and attaches the click handling that decodes that tag.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BannerCellHolder {
    final BannerSectionViewHolder section;
    ImageView imageView;
    TextView titleView;

    public BannerCellHolder(BannerSectionViewHolder section, int titleId,
                            int imageId, View view, int tag) {
        this.section = section;
        titleView = (TextView) view.findViewById(titleId);
        imageView = (ImageView) view.findViewById(imageId);
        view.setTag(tag);
        view.setOnClickListener(new BannerCellClickListener(this));
    }
}
