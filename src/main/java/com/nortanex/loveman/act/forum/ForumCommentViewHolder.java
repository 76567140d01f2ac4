/*
 * Caches the views of one comment row so ForumCommentAdapter can rebind a recycled row without
 * looking its views up again. Each field carries the id of the view it is bound to. The holder
 * also keeps the adapter that created it.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 评论列表Holder
 *
 */
class ForumCommentViewHolder {
    @ViewInject(id = R.id.avatar)
    ImageView avatarView;
    @ViewInject(id = R.id.reply_layout)
    View replyLayout;
    @ViewInject(id = R.id.floor)
    TextView floorView;
    @ViewInject(id = R.id.nickname)
    TextView nicknameView;
    final ForumCommentAdapter adapter;

    @ViewInject(id = R.id.content)
    TextView contentView;

    @ViewInject(id = R.id.divider)
    View divider;

    /**
     * Its tag is rewritten with the row index on every bind, and it shares one click listener
     * across rows.
     */
    @ViewInject(id = R.id.reply_button)
    View replyButton;

    @ViewInject(id = R.id.tag_self)
    TextView selfTagView;

    @ViewInject(id = R.id.time)
    TextView timeView;

    @ViewInject(id = R.id.reply_nickname)
    TextView replyNicknameView;

    ForumCommentViewHolder(ForumCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
