/*
 * A VideoView whose measuring ignores the video's own size and takes the size that the parent's
 * measure specs offer.
 */
package com.nortanex.loveman.act.forum;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
	private int defaultWidth;
	private int defaultHeight;

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomVideoView(Context context) {
		super(context);
	}

	/**
	 * With both default sizes at 0, getDefaultSize returns 0 for an UNSPECIFIED spec and the
	 * spec's size for AT_MOST or EXACTLY, so an exact 1080 px width spec gives a width of 1080.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(
				getDefaultSize(defaultWidth, widthMeasureSpec),
				getDefaultSize(defaultHeight, heightMeasureSpec));
	}
}
