/*
 * Handles taps on the song cover flow. The tapped position is wrapped into songList and that song
 * becomes the activity's currentSong. A charge flag of 0 opens the payment choice dialog; any
 * other value opens MusicPlayActivity with the album id, the song and the whole list as extras.
 */
package com.nortanex.loveman.act.song;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.ui.view.ChoiceDialog;
import com.nortanex.loveman.util.AppConfig;

class SongItemClickListener implements AdapterView.OnItemClickListener {
	final SongListActivity activity;

	SongItemClickListener(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Guards the modulo below; with no songs, a tap does nothing.
		if (activity.songList.size() == 0) {
			return;
		}
		// Wraps the position, so position 12 with 5 songs selects song 2.
		position = position % activity.songList.size();

		SongItemEntity song = activity
				.songList.get(position);
		activity.currentSong = song;

		if (song.getIsCharge() == 0) {
			ChoiceDialog cd = new ChoiceDialog(activity,
					new SongDialogListener(this));
			cd.setTitleText(AppConfig.getOptions());
			cd.show();
		} else {
			Intent intent = new Intent(activity,
					MusicPlayActivity.class);
			intent.putExtra("ALBUMID", activity.album.getAlbumId());
			// The song and the list travel as JSON strings, so MusicPlayActivity must parse the
			// same shapes.
			intent.putExtra("SONGENTITY", JsonUtils.toJson(song));
			intent.putExtra("SONGS", JsonUtils.toJson(activity.songList));
			activity.startActivity(intent);
		}
	}
}
