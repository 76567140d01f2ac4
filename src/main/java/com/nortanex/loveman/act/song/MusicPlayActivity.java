/*
 * Full-screen player that drives MusicPlayService through intents with action strings (SETSONGS,
 * PAUSE, PRE, NEXT) and reads its state back through MusicPlayService.instance. onCreate forwards
 * the song list, album id and tapped song from its own intent to the service. onResume installs a
 * MusicPlaybackListener, or sets listenerPending so updateUi installs it once the service exists.
 * Stepping to a song whose isCharge is 0 opens a payment dialog instead of playing it. currentSong
 * holds that song while the order requests below read its album.
 */
package com.nortanex.loveman.act.song;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.service.MusicPlayService;
import com.nortanex.loveman.ui.view.ChoiceDialog;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.tsz.afinal.annotation.view.ViewInject;

public class MusicPlayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message codes for progressHandler. onResume sends MSG_UPDATE_PROGRESS and onPause removes
	 * any pending messages with that code.
	 */
	public static final int MSG_UPDATE_PROGRESS = 0;
	public static final int MSG_SONG_CHANGED = 1;
	public static final int MSG_PLAY_STATE = 2;
	public static final int MSG_BUFFERING = 3;
	public static final int MSG_ERROR = 4;
	public static final int MSG_COMPLETE = 5;
	public static final int MSG_RESET = 6;
	
	/**
	 * 歌曲列表(JSON)
	 */
	public static final String EXTRA_SONGS = "SONGS";
	
	/**
	 * Intent extra holding the album id, passed on to the service as ALBUM_ID.
	 */
	public static final String EXTRA_ALBUM_ID = "ALBUMID";
	
	/**
	 * 当前点击的
	 */
	public static final String EXTRA_SONG_ENTITY = "SONGENTITY";
	
	@ViewInject(id=R.id.play_back)
	private ImageView backButton;
	
	@ViewInject(id=R.id.reflect_album_cover)
	private ImageView albumCover;
	
	@ViewInject(id=R.id.play_song_progress)
	private ProgressBar progressBar;
	
	@ViewInject(id=R.id.reflect_song_name)
	private TextView songNameText;
	
	@ViewInject(id=R.id.image_musicplay_play)
	private ImageView playPauseButton;
	
	@ViewInject(id=R.id.image_musicplay_next)
	private ImageView nextButton;
	
	@ViewInject(id=R.id.playback_prev)
	private ImageView prevButton;
	
	/**
	 * Created in onCreate. requestPurchase uses it to check whether WeChat is installed before
	 * ordering.
	 */
	IWXAPI wxApi;

	/**
	 * 是否正在加载
	 */
	boolean loading = false;
	/**
	 * Set by onResume when the service instance is still null. updateUi clears it and installs the
	 * listener once the instance exists, so the listener is installed only once.
	 */
	private boolean listenerPending = false;
	/**
	 * The song picked by the prev or next button whose isCharge was 0. The order requests read its
	 * album id and fee.
	 */
	private SongItemEntity currentSong = null;
	
	String payId = null;
	
	/**
	 * onPause removes its MSG_UPDATE_PROGRESS messages, so no progress update stays queued while
	 * the screen is paused.
	 */
	Handler progressHandler = new MusicPlayHandler(this);

	/**
	 * 更新UI
	 */
	final void updateUi() {
		// startService为异步, 服务创建之前instance为null, 此时不刷新
		if (MusicPlayService.getInstance(this) == null) {
			return;
		}
		if (listenerPending) {
			listenerPending = false;
			MusicPlayService.getInstance(this).setListener(new MusicPlaybackListener(this));
		}
		// With no current song, the name and progress are cleared but the album cover keeps
		// whatever image it last showed.
		SongItemEntity song = MusicPlayService.getInstance(this).getCurrentSong();
		if(song != null) {
			songNameText.setText(song.getSongName());
			progressBar.setProgress(MusicPlayService.getInstance(this).getProgress());
			ImageUtils.displayDefaultImage(song.getSongPictureUrl(), albumCover);
		} else {
			songNameText.setText("");
			progressBar.setProgress(0);
		}
		
		if(MusicPlayService.instance.isPlaying()) {
			playPauseButton.setImageResource(R.drawable.btn_playback_pause_normal);
		} else {
			playPauseButton.setImageResource(R.drawable.btn_playback_play_normal);
		}
	}
	
	/**
	 * 显示支付提示框
	 */
	private void showPayDialog(int isCharge) {
		// MusicPlayDialogListener handles the dialog's choices, and the title text comes from
		// AppConfig.getOptions().
		ChoiceDialog payOptionsDialog = new ChoiceDialog(this, new MusicPlayDialogListener(this));
		payOptionsDialog.setTitleText(AppConfig.getOptions());

		payOptionsDialog.show();
	}
	
	
	
	/**
	 * Runs the Alipay task for orderInfo on a new thread for each call, which keeps the UI thread
	 * free while the task runs.
	 */
	void runInBackground(final String orderInfo) {
		Runnable payRunnable = new MusicPlayAlipayTask(this, orderInfo);
		Thread buyThread = new Thread(payRunnable);
		buyThread.start();
	}
	
	/**
	 * 购买后，在手机上播放音乐
	 */
	final void requestAlbumDetail() {
		// Re-parses the song list from the launching intent and marks each song with isCharge 0 as
		// 2, so none of them opens the payment dialog again.
		SongItemEntity[] albumDetail =
				JsonUtils.fromJson(getIntent().getStringExtra(EXTRA_SONGS), SongItemEntity[].class);
		for (SongItemEntity song : albumDetail) {
			if (song.getIsCharge() == 0) {
				song.setIsCharge(2);
			}
		}
		
		Intent intent = new Intent(this, MusicPlayService.class);
		intent.setAction("com.nortanex.loveman.action.SETSONGS");
		intent.putExtra("SONGS_ENTITIES", JsonUtils.toJson(albumDetail));
		intent.putExtra("ALBUM_ID", getIntent().getStringExtra(EXTRA_ALBUM_ID));
		// Sends the service's current song as SONG_ENTITY, where onCreate sent the tapped song
		// from the intent.
		intent.putExtra("SONG_ENTITY", JsonUtils.toJson(MusicPlayService.instance.getCurrentSong()));
		startService(intent);
		
		
		// The payment is reported with payId as the order id and the pending song's album fee as
		// the amount. The service has already been sent the updated list before this request
		// starts.
		PayOrderRequest request = new PayOrderRequest();
		request.setOrderId(payId);
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setPayAmount(String.valueOf(currentSong.getAlbumFee()));
		request.setNetworkListener(new MusicPlayStringCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * 请求支付宝订单
	 */
	final void requestWxPay() {
		// Orders through Alipay for the album of the pending song. MusicPlayAlipayCallback
		// receives the result.
		AlipayOrderRequest request = new AlipayOrderRequest();
		request.setMusicId(currentSong.getAlbumId());
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setNetworkListener(new MusicPlayAlipayCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * 请求微信订单
	 */
	final void requestPurchase() {
		// Orders through WeChat only when the WeChat app is installed; otherwise it just shows a
		// toast and sends nothing.
		if (wxApi.isWXAppInstalled()) {
			WeChatOrderRequest request = new WeChatOrderRequest();
			request.setMusicId(currentSong.getAlbumId());
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setNetworkListener(new MusicPlayWeChatCallback(this));
			showLoading();
			request.getDataFromServer();
			
		} else {
			showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}
	/**
	 * 检测返回键单击事件，当前如果正在加载，则隐藏加载提示。
	 */
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		boolean returnResult = false;
		// Only a back key-down while loading is intercepted: it clears loading and hides the
		// indicator without reaching super. Every other event, including that press's key-up, goes
		// to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && loading) {
			loading = false;
			hideLoading();
			
		} else {
			returnResult = super.dispatchKeyEvent(event);
		}
		return returnResult;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.play_back:
				finish();
				break;
				
			case R.id.image_musicplay_play:
				// The same PAUSE action is sent whether or not music is playing. The icon changes
				// only through updateUi.
				Intent playPauseIntent = new Intent(this, MusicPlayService.class);
				playPauseIntent.setAction("com.nortanex.loveman.action.PAUSE");
				startService(playPauseIntent);
				break;
				
			case R.id.playback_prev:
				SongItemEntity previousSong = MusicPlayService.instance.getPreviousSong();
				if (previousSong != null) {
					// isCharge 0 is the only value that asks for payment. Any other value steps
					// straight to the previous song through PRE.
					String isChargeString = previousSong.getIsCharge() + "";
					if ("0".equals(isChargeString)) {
						int isCharge = 1;
					
						// The dialog argument is parsed from billingId: "3" gives 3, while null or
						// non-numeric text is caught and leaves the default of 1.
						try {
							isCharge = Integer.parseInt(previousSong.getBillingId());
						} catch(Exception e) {
							e.printStackTrace();
						}
						// Stored before the dialog opens because the order requests read the album
						// from currentSong.
						this.currentSong = previousSong;
						showPayDialog(isCharge);
						
					} else {
						Intent prevIntent = new Intent(this, MusicPlayService.class);
						prevIntent.setAction("com.nortanex.loveman.action.PRE");
						startService(prevIntent);
					}
				}
				break;
				
			case R.id.image_musicplay_next:
				SongItemEntity nextSong = MusicPlayService.instance.getNextSong();
				if (nextSong != null) {
					// Uses the same payment rule as the previous button, but steps forward with
					// NEXT.
					String isChargeString = nextSong.getIsCharge() + "";
					if ("0".equals(isChargeString)) {
						int isCharge = 1;
					
						try {
							isCharge = Integer.parseInt(nextSong.getBillingId());
						} catch(Exception e) {
							e.printStackTrace();
						}
						this.currentSong = nextSong;
						showPayDialog(isCharge);
						
					} else {
						Intent nextIntent = new Intent(this, MusicPlayService.class);
						nextIntent.setAction("com.nortanex.loveman.action.NEXT");
						startService(nextIntent);
					}
				}
				break;
				
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_play);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		backButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		
		// The three extras from the launching intent are forwarded unchanged as SONGS_ENTITIES,
		// ALBUM_ID and SONG_ENTITY.
		Intent playIntent = new Intent(this, MusicPlayService.class);
		playIntent.setAction("com.nortanex.loveman.action.SETSONGS");
		playIntent.putExtra("SONGS_ENTITIES", getIntent().getStringExtra(EXTRA_SONGS));
		playIntent.putExtra("ALBUM_ID", getIntent().getStringExtra(EXTRA_ALBUM_ID));
		playIntent.putExtra("SONG_ENTITY", getIntent().getStringExtra(EXTRA_SONG_ENTITY));
		startService(playIntent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops the listener built around this activity so the service does not keep it
		// afterwards. This is skipped if the service never started.
		if (MusicPlayService.instance != null) {
			MusicPlayService.instance.setListener(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Starts the progress messages each time the screen resumes; the removal in onPause is its
		// pair.
		progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
		
		if (MusicPlayService.instance != null) {
			MusicPlayService.instance.setListener(new MusicPlaybackListener(this));
		} else {
			listenerPending = true;
		}
	}
}
