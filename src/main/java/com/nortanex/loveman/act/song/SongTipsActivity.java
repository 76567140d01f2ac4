/*
 * Shows the song tips layout and hands clicks on its action image to a SongTipsClickListener that
 * receives this activity.
 */
package com.nortanex.loveman.act.song;

import android.os.Bundle;
import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class SongTipsActivity extends BaseActivity {

	@ViewInject(id = R.id.action_image)
	private View actionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_tips_page);
		// actionView is filled by the ViewInject annotation, so it can be used only after
		// setContentView has inflated the layout.
		actionView.setOnClickListener(new SongTipsClickListener(this));
	}

}
