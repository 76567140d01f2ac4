/*
 * Network callback for MainForumFragment that opens the song album screen. On success it stores
 * the returned user in UserSession and starts SongAlbumActivity. On failure it hides loading and
 * toasts the error.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class AlbumAccessListener implements NetworkListener {
	final MainForumFragment forumFragment;
	
	AlbumAccessListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	public void openAlbum(UserInfoEntity user) {
		forumFragment.hideLoading();
		// No extra is put on the intent, so the user reaches the album screen only through
		// UserSession, which is set before startActivity.
		UserSession.setUserInfo(user);
		Intent intent = new Intent(forumFragment.getActivity(), SongAlbumActivity.class);
		forumFragment.startActivity(intent);
	}

	@Override
	public void onFailed(int status, HttpException httpException, String errorMsg) {
		forumFragment.hideLoading();
		forumFragment.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
		openAlbum((UserInfoEntity)data);
	}

}
