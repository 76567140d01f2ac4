/*
 * Stores the loaded user info in UserSession and then opens SongAlbumActivity. On failure it hides
 * the loading indicator and shows the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class TickerUserInfoCallback implements NetworkListener {
	final MainMallFragment fragment;
	
	TickerUserInfoCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	public void handleUserInfo(UserInfoEntity entity){
		fragment.hideLoading();
        // The session is updated before the activity starts, so the new screen can read the user
        // from UserSession rather than from intent extras.
        UserSession.setUserInfo(entity);
        Intent intent = new Intent(fragment.getActivity(), SongAlbumActivity.class);       
        fragment.startActivity(intent);		
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
		
	}

	@Override
	public void onSuccess(Object object) {
		// The cast expects a UserInfoEntity.
		handleUserInfo((UserInfoEntity) object);
		
	}

}
