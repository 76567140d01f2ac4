/*
 * Caches the views of one comment or post list row. It looks each one up once from the inflated
 * item view so the adapter can fill them without repeated searches. The three photo slots are
 * gathered into an ordered list so callers can fill or hide them by index.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Fields are package-private so the adapter can set text and images directly, except the three
 * photo views, which are reached only through photoViews.
 */
class CommentViewHolder {

    final ForumPostAdapter adapter;

    @ViewInject(id = R.id.cur_user_item_user_name)
    TextView nameView;
    @ViewInject(id = R.id.cur_user_item_comment_time)
    TextView timeView;
    @ViewInject(id = R.id.cur_user_item_comment_content)
    TextView contentView;
    @ViewInject(id = R.id.cur_user_item_iv_add1)
    private ImageView photoView1;
    @ViewInject(id = R.id.cur_user_item_iv_add2)
    private ImageView photoView2;
    @ViewInject(id = R.id.cur_user_item_iv_add3)
    private ImageView photoView3;
    @ViewInject(id = R.id.cur_user_item_head_icon)
    ImageView avatarView;
    @ViewInject(id = R.id.cur_user_item_love_num)
    TextView likeView;
    @ViewInject(id = R.id.cur_user_item_mes_num)
    TextView replyCountView;
    @ViewInject(id = R.id.cur_user_item_is_top)
    TextView statusView;
    @ViewInject(id = R.id.cur_user_item_title)
    TextView titleView;

    /**
     * Holds the photo views in a fixed order, so index 0 is the first slot and index 2 the last,
     * and its size is always three.
     */
    List<ImageView> photoViews;

    /**
     * Each field is filled here with findViewById using the same ids as the annotations, so the
     * holder works without an injection pass. Any id missing from itemView leaves that field null,
     * which then fails only when the adapter uses it.
     */
    public CommentViewHolder(final ForumPostAdapter adapt, View itemView) {
        this.adapter = adapt;
        nameView = (TextView) itemView.findViewById(R.id.cur_user_item_user_name);
        timeView = (TextView) itemView.findViewById(R.id.cur_user_item_comment_time);
        contentView = (TextView) itemView.findViewById(R.id.cur_user_item_comment_content);
        photoView1 = (ImageView) itemView.findViewById(R.id.cur_user_item_iv_add1);
        photoView2 = (ImageView) itemView.findViewById(R.id.cur_user_item_iv_add2);
        photoView3 = (ImageView) itemView.findViewById(R.id.cur_user_item_iv_add3);
        avatarView = (ImageView) itemView.findViewById(R.id.cur_user_item_head_icon);
        likeView = (TextView) itemView.findViewById(R.id.cur_user_item_love_num);
        replyCountView = (TextView) itemView.findViewById(R.id.cur_user_item_mes_num);
        statusView = (TextView) itemView.findViewById(R.id.cur_user_item_is_top);
        titleView = (TextView) itemView.findViewById(R.id.cur_user_item_title);

        // The list is built after the lookups, so it holds the found views, or nulls for missing
        // ids, never unset fields.
        photoViews = new ArrayList<ImageView>();
        photoViews.add(photoView1);
        photoViews.add(photoView2);
        photoViews.add(photoView3);

    }

}
