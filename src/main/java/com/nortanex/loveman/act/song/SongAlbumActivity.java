/*
 * Album screen shown as a two-column grid, in mode 0 for all albums or mode 1 for purchased ones,
 * with a small playback bar that controls MusicPlayService. onCreate reads the mode, wires the
 * grid and buttons, and loads the albums. onResume installs a PlaybackStateListener, or defers it
 * through listenerPending until updateUi finds the service, and shows the bar only when there is a
 * playlist. Tapping next onto a song whose isCharge is 0 stores it in currentSong and opens a
 * payment dialog. The order requests read its album, and submitPurchase reports the payment.
 */
package com.nortanex.loveman.act.song;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.song.entity.AlbumItemEntity;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.service.MusicPlayService;
import com.nortanex.loveman.ui.view.ChoiceDialog;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.SpacingItemDecoration;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 音乐主页,热门音乐专辑列表
 */
public class SongAlbumActivity extends BaseTitleActivity implements View.OnClickListener {
	
	/**
	 * Intent extra for the mode. onCreate reads it with a default of 0, and handleRight launches
	 * this screen with 1.
	 */
	public static final String EXTRA_MODE = "MODE";
	
	@ViewInject(id=R.id.hot_music_list)
	private RecyclerView songRecycler;
	
	@ViewInject(id=R.id.show_bought_music)
	View playbackBar;
	
	@ViewInject(id=R.id.playback_pause)
	private ImageView playPauseButton;
	
	@ViewInject(id=R.id.playback_next)
	private ImageView nextButton;
	
	@ViewInject(id=R.id.playback_song_name)
	private TextView songNameText;
	
	@ViewInject(id=R.id.playback_progress)
	private ProgressBar progressBar;
	
	/**
	 * 微信支付相关信息
	 */
	IWXAPI wxApi;
	
	/**
	 * 当前查询的专辑ID,微信,支付宝支付完成之后需要用到
	 */
	String albumId;
	
	/**
	 * 热门音乐专辑列表
	 */
	List<AlbumItemEntity> albumList = new ArrayList<AlbumItemEntity>();
	
	/**
	 * 专辑列表Adapter
	 */
	AlbumAdapter albumAdapter = null;
	
	/**
	 * 显示模式, 0表示默认模式,1表示已购买音乐模式
	 */
	int mode = 0;
	
	/**
	 * 是否正在加载
	 */
	boolean loading = false;
	
	/**
	 * 当前等待支付的歌曲实体
	 */
	SongItemEntity currentSong = null;
	
	/**
	 * onCreate posts a what-5 message after 300 ms and onResume posts what 0. onPause and
	 * onDestroy remove only the what-0 messages.
	 */
	Handler handler = new SongAlbumHandler(this);
	/**
	 * Set when onResume finds no service instance. updateUi installs the listener on its first
	 * refresh after the service appears, then clears the flag.
	 */
	private boolean listenerPending = false;
	
	/**
	 * 更新播放控制区界面
	 */
	final void updateUi() {
		// startService为异步, 服务创建之前instance为null, 此时不刷新
		if (MusicPlayService.getInstance(SongAlbumActivity.this) == null) {
			return;
		}
		if (listenerPending) {
			listenerPending = false;
			MusicPlayService.getInstance(SongAlbumActivity.this).setListener(new PlaybackStateListener(this));
		}
		// Unlike the full player, this bar shows no cover image. With no current song, the name
		// and progress are cleared.
		SongItemEntity song = MusicPlayService.getInstance(SongAlbumActivity.this).getCurrentSong();
		if(song != null) {
			songNameText.setText(song.getSongName());
			progressBar.setProgress(MusicPlayService.getInstance(SongAlbumActivity.this).getProgress());
		} else {
			songNameText.setText("");
			progressBar.setProgress(0);
		}
		
		if(MusicPlayService.instance.isPlaying()) {
			playPauseButton.setImageResource(R.drawable.btn_playback_pause_selector);
		} else {
			playPauseButton.setImageResource(R.drawable.btn_playback_play_selector);
		}
	}
	
