/*
 * Completes the album path for a user who is not logged in. Once user info arrives it hides
 * loading, stores the info in UserSession and opens SongAlbumActivity; on failure it hides loading
 * and shows the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class UserInfoCallback implements NetworkListener {
	final MainMallFragment fragment;

	UserInfoCallback(MainMallFragment fragment) {
		this.fragment = fragment;
	}

	public void onUserInfoLoaded(UserInfoEntity result) {
		fragment.hideLoading();
		// The info is stored before the activity is started, so UserSession already holds it when
		// SongAlbumActivity is launched.
		UserSession.setUserInfo(result);
		Intent intent =  new Intent(fragment.getActivity(), SongAlbumActivity.class);
		fragment.startActivity(intent);
	}


	@Override
	public void onFailed(int errorCode, HttpException exception,
			String message) {
		// On failure the album screen is not opened, and only the message is shown.
		fragment.hideLoading();
		fragment.showToast(message);
	}

	@Override
	public void onSuccess(Object dataHolder) {
		// The cast matches the UserInfoRequest that openBannerTarget sends for activity type 11
		// when no user is logged in.
		UserInfoEntity userInfo = (UserInfoEntity) dataHolder;
		onUserInfoLoaded(userInfo);
	}
}
