/*
 * Plays a video full screen from a URL passed in the starting intent. It first checks for a cache
 * file named from that URL and downloads to that same path when the file is missing. onCreate
 * reads the start position and the URL, hides the play button and calls setupVideo. setupVideo
 * picks the source and attaches click, completion and prepared listeners, each built with this
 * activity. On finish the activity returns RESULT_OK with an INDEX extra that holds the player's
 * current position, or the start position when no player is held.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.utils.DirUtils;
import com.nortanex.loveman.utils.FileNameUtils;

import java.io.File;
import java.text.SimpleDateFormat;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;

public class VideoFullScreenActivity extends BaseActivity {

	@ViewInject(id = R.id.video_container)
	RelativeLayout fullScreenLayout;
	@ViewInject(id = R.id.video_view)
	VideoView videoView;
	@ViewInject(id = R.id.progress)
	ProgressBar loadingProgress;
	@ViewInject(id = R.id.play)
	ImageButton playButton;
	@ViewInject(id = R.id.rewind)
	ImageButton rewindButton;
	@ViewInject(id = R.id.current)
	TextView currentTimeView;
	@ViewInject(id = R.id.total)
	TextView totalTimeView;
	@ViewInject(id = R.id.close)
	private ImageButton closeButton;
	@ViewInject(id = R.id.video_controls)
	RelativeLayout controlsLayout;

	int lastPosition;
	String videoUrl = null;
	boolean isPrepared = false;
	/**
	 * finish falls back to startIndex while this is null.
	 */
	MediaPlayer mediaPlayer = null;
	int startIndex = 0;

	/**
	 * Formats milliseconds as minutes and seconds in the default time zone. For example, 125000
	 * becomes 02:05, and minutes wrap past an hour, so 3725000 also shows 02:05 in a zone with a
	 * whole-hour offset.
	 */
	final String formatTime(long time) {
		SimpleDateFormat ft = new SimpleDateFormat("mm:ss");
		return ft.format(time);
	}

	private void setupVideo() {
		// This is the same path that downloadVideo writes to, so a finished download is found here
		// on a later call.
		String videoPathString = DirUtils.getCachePath()
				+ File.separator + FileNameUtils.fromUrl(videoUrl);
		File videoFile = new File(videoPathString);
		// When the file is missing, no URI is set here; downloadVideo shows loading and starts the
		// fetch instead.
		if (videoFile.exists()) {
			videoView.setVideoURI(Uri.fromFile(videoFile));
		} else {
			downloadVideo();
		}
		videoView.requestFocus();
		playButton.setOnClickListener(new PlayClickListener(this));
		rewindButton.setOnClickListener(new RewindClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		controlsLayout.setOnClickListener(new VideoAreaClickListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
	}
	

	final void pauseVideo() {
		videoView.pause();
	}

	final void startVideo() {
		videoView.start();
	}

	/**
	 * This does the same as startVideo, since VideoView.start continues from the paused position.
	 */
	final void resumeVideo() {
		videoView.start();
	}

	/**
	 * Loading is shown before the asynchronous download starts; the callback receives this
	 * activity so it can act on the saved file.
	 */
	private void downloadVideo() {
		showLoading();
		String videoPathString = DirUtils.getCachePath()
				+ File.separator + FileNameUtils.fromUrl(videoUrl);
		FinalHttp finalHttp = new FinalHttp();

		finalHttp.download(videoUrl, videoPathString,
				new VideoDownloadCallBack(this));
	}

	@Override
	public void finish() {
		// The INDEX extra carries a playback position back to the screen that started this one for
		// a result.
		Intent intent = new Intent();
		if (mediaPlayer != null) {
			intent.putExtra("INDEX", mediaPlayer.getCurrentPosition());
		} else {
			intent.putExtra("INDEX", startIndex);
		}
		setResult(RESULT_OK, intent);
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, and the fullscreen flag hides
		// the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 加载全屏的参数。
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(this, R.layout.video_view_full_screen, null);
		setContentView(contentView);
        // Views are injected from the inflated content view, so the annotated fields are null
        // before this line.
        FinalActivity.initInjectedView(this, contentView);
        // startIndex is 0 when the intent carries no INDEX.
        startIndex = getIntent().getIntExtra("INDEX", 0);
        videoUrl = getIntent().getStringExtra("VIDEO_URL");
        playButton.setVisibility(View.GONE);
        setupVideo();
		fullScreenLayout.setOnClickListener(new FullScreenClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
