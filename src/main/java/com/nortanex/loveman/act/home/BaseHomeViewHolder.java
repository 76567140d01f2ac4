/*
 * Common base for every home list row holder, keeping a reference to the owning adapter; spacer
 * rows use it directly.
 */
package com.nortanex.loveman.act.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseHomeViewHolder extends RecyclerView.ViewHolder {
    final HomeBannerAdapter adapter;

    public BaseHomeViewHolder(HomeBannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
