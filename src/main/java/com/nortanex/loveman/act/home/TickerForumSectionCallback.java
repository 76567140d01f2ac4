/*
 * Opens the forum post list for a section loaded after a ticker click. The section is sent as JSON
 * under SECTION_ENTITY. Failure hides the loading indicator and shows the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostListActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class TickerForumSectionCallback implements NetworkListener {
	final MainMallFragment fragment;
	
	TickerForumSectionCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	public void openForumSection(ForumSectionItemEntity entity){
		fragment.hideLoading();
        Intent intent = new Intent(fragment.getActivity(), ForumPostListActivity.class);
        // The activity has to parse the section back from the JSON string stored under this key.
        intent.putExtra("SECTION_ENTITY", JsonUtils.toJson(entity));
        fragment.startActivity(intent);		
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {	
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object object) {
		// The cast expects a ForumSectionItemEntity.
		openForumSection((ForumSectionItemEntity) object);
	
	}

}
