/*
 * Opens the forum post detail screen for a post that arrives inside a product-list result. Both
 * outcomes first hide the loading indicator. Success sends the embedded post as JSON under
 * POST_ENTITY, the same key ForumPostCallback uses, and failure shows the error message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductPostCallback implements NetworkListener {
	final MainMallFragment fragment;
	
	ProductPostCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	public void openPostFromProductList(ProductListResultEntity entity){
		fragment.hideLoading();
        // Only the embedded post is used; the rest of the product-list result is ignored here.
        ForumPostItemEntity postEntity = entity.getPostEntity();                  
        Intent intent = new Intent(fragment.getActivity(), ForumPostDetailActivity.class);
        String postJson = JsonUtils.toJson(postEntity);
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
		// The cast expects a ProductListResultEntity.
		openPostFromProductList((ProductListResultEntity) object);
	}
    
	

	
}
