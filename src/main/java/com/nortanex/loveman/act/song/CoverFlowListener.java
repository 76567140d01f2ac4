package com.nortanex.loveman.act.song;

import android.view.View;

import com.nortanex.loveman.act.song.entity.SongItemEntity;

import it.moondroid.coverflow.components.ui.containers.e;

class CoverFlowListener implements e {
	final SongListActivity activity;

	CoverFlowListener(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.albumCover.setVisibility(View.GONE);
	}

	@Override
	public void a(int position) {
		activity.albumCover.setVisibility(View.VISIBLE);
		position = position % activity.songList.size();
		SongItemEntity song = activity.songList.get(position);
		activity.albumPriceText.setText(song.getSongName());
		activity.songCountText.setText(song.getSongIntroduction());
	}
}
