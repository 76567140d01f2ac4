/*
 * Feeds a list of the user's forum posts to a ListView, one row per post with title, formatted
 * creation time, review status text and a marker for new posts. Rows are recycled: a holder is
 * created once per inflated view, and it keeps its injected TextViews in the view's tag.
 */
package com.nortanex.loveman.act.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.util.DateUtils;

import java.util.List;

public class ForumPostAdapter extends BaseAdapter {
    /**
     * Null until setPosts is called; until then the count is 0 and getPost returns null.
     */
    private List<ForumPostItemEntity> posts = null;

    public ForumPostItemEntity getPost(int i) {
        return this.posts != null ? this.posts.get(i) : null;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    public void setPosts(List<ForumPostItemEntity> items) {
        this.posts = items;
    }

    public int getCount() {
        return this.posts != null ? this.posts.size() : 0;
    }

    public Object getItem(int i) {
        return getPost(i);
    }

    public long getItemId(int i) {
        // The row index serves as the item id.
        return this.posts != null ? (long) i : 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ForumPostViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_post, null);
            viewHolder = new ForumPostViewHolder(this);
            FinalActivity.initInjectedView(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ForumPostViewHolder) view.getTag();
        }
        ForumPostItemEntity item = getPost(i);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.timeView.setText(DateUtils.formatDate(item.getCreateTime()));
        String str = null;
        // Review status of the post: 0 pending, 1 approved, 2 rejected
        switch (item.getStatus()) {
            case 0:
                str = "待审核";
                break;
            case 1:
                // Approved posts show no status text; any status outside 0 to 2 leaves str null.
                str = "";
                break;
            case 2:
                str = "审核未通过";
                break;
        }
        viewHolder.statusView.setText(str);
        if (item.isNew()) {
            viewHolder.newView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newView.setVisibility(View.GONE);
        }
        return view;
    }
}
