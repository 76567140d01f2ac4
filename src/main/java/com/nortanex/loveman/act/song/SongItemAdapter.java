/*
 * Adapter for the song cover flow. It maps any non-negative position onto the song list by modulo,
 * so positions past the end wrap around. Each row shows the song picture, and the right image is
 * shown only for songs whose isCharge is 1.
 */
package com.nortanex.loveman.act.song;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

/**
 * 歌曲列表Adapter
 */
public class SongItemAdapter extends BaseAdapter {
	
	private List<SongItemEntity> songs = null;
	
	/**
	 * 当前选中索引
	 */
	private int selectedIndex = 0;
	
	/**
	 * Wraps the index by the list size: with 5 songs, index 7 gives song 2. A negative index is
	 * not wrapped, since -1 % 5 stays -1. A null or empty list gives null.
	 */
	public SongItemEntity getSongAt(int index) {
		SongItemEntity entity = null;
		
		if (songs != null && songs.size() > 0) {
			index %= songs.size();
			entity = songs.get(index);
		}
		
		return entity;
	}

	public void setSongs(List<SongItemEntity> songs) {
		this.songs = songs;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return songs != null && songs.size() > 0 ? songs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getSongAt(position);
	}

	@Override
	public long getItemId(int position) {
		return songs != null && songs.size() > 0 ? position % songs.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The position is wrapped here too. songs must be non-null and non-empty when rows are
		// built, or this line throws.
		position %= songs.size();
		
		ImageHolder holder = null;
		// Each row is inflated once and then reused through the holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_item, null);
			holder = new ImageHolder(this);
			FinalActivity.initInjectedView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		
		SongItemEntity entity = getSongAt(position);
		ImageUtils.displayDefaultImage(entity.getSongPictureUrl(), holder.leftImage);
		int isCharge = entity.getIsCharge();
		if (1 == isCharge) {
			holder.rightImage.setVisibility(View.VISIBLE);
		} else {
			holder.rightImage.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
