/*
 * Receives the album list response for SongAlbumActivity. On success it replaces the activity's
 * albumList with the returned items and refreshes the adapter. On failure it only stops the
 * loading indicator and shows the server message, so the previous list stays in place.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.song.entity.AlbumDataEntity;
import com.nortanex.loveman.act.song.entity.AlbumItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 列表加载回调
 */
class AlbumListCallback implements NetworkListener<AlbumDataEntity> {
    final SongAlbumActivity activity;

    AlbumListCallback(SongAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * 解析专辑列表结果
     */
    public void handleAlbumData(AlbumDataEntity result) {

        activity.hideLoading();

        // Clearing first means a null result or a null dataList leaves an empty list rather than
        // stale albums.
        activity.albumList.clear();
        if (result != null && result.getDataList() != null) {
            for (AlbumItemEntity item : result.getDataList()) {
                activity.albumList.add(item);
            }
        }
        activity.albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(AlbumDataEntity obj) {
        handleAlbumData(obj);
    }

    @Override
    public void onFailed(int errorNo, HttpException exception, String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }
}
