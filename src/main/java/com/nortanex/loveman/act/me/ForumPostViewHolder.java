/*
 * Holds the four TextViews of one post row. ForumPostAdapter fills them through
 * FinalActivity.initInjectedView from the ViewInject ids, then keeps the holder in the row's tag.
 */
package com.nortanex.loveman.act.me;

import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class ForumPostViewHolder {
    final ForumPostAdapter adapter;
    @ViewInject(id = R.id.txt_mypost_new)
    TextView newView;
    @ViewInject(id = R.id.txt_mypost_title)
    TextView titleView;
    @ViewInject(id = R.id.txt_mypost_status)
    TextView statusView;
    @ViewInject(id = R.id.txt_mypost_time)
    TextView timeView;

    ForumPostViewHolder(ForumPostAdapter adapter) {
        this.adapter = adapter;
    }
}
