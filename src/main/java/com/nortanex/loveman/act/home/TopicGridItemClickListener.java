package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.AdapterView;

class TopicGridItemClickListener implements AdapterView.OnItemClickListener {
    final TopicGridViewHolder holder;

    TopicGridItemClickListener(TopicGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (holder.adapter3.actionListener != null) {
            holder.adapter3.actionListener
                    .onTopicClick(holder.topicAdapter.getItemAt(position + 1));
        }
    }
}
