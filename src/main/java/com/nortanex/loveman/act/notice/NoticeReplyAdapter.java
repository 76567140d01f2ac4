/*
 * Adapts a list of ReplyItemEntity rows for a ListView. It inflates view_notice_reply_item and
 * caches the injected views in a ViewHolder stored as the row's tag. Each row shows the sender's
 * avatar, picked by image URL and sex, plus the nickname and reply text, and a line naming what
 * was replied to.
 */
package com.nortanex.loveman.act.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.notice.entity.ReplyItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class NoticeReplyAdapter  extends BaseAdapter {

    /**
     * Holds the caller's list reference itself, so items the activity appends show up after
     * notifyDataSetChanged. While it is null the list shows no rows.
     */
    private List<ReplyItemEntity> datas = null;

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public ReplyItemEntity getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids carry no meaning here.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_notice_reply_item, null);
            holder = new ViewHolder();
            // Fills the holder's annotated fields from the freshly inflated row. Recycled rows
            // reuse the holder kept in the tag instead.
            FinalActivity.initInjectedView(holder, convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReplyItemEntity data = getItem(position);
        ImageUtils.displayImageByType(data.getHeadSmallUrl(), holder.avatarView, data.getUserSex());
        holder.titleView.setText(data.getNickName());
        holder.contentView.setText(data.getContent());
        // A replyType of 1 shows the title of the post that was replied to; any other value shows
        // the text of the comment that was replied to.
        if (1==data.getReplyType()) {
        holder.replyContentView.setText("回复我的帖子："+data.getPostTitle());
            
        } else {
        holder.replyContentView.setText("回复我的评论："+data.getReplyContent());
        }
        return convertView;
    }

    public void setDatas(List<ReplyItemEntity> datas) {
        this.datas = datas;
    }

    class ViewHolder {
      @ViewInject(id = R.id.view_notice_reply_item_avatar)
      ImageView avatarView;
      
      @ViewInject(id = R.id.view_notice_reply_item_name)
      TextView titleView;
      
      @ViewInject(id = R.id.view_notice_reply_item_content)
      TextView contentView;
      
      @ViewInject(id = R.id.view_notice_reply_item_title)
      TextView replyContentView;
    }
}
