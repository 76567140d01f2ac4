/*
 * Ends the review editor after a successful submission by showing a confirmation and closing with
 * RESULT_OK, which goes back to the launching activity, such as AssessGoodsActivity under request
 * code 100; on failure the editor stays open and shows the error.
 */
package com.nortanex.loveman.act;

import android.app.Activity;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WriteAssessCallback implements NetworkListener
{
	final WriteAssessActivity activity;

	WriteAssessCallback(WriteAssessActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleCommentResult(String result)
	{
		activity.hideLoading();
		activity.showToast("评论成功");
		
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailed(int ID, HttpException exception, String message)
	{
		activity.hideLoading();
		activity.showToast(message);
	}

	@Override
	public void onSuccess(Object result)
	{
		handleCommentResult((String) result);
	}
}
