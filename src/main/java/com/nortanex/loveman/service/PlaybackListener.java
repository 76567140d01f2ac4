/*
 * Callbacks from MusicPlayService; onPlaybackUpdated and onDownloadStarted run on its background
 * handler thread.
 */
package com.nortanex.loveman.service;

public interface PlaybackListener {

	/**
	 * 当前播放发生变化时候的回调
	 */
	public void onPlaybackUpdated();
	
	/**
	 * 开始下载的回调，可用来显示正在加载的提示图标
	 */
	public void onDownloadStarted();
	
	public void onPlaybackStopped();
	
	/**
	 * 下载结束时候的回调，可用来隐藏正在加载的提示图标
	 */
	public void onDownloadFinished();
}
