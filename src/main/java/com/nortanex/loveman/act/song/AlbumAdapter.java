/*
 * Feeds album covers and names to a RecyclerView. The list given to setAlbums sets the item count.
 * Each created row gets an AlbumViewHolder tied to this adapter, and binding loads the album
 * picture URL into the cover view and sets the name text.
 */
package com.nortanex.loveman.act.song;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.song.entity.AlbumItemEntity;
import com.nortanex.loveman.util.ImageUtils;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Null until setAlbums is called; while it is null, getItemCount reports zero, so no row is
	 * bound.
	 */
	private List<AlbumItemEntity> albums = null;

	@Override
	public int getItemCount() {
		return albums != null ? albums.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		LayoutInflater li = LayoutInflater.from(parent.getContext());
		// Inflated with a null parent, so the row's root view is not attached to the RecyclerView
		// at this point.
		View view = li.inflate(R.layout.layout_album_item, null);
		AlbumViewHolder holder = new AlbumViewHolder(this, view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int idx) {
		AlbumItemEntity album = getAlbum(idx);
		AlbumViewHolder holder = (AlbumViewHolder) vh;
		ImageUtils.loadImage(album.getAlbumPictureUrl(), holder.albumCover);
		holder.albumName.setText(album.getAlbumName());
	}

	/**
	 * Stores the caller's list reference as is; nothing here tells the RecyclerView that the data
	 * changed.
	 */
	public void setAlbums(List<AlbumItemEntity> albums) {
		this.albums = albums;
	}

	public AlbumItemEntity getAlbum(int idx) {
		return albums != null ? albums.get(idx) : null;
	}
}
