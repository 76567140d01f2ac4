/*
 * Runs a repeating ScheduledMessageTask on a java.util.Timer for ScrollViewContainer's animation,
 * with at most one task scheduled at a time.
 */
package com.nortanex.loveman.ui.view;

import android.os.Handler;

import java.util.Timer;

class ScrollScheduler
{

	public ScrollScheduler(ScrollViewContainer container, Handler messageHandler)
	{
		this.container = container;
		handler = messageHandler;
		timer = new Timer();
	}

	/**
	 * A cancelled Timer cannot be reused, so it is dropped here and scheduleTask creates a fresh
	 * one.
	 */
	public void cancelTask()
	{
		if(task != null)
		{
			task.cancel();
			task = null;
		}
		if(timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	public void scheduleTask(long period)
	{
		if(task != null)
		{
			task.cancel();
			task = null;
		}
		task = new ScheduledMessageTask(this, handler);
		if(timer == null)
		{
			timer = new Timer();
		}
		// Zero delay makes the first tick immediate, and later ticks follow every period
		// milliseconds.
		timer.schedule(task, 0L, period);
	}

	final ScrollViewContainer container;
	private Timer timer;
	private Handler handler;
	private ScheduledMessageTask task;

}
