/*
 * Reports the topic entry stored in the image's tag through onTopicClick when a listener is set;
 * bindHolder sets that tag to the section's first entry.
 */
package com.nortanex.loveman.act.home;

import android.view.View;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class TopicImageClickListener implements View.OnClickListener {
    final TopicGridViewHolder holder;

    TopicImageClickListener(TopicGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BannerItemEntity item = (BannerItemEntity) v.getTag();
        if (holder.adapter.actionListener != null) {
            holder.adapter.actionListener.onTopicClick(item);
        }
    }
}
