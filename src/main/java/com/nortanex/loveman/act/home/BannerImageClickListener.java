package com.nortanex.loveman.act.home;

import android.view.View;

class BannerImageClickListener implements View.OnClickListener {
    final HomeBannerAdapter adapter;

    BannerImageClickListener(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a BannerImageHolder. Its position is the last one passed
        // to updateView.
        BannerImageHolder imageHolder = (BannerImageHolder) v.getTag();
        if (adapter.actionListener != null) {
            adapter.actionListener.onBannerImageClick(imageHolder.position);
        }
    }
}
