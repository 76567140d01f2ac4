/*
 * Opens the song list for a tapped album. The album at the clicked position is serialized to JSON
 * and sent, along with the activity's current mode, to SongListActivity.
 */
package com.nortanex.loveman.act.song;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.json.JsonUtils;

/**
 * 每一项的点击事件处理--跳转到单个专辑中去
 */
class AlbumClickListener implements OnItemClickListener {
    final SongAlbumActivity activity;

    AlbumClickListener(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View my, int position) {
        Intent intent = new Intent(activity, SongListActivity.class);
        // position indexes activity.albumList, so it must match the list that AlbumListCallback
        // last filled.
        intent.putExtra("ALBUM_ENTITY", JsonUtils.toJson(activity.albumList.get(position)));
        intent.putExtra("MODE", activity.mode);
        activity.startActivity(intent);
    }
}
