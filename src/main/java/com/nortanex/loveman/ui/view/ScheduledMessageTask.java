/*
 * Timer task that sends an empty message to the handler on each run, so the work happens on the
 * handler's thread rather than the timer thread.
 */
package com.nortanex.loveman.ui.view;

import android.os.Handler;

import java.util.TimerTask;

class ScheduledMessageTask extends TimerTask
{

	public ScheduledMessageTask(ScrollScheduler scheduler, Handler handler1)
	{
		super();
		this.scheduler = scheduler;
		handler = handler1;
	}

	public void run()
	{
		handler.obtainMessage().sendToTarget();
	}

	final ScrollScheduler scheduler;
	private Handler handler;

}
