/*
 * Opens the forum post detail screen once a post has been loaded. Both outcomes first hide the
 * fragment's loading indicator. Success serializes the post to JSON and passes it under the key
 * POST_ENTITY, and failure shows the error message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumPostCallback implements NetworkListener {
	final MainMallFragment fragment;
	
	ForumPostCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	public void openForumPost(ForumPostItemEntity entity){
	  fragment.hideLoading();
      Intent intent = new Intent(fragment.getActivity(), ForumPostDetailActivity.class);
      // The post travels as a JSON string, so the detail activity has to parse it back with the
      // same key.
      String postJson = JsonUtils.toJson(entity);

      intent.putExtra("POST_ENTITY", postJson);
      fragment.startActivity(intent);	
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
		
	}

	@Override
	public void onSuccess(Object object) {		
		// The cast expects a ForumPostItemEntity; any other object throws ClassCastException.
		openForumPost((ForumPostItemEntity) object);
	}
	
	
}
