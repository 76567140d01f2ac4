/*
 * Tracks the cover flow's scrolling for SongListActivity. The album cover is hidden while
 * scrolling and shown again when the flow settles, and the settled song's name and introduction go
 * into the activity's price and count text views.
 */
package com.nortanex.loveman.act.song;

import android.view.View;

import com.nortanex.loveman.act.song.entity.SongItemEntity;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

class CoverFlowListener implements FeatureCoverFlow.OnScrollPositionListener {
	final SongListActivity activity;

	CoverFlowListener(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolling() {
		activity.albumCover.setVisibility(View.GONE);
	}

	@Override
	public void onScrolledToPosition(int position) {
		activity.albumCover.setVisibility(View.VISIBLE);
		// Wraps the position by the list size, so position 7 with 5 songs shows song 2; songList
		// must hold at least one song here, as modulo by zero throws ArithmeticException.
		position = position % activity.songList.size();
		SongItemEntity song = activity.songList.get(position);
		activity.albumPriceText.setText(song.getSongName());
		activity.songCountText.setText(song.getSongIntroduction());
	}
}
