/*
 * Handles a user info reply for the goods list screen and hides the loading indicator in both
 * outcomes. On success it stores the returned user info in the session and then opens the song
 * album screen. On failure it shows the server message as a toast.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;

import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class UserInfoCallback implements NetworkListener {
  final GoodsListActivity activity; 
  
  UserInfoCallback(GoodsListActivity activity) {
    this.activity = activity;  
  }

  public void handleUserInfo(UserInfoEntity result) {
      activity.hideLoading();

      UserSession.setUserInfo(result);
      Intent intent = new Intent(activity, SongAlbumActivity.class);
      activity.startActivity(intent);
  }

  @Override
  public void onFailed(int code, HttpException exa, String message) {
      activity.hideLoading();
      activity.showToast(message);
  }

  @Override
  public void onSuccess(Object ret) {
     handleUserInfo((UserInfoEntity) ret);
  }
}
