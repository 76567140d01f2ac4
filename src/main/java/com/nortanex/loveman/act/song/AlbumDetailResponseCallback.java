/*
 * Handles the album-detail response for SongListActivity. On success it hides the loading
 * indicator, refills the activity's shared songList from the result, installs a new
 * SongItemAdapter on the cover flow and scrolls to the last song. On failure it hides loading and
 * shows the server message as a toast.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.song.entity.AlbumDetailDataEntity;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AlbumDetailResponseCallback implements
		NetworkListener<AlbumDetailDataEntity> {
	
	final SongListActivity activity;
	
	AlbumDetailResponseCallback(SongListActivity activity) {
		this.activity = activity;
	}

	public void onAlbumDetailLoaded(AlbumDetailDataEntity result) {
		activity.hideLoading();
		// Cleared first so a reload replaces the songs instead of appending to them; a null result
		// or null data list leaves the list empty.
		activity.songList.clear();
		boolean isAllFree = false;
		if (result != null && result.getDataList() != null) {
			SongItemEntity[] songs = result.getDataList();
			int i = 0;
			for (SongItemEntity song : songs) {
				if (!isAllFree && 2 == song.getIsCharge()) {
					isAllFree = true;
				}
				if (song.getIsCharge() == 1) {
				}
				i++;
				activity.songList.add(song);
			}
		}
		
		// A new adapter is built on every load, and it gets the same songList instance that the
		// click and scroll listeners index into.
		activity.songAdapter = new SongItemAdapter();
		activity.songAdapter.setSongs(activity.songList);
		activity.coverFlow.setAdapter(activity.songAdapter);
		
		// Scrolls to index size - 1: with 5 songs the cover flow lands on position 4, and with no
		// songs no scroll happens.
		if (activity.songList.size() >= 1) {
			activity.coverFlow.scrollToPosition(activity.songList.size() - 1);
		}
	}

	@Override
	public void onFailed(int status, HttpException t, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}

	@Override
	public void onSuccess(AlbumDetailDataEntity result) {
		onAlbumDetailLoaded(result);
	}
}
