/*
 * Supplies the rows of a post's comment list from the list passed to setComments. Each row shows
 * the commenter's avatar and nickname, an optional replied-to nickname, a tag when the commenter
 * wrote the post, a floor label, the content and a relative time. Each row's reply button carries
 * its row index as a tag. One shared ForumCommentClickListener turns that index back into a
 * comment and reports the commenter to the OnCommentUserClickListener given to
 * setCommentUserListener. The list is held by reference, so after changing it the caller must
 * notify the adapter.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumnCommentItemEntity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 回复列表适配器
 *
 */
public class ForumCommentAdapter extends BaseAdapter {
    private List<ForumnCommentItemEntity> comments = null;
    /**
     * Package-private so ForumCommentClickListener can read it; while null, reply taps do nothing.
     */
    OnCommentUserClickListener commentUserListener = null;
    /**
     * Used only to decide whether a commenter is the post's author; while null, no row shows the
     * author tag.
     */
    private ForumPostItemEntity post = null;
    /**
     * One instance serves every row and tells rows apart by the Integer tag that getView writes.
     */
    private View.OnClickListener replyClickListener = new ForumCommentClickListener(this);

    /**
     * 根据索引获取列表项
     */
    public ForumnCommentItemEntity getCommentAt(int position) {
        if (this.comments != null) {
            // An index outside the list throws; null comes back only when no list has been set.
            return this.comments.get(position);
        } else {
            return null;
        }
    }

    /**
     * 设置监听器
     */
    public void setCommentUserListener(OnCommentUserClickListener listener) {
        this.commentUserListener = listener;
    }

    /**
     * 设置帖子数据
     */
    public void setPost(ForumPostItemEntity post) {
        this.post = post;
    }

    /**
     * 设置评论列表
     */
    public void setComments(List<ForumnCommentItemEntity> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        if (this.comments != null) {
            return this.comments.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return getCommentAt(position);
    }

    @Override
    public long getItemId(int position) {
        if (this.comments != null) {
            // The position doubles as the id, so a comment's id changes whenever items before it
            // are added or removed.
            return position;
        } else {
            return 0L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumCommentViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the row root's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment, null);
            holder = new ForumCommentViewHolder(this);
            // The holder's fields are used right after this call, so it must bind every ViewInject
            // field to a view inside convertView.
            FinalActivity.initInjectedView(holder, convertView);
            convertView.setTag(holder);
            // The listener is attached once per inflated view and stays on recycled views; only
            // the button's tag changes per bind.
            holder.replyButton.setOnClickListener(this.replyClickListener);
        } else {
            holder = (ForumCommentViewHolder) convertView.getTag();
        }
        ForumnCommentItemEntity entity = getCommentAt(position);
        if (entity.getCommentUserInfo() != null) {
            ImageUtils.displayImageByType(
                    entity.getCommentUserInfo().getHeadSmallUrl(), holder.avatarView, entity.getCommentUserInfo()
                            .getUserSex());
            holder.nicknameView.setText(entity.getCommentUserInfo().getNickname());
        } else {
            // Blanking avatar and nickname when commenter info is missing keeps a recycled row
            // from showing the previous commenter.
            ImageUtils.displayDefaultImage(null, holder.avatarView);
            holder.nicknameView.setText("");
        }

        if (entity.getReplyUserInfo() != null) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.replyNicknameView.setText(entity.getReplyUserInfo().getNickname());
        } else {
            // Visibility is reset on every bind because a recycled row may still show an earlier
            // reply line.
            holder.replyLayout.setVisibility(View.GONE);
        }

        // 评论者是楼主时显示标记
        if (this.post != null && entity.getCommentUserInfo() != null
                && entity.getCommentUserInfo().getUserInfoId().equals(this.post.getUserId())) {
            // Reached only when a post is set, commenter info exists and its userInfoId equals the
            // post's userId; a null userInfoId would throw on equals.
            holder.selfTagView.setVisibility(View.VISIBLE);
        } else {
            holder.selfTagView.setVisibility(View.GONE);
        }

        // Floor labels: position 0 reads 沙发, position 1 reads 板凳, and later rows use position + 1,
        // so position 2 shows 3楼.
        if (position == 0) {
            holder.floorView.setText("沙发");
        } else if (1 == position) {
            holder.floorView.setText("板凳");
        } else {
            holder.floorView.setText((position + 1) + "楼");
        }

        holder.contentView.setText(entity.getContent());
        holder.timeView.setText(FormatUtils.formatRelativeTime(entity.getCreateTime()));
        // The int is boxed to an Integer, which ForumCommentClickListener casts back to find the
        // comment.
        holder.replyButton.setTag(position);
        // Only the last row hides its divider; with 5 comments that is position 4.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
