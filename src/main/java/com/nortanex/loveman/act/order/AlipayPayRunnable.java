/*
 * Runs Alipay's pay call with a prepared order string and hands the returned result string to the
 * activity's payHandler as a message with what set to 1.
 */
package com.nortanex.loveman.act.order;

import android.os.Message;

class AlipayPayRunnable implements Runnable
{
	private final String payInfo;
	final OrderDetailActivity activity;
	
	AlipayPayRunnable(OrderDetailActivity activity, String payInfo)
	{
		this.activity = activity;
		this.payInfo = payInfo;
	}
	
	@Override
	public void run()
	{
		com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(this.activity);
		// Blocks until the Alipay flow ends, and only then is the message built.
		String result = alipay.pay(this.payInfo, true);
		
		// Hand the result back to the activity's handler
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.activity.payHandler.sendMessage(msg);
	}	
}
