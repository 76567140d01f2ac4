/*
 * Names the player actions and turns a stored preference string into one, falling back to the
 * given default when the key is absent or holds no matching name.
 */
package com.nortanex.loveman.act.song;

import android.content.SharedPreferences;

/**
 * 播放器动作类型,可从配置中读取
 */
public enum PlayerAction {
	Nothing, Library, PlayPause, NextSong, PreviousSong, NextAlbum, PreviousAlbum, Repeat, Shuffle, EnqueueAlbum, EnqueueArtist, EnqueueGenre, ClearQueue, ToggleControls;

	public static PlayerAction fromPreferences(SharedPreferences pref, String key, PlayerAction def) {
		PlayerAction action = def;
		
		// Enum.valueOf throws for a name that matches no constant, so the catch keeps def instead.
		try {
			final String valueStr = pref.getString(key, null);
			if (null != valueStr)
				action = Enum.valueOf(PlayerAction.class, valueStr);
		} catch (Exception ignored) {
		}
		
		return action;
	}
	
}
