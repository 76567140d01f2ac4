/*
 * Passes playback service events to MusicPlayActivity's progressHandler as message codes. Code 1
 * means a playback update, 2 and 3 mean download start and finish, and 4 means playback stopped.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.service.PlaybackListener;

class MusicPlaybackListener implements PlaybackListener {

	final MusicPlayActivity activity;
	
	MusicPlaybackListener(MusicPlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPlaybackUpdated() {
		activity.progressHandler.sendEmptyMessage(1);
	}

	@Override
	public void onDownloadStarted() {
		activity.progressHandler
				.sendEmptyMessage(2);
	}

	@Override
	public void onPlaybackStopped() {
		// MusicPlayHandler's switch has no case for code 4.
		activity.progressHandler.sendEmptyMessage(4);
	}

	@Override
	public void onDownloadFinished() {
		activity.progressHandler
				.sendEmptyMessage(3);
	}
}
