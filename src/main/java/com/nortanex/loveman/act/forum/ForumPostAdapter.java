/*
 * Supplies the rows of a forum post list set through setPosts. Each row shows two flag views
 * driven by the recommend and best flags, the title and content, up to three thumbnails, the
 * author's avatar and nickname, the relative creation time and the comment count. Views are cached
 * in a CommentViewHolder built from the inflated row and kept in its tag, so recycled rows are
 * rebound in place. Every view is set on each bind, so nothing from a previous post carries over.
 */
package com.nortanex.loveman.act.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 帖子列表适配器
 *
 */
public class ForumPostAdapter extends BaseAdapter {
    private List<ForumPostItemEntity> posts = null;

    public ForumPostItemEntity getPost(int position) {
        if (this.posts != null) {
            return this.posts.get(position);
        }
        return null;
    }

    /**
     * 设置论坛帖子列表
     */
    public void setPosts(List<ForumPostItemEntity> posts) {
        this.posts = posts;
    }

    @Override
    public int getCount() {
        if (this.posts != null) {
            return this.posts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the post.
        if (this.posts != null) {
            return position;
        }
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_post, null);
            holder = new CommentViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        ForumPostItemEntity entity = getPost(position);
        // nameView follows the recommend flag and titleView the best flag; both are set either way
        // because rows are recycled.
        if (entity.getIsRecommand()) {
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        if (entity.getIsBest()) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // Here timeView receives the title; further down, likeView gets the nickname,
        // replyCountView the relative creation time and statusView the comment count.
        holder.timeView.setText(entity.getTitle());
        holder.contentView.setText(entity.getContent());

        if (entity.getPics() != null && entity.getPics().length > 0) {
            // 最多显示3张图片，其余位置隐藏
            int max = entity.getPics().length > 3 ? 3 : entity.getPics().length;
            // Assumes holder.photoViews holds at least three views; two pictures fill slots 0 and
            // 1, and five pictures fill slots 0 to 2.
            for (int i = 0; i < max; i++) {
                ImageView photoView = holder.photoViews.get(i);
                PhotoItemEntity item = entity.getPics()[i];
                photoView.setVisibility(View.VISIBLE);
                ImageUtils.displayListThumbnail(item.getUrl(), photoView);
            }

            // Unused slots become INVISIBLE, so they keep their layout space while showing
            // nothing.
            for (int i = max; i < holder.photoViews.size(); i++) {
                ImageView photoView = holder.photoViews.get(i);
                photoView.setVisibility(View.INVISIBLE);
            }

        } else {
            // With no pictures every slot is GONE, so the slots take no space at all.
            for (int i = 0; i < holder.photoViews.size(); i++) {
                ImageView photoView = holder.photoViews.get(i);
                photoView.setVisibility(View.GONE);
            }
        }

        ImageUtils.displayThumbnail(entity.getAvatarUrl(), holder.avatarView);
        holder.likeView.setText(entity.getNickName());
        holder.replyCountView.setText(FormatUtils.formatRelativeTime(entity.getCreateTime()));
        // Appending "" turns the count into text, because a number passed directly would select
        // setText(int), which looks up a string resource.
        holder.statusView.setText(entity.getCommentCount() + "");
        return convertView;
    }
}
