/*
 * Holds the cover image and name text of one album row; AlbumAdapter binds album data into these
 * views.
 */
package com.nortanex.loveman.act.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class AlbumViewHolder extends RecyclerView.ViewHolder {
	final AlbumAdapter adapter;
	
	public AlbumViewHolder(AlbumAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		// Fills albumCover and albumName from their ViewInject ids within the inflated row;
		// without this call they stay null when onBindViewHolder reads them.
		FinalActivity.initInjectedView(this, view);
	}

	@ViewInject(id = R.id.album_cover)
	ImageView albumCover;
	@ViewInject(id = R.id.album_name)
	TextView albumName;
}
