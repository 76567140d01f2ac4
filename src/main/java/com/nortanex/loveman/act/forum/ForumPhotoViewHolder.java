/*
 * Caches the single scalable image view of a photo row for ForumPhotoAdapter, bound by its view
 * id, along with the adapter that created it.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.R;
import com.nortanex.loveman.ui.view.FixImageView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 帖子图片列表
 *
 */
class ForumPhotoViewHolder {

    @ViewInject(id = R.id.photo)
    FixImageView photoView;
    final ForumPhotoAdapter adapter;

    ForumPhotoViewHolder(ForumPhotoAdapter adapter) {
        this.adapter = adapter;
    }

}
