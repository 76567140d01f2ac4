/*
 * Forwards playback service events to the activity's handler as empty messages, so UI work runs on
 * the handler's thread. Code 1 refreshes, 2 and 3 start and end buffering, and 4 reports a stop.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.service.PlaybackListener;

/**
 * 音乐播放状态监听
 */
class PlaybackStateListener implements PlaybackListener {
    final SongAlbumActivity activity;

    PlaybackStateListener(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackUpdated() {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onDownloadStarted() {
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onPlaybackStopped() {
        // SongAlbumHandler has no case for 4, so this message falls to its default branch.
        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onDownloadFinished() {
        activity.handler.sendEmptyMessage(3);
    }
}