	/**
	 * 提交购买确认
	 */
	void submitPurchase(int isCharge) {
		// Shows the success toast first, then marks every song with isCharge 0 in the service
		// playlist as 2, so the next button stops asking for payment.
		showToast("支付成功");
		
		// The playlist entries are changed in place, and that same list is sent back through
		// SETSONGS with the service's album id and current song. A null playlist skips the loop
		// but is still sent.
		List<SongItemEntity> list = MusicPlayService.instance.getPlaylist();
		if(list != null) {
			for(SongItemEntity entity:list) {
				if(entity.getIsCharge() == 0) {
					entity.setIsCharge(2);
				}
			}
		}
		
		Intent intent = new Intent(this, MusicPlayService.class);
		intent.setAction("com.nortanex.loveman.action.SETSONGS");
		intent.putExtra("SONGS_ENTITIES", JsonUtils.toJson(list));
		intent.putExtra("ALBUM_ID", MusicPlayService.instance.getAlbumId());
		intent.putExtra("SONG_ENTITY", JsonUtils.toJson(MusicPlayService.instance.getCurrentSong()));
		startService(intent);
		
		// Reports the payment with albumId as the order id and the caller's isCharge as the
		// amount; for example, 3 is sent as "3".
		PayOrderRequest request = new PayOrderRequest();
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setOrderId(albumId);
		request.setPayAmount(String.valueOf(isCharge));
		request.setNetworkListener(new SongResultCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * Starts AlipayPaymentTask for orderInfo on a new thread for each call, leaving the UI thread
	 * free.
	 */
	void runInBackground(final String orderInfo) {
		Runnable authRunnable = new AlipayPaymentTask(this, orderInfo);
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
	
	/**
	 * 请求支付宝订单
	 */
	final void requestAlbumDetail() {
		// Orders through Alipay for currentSong's album. currentSong must already be set by the
		// next button, or getAlbumId is called on null.
		AlipayOrderRequest request = new AlipayOrderRequest();
		request.setMusicId(currentSong.getAlbumId());
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setNetworkListener(new AlipayOrderCallback(this));
		
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * 显示是否进行购买的弹框
	 */
	private void showPayDialog(int isCharge) {
		// ConfirmDialogAdapter handles the dialog's choices, and the title text comes from
		// AppConfig.getOptions().
		ChoiceDialog payOptionsDialog = new ChoiceDialog(this, new ConfirmDialogAdapter(this));
		payOptionsDialog.setTitleText(AppConfig.getOptions());
		payOptionsDialog.show();
	}
	
	/**
	 * 请求微信订单
	 */
	final void requestWxPay() {
		// Sends a WeChat order only when the WeChat app is installed; otherwise only a toast is
		// shown.
		if (wxApi.isWXAppInstalled()) {
			WeChatOrderRequest request = new WeChatOrderRequest();
			request.setMusicId(currentSong.getAlbumId());
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setNetworkListener(new WeChatPayCallback(this));
			showLoading();
			request.getDataFromServer();
			
		} else {
			showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}
	
	/**
	 * 加载热门专题列表
	 */
	private void loadAlbums() {
		AlbumListRequest request = new AlbumListRequest();
		// Mode 1 calls setWithUser(true) and mode 0 calls it with false.
		request.setWithUser(mode == 1);
		request.setNetworkListener(new AlbumListCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * 检测返回键单击事件，当前如果正在加载，则隐藏加载提示。
	 */
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		boolean returnResult = false;
		// As in the full player, a back key-down while loading only clears loading and hides the
		// indicator. Every other event goes to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && loading) {
			loading = false;
			hideLoading();
			
		} else {
			returnResult = super.dispatchKeyEvent(event);
		}
		return returnResult;
	}

	@Override
	protected void handleRight() {
		// Opens another instance of this screen in mode 1. That instance sets no right text.
		Intent historyIntent = new Intent(this, SongAlbumActivity.class);
		historyIntent.putExtra(EXTRA_MODE, 1);
		startActivity(historyIntent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.playback_pause:
				Intent playPauseIntent = new Intent(this, MusicPlayService.class);
				playPauseIntent.setAction("com.nortanex.loveman.action.PAUSE");
				startService(playPauseIntent);
				break;
				
			case R.id.playback_next:
				// Uses the same payment rule as the player's next button. isCharge 0 opens the
				// dialog with a value parsed from billingId, defaulting to 1 when parsing fails;
				// any other value sends NEXT.
				SongItemEntity nextSong =  MusicPlayService.instance.getNextSong();
				if (nextSong != null) {
					SongItemEntity song = nextSong;
					String isChargeString = nextSong.getIsCharge() + "";
					if ("0".equals(isChargeString)) {
						int isCharge = 1;
					
						try {
							isCharge = Integer.parseInt(song.getBillingId());
						} catch(Exception e) {
							e.printStackTrace();
						}
						this.currentSong = song;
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
		setContentView(R.layout.music_album);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// Mode 0 adds the right-hand text that handleRight responds to. Mode 1 only changes the
		// title.
		mode = getIntent().getIntExtra(EXTRA_MODE, 0);
		if (mode == 0) {
			setTitleText("助性音乐");
			setRightText("已购买");
			
		} else {
			setTitleText("已购买专辑");
		}
		
		MusicPlayService.getInstance(this);
		
		albumAdapter = new AlbumAdapter();
		albumAdapter.setAlbums(albumList);
		// Two columns with uniform spacing taken from hot_list_item_spacing. Album taps go through
		// RecyclerItemClickListener to AlbumClickListener.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		songRecycler.setAdapter(albumAdapter);
		int spacing = getResources().getDimensionPixelSize(R.dimen.hot_list_item_spacing);
		songRecycler.setLayoutManager(layoutManager);
		songRecycler.addItemDecoration(new SpacingItemDecoration(spacing));
		songRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new AlbumClickListener(this)));

		playPauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		// Posts what 5 after 300 ms, before the album request starts. Neither onPause nor
		// onDestroy removes this message.
		handler.sendEmptyMessageDelayed(5, 300);
		loadAlbums();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the service listener built around this activity. This is skipped when the service
		// never started.
		if (MusicPlayService.instance != null) {
			MusicPlayService.instance.setListener(null);
		}
		
		// Starts MainActivity when no instance of it exists and the destruction is not a
		// configuration change.
		if(MainActivity.getInstance() == null && !isChangingConfigurations()) {
			startActivity(new Intent(this, MainActivity.class));
		}
		
		handler.removeMessages(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		handler.removeMessages(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Starts the what-0 messages on each resume; onPause removes them.
		handler.sendEmptyMessage(0);
		
		if (MusicPlayService.instance != null) {
			MusicPlayService.instance.setListener(new PlaybackStateListener(this));
			// The playback bar is hidden for a null or empty playlist. When the service is not
			// there yet, the bar's visibility is left as it was.
			List<SongItemEntity> list = MusicPlayService.instance.getPlaylist();
			if(list == null || list.size() == 0) {
				playbackBar.setVisibility(View.GONE);
			} else {
				playbackBar.setVisibility(View.VISIBLE);
			}
		} else {
			listenerPending = true;
		}
		
		// Registered on every resume, after any other screen may have set its own pay listener.
		WXPayEntryActivity.setPayListener(new WxPayResultListener(this));
	}

}
