/*
 * A click on any view it is attached to finishes SongTipsActivity.
 */
package com.nortanex.loveman.act.song;

import android.view.View;

/**
 * 关闭歌曲提示页
 */
class SongTipsClickListener implements View.OnClickListener {
	final SongTipsActivity activity;

	SongTipsClickListener(SongTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
