/*
 * Builds a three-column grid of every image path in the external media store, newest first, and
 * lets the user toggle selections up to the limit in the arguments. Selected cells are dimmed, and
 * each bind recomputes the dim from the selected list so recycled cells stay right. The host
 * activity must be a BaseTitleActivity, whose right title text is the done action.
 */
package com.nortanex.loveman.act.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格：点选图片（最多 MAX_FILE_COUNT 张），returnImage() 以 "path"（一张）或
 * "paths"（JSON 字符串数组）返回 RESULT_OK。
 */
public class ImageGridFragment extends Fragment {
	/**
	 * Filled once in onCreateView and used both as adapter data and for click lookup, so positions
	 * in both match.
	 */
	private final List<String> paths = new ArrayList<String>();
	final List<String> selected = new ArrayList<String>();
	/**
	 * Stays 1 when no arguments or no MAX_FILE_COUNT entry are given.
	 */
	private int maxCount = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			maxCount = getArguments().getInt("MAX_FILE_COUNT", 1);
		}
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is DATA, the only column in the projection.
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		((BaseTitleActivity) getActivity()).setRightText("完成");
		// Each cell is a square a third of the screen wide, e.g. 1080 px gives 360 px cells.
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		// The resource id 0 is never inflated because getView below builds its own ImageViews.
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), 0, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				image.setLayoutParams(new AbsListView.LayoutParams(size, size));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageUtils.displayListImage("file://" + getItem(position), image);
				image.setAlpha(selected.contains(getItem(position)) ? 0.4f : 1f);
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = paths.get(position);
				// remove returns true only for a selected path, so a second tap deselects; with
				// maxCount 3 and three chosen, a fourth new tap only shows the limit toast.
				if (selected.remove(path)) {
					view.setAlpha(1f);
				} else if (selected.size() < maxCount) {
					selected.add(path);
					view.setAlpha(0.4f);
				} else {
					Toast.makeText(getActivity(), "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
				}
			}
		});
		return grid;
	}

	public void returnImage() {
		if (selected.isEmpty()) {
			Toast.makeText(getActivity(), "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent data = new Intent();
		// One image goes back as a plain string under "path"; two or more go as a JSON array under
		// "paths", so the caller must check both keys.
		if (selected.size() == 1) {
			data.putExtra("path", selected.get(0));
		} else {
			data.putExtra("paths", JsonUtils.toJson(selected.toArray(new String[0])));
		}
		getActivity().setResult(Activity.RESULT_OK, data);
		getActivity().finish();
	}
}
