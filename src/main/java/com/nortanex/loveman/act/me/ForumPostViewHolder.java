package com.nortanex.loveman.act.me;

import android.widget.TextView;

import net.tsz.afinal.annotation.view.ViewInject;

class ForumPostViewHolder {
    final ForumPostAdapter adapter;
    @ViewInject(id = 2131362407)
    TextView newView;
    @ViewInject(id = 2131362404)
    TextView titleView;
    @ViewInject(id = 2131362406)
    TextView statusView;
    @ViewInject(id = 2131362405)
    TextView timeView;

    ForumPostViewHolder(ForumPostAdapter adapter) {
        this.adapter = adapter;
    }
}
