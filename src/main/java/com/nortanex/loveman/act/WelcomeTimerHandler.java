/*
 * Keeps the welcome screen up for at least 1000 ms after startTime before calling goToMain.
 * Example: a message arriving 300 ms after start is sent again to delayHandler with a 700 ms
 * delay.
 */
package com.nortanex.loveman.act;

import android.os.Handler;
import android.os.Message;

class WelcomeTimerHandler extends Handler
{
	final WelcomeActivity activity;

	WelcomeTimerHandler(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (activity.startTime + 1000L <= System.currentTimeMillis())
		{
			activity.goToMain();
		}
		else
		{
			activity.delayHandler.sendEmptyMessageDelayed(0, activity.startTime + 1000L - System.currentTimeMillis());
		}
	}
}
