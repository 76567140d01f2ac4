/*
 * Holds the footer row and exposes its title and subtitle views, so bindHolder can show or
 * collapse them together with the row according to placeholderVisible.
 */
package com.nortanex.loveman.act.home;

import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class PlaceholderViewHolder extends BaseHomeViewHolder {
    final HomeBannerAdapter adapter;
    @ViewInject(id = R.id.placeholderTitle)
    View placeholderTitle;
    @ViewInject(id = R.id.placeholderSubtitle)
    View placeholderSubtitle;

    public PlaceholderViewHolder(HomeBannerAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        FinalActivity.initInjectedView(this, view);
    }
}
