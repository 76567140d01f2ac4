/*
 * Maps a tap in a topic grid to onTopicClick, shifting the grid position by one before the lookup.
 * Entry 0 of the section's list is the one bound to the large topic image.
 */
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
        if (holder.adapter.actionListener != null) {
            holder.adapter.actionListener
                    .onTopicClick(holder.topicAdapter.getItemAt(position + 1));
        }
    }
}
