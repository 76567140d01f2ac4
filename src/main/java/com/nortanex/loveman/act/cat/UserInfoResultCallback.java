/*
 * Handles the user info request. On success it hides loading, stores the result in UserSession and
 * then opens SongAlbumActivity. On failure it hides loading and shows the message as a toast.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class UserInfoResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;
	
	UserInfoResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onUserInfoLoaded(UserInfoEntity result) {
		fragment.hideLoading();
		
		UserSession.setUserInfo(result);
		
		Intent intent = new Intent(fragment.getActivity(), SongAlbumActivity.class);
		fragment.startActivity(intent);
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		onUserInfoLoaded((UserInfoEntity)obj);
	}
	
}
