/*
 * Holds one topic section row: a large image, a grid of topic entries and a title. The constructor
 * gives the grid its own BannerAdapter and routes image and grid taps to the home adapter's action
 * listener. bindHolder later supplies the items, the image and the title.
 */
package com.nortanex.loveman.act.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class TopicGridViewHolder extends BaseHomeViewHolder {
    final HomeBannerAdapter adapter;
    @ViewInject(id = R.id.topicImage)
    ImageView topicImage;
    @ViewInject(id = R.id.topicGrid)
    GridView topicGrid;
    @ViewInject(id = R.id.title)
    TextView titleView;
    BannerAdapter topicAdapter = null;

    public TopicGridViewHolder(HomeBannerAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        // Injection must come before the listener wiring below, which uses topicImage and
        // topicGrid.
        FinalActivity.initInjectedView(this, view);
        topicImage.setOnClickListener(new TopicImageClickListener(this));
        topicAdapter = new BannerAdapter();
        topicGrid.setAdapter(topicAdapter);
        topicGrid.setOnItemClickListener(new TopicGridItemClickListener(this));
    }
}
