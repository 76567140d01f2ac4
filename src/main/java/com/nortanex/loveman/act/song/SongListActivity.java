/*
 * Shows the songs of one album in a cover flow. The album arrives as JSON in EXTRA_ALBUM_ENTITY,
 * and its songs are loaded by an AlbumDetailRequest that uses the alternate URL in mode 1. The
 * screen has the same Alipay and WeChat ordering steps as the other song screens, each reading the
 * album id from currentSong. purchaseAlbum marks the list's isCharge 0 songs as 2 before reporting
 * the payment.
 */
package com.nortanex.loveman.act.song;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.song.entity.AlbumItemEntity;
import com.nortanex.loveman.act.song.entity.SongItemEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.wxapi.WXPayEntryActivity;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 音乐专辑列表
 */
public class SongListActivity extends BaseTitleActivity {
	
	/**
	 * 专辑实体
	 */
	public static final String EXTRA_ALBUM_ENTITY = "ALBUM_ENTITY";
	
	/**
	 * 显示模式,mode=0为购买模式,mode=1为显示已购买音乐模式
	 */
	public static final String EXTRA_MODE = "MODE";
	
	@ViewInject(id=R.id.cover_flow)
	FeatureCoverFlow coverFlow;
	
	@ViewInject(id=R.id.current_album_cover)
	ImageView albumCover;
	
	@ViewInject(id=R.id.album_price)
	TextView albumPriceText;
	
	@ViewInject(id=R.id.song_list_count)
	TextView songCountText;
	
	IWXAPI wxApi;
	
	/**
	 * 歌曲Adapter
	 */
	SongItemAdapter songAdapter = null;
	
	/**
	 * 歌曲列表
	 */
	List<SongItemEntity> songList = new ArrayList<SongItemEntity>();

	/**
	 * 专辑实体
	 */
	AlbumItemEntity album;

	/**
	 * purchaseAlbum sends this value as the order id.
	 */
	String albumId;

	/**
	 * 显示模式,mode=0为购买模式,mode=1为显示已购买音乐模式
	 */
	private int mode = 0;
	
	/**
	 * 当前正在支付的歌曲实体
	 */
	SongItemEntity currentSong = null;
	
	Handler handler = new PayHandler(this);
	
	@Override
	protected void handleRight() {
		
	}
	
	final void purchaseAlbum() {
		// Marks only the local songList entries. Unlike the other screens, nothing is sent to the
		// service here.
		for ( SongItemEntity entity : songList ) {
			if (entity.getIsCharge() == 0) {
				entity.setIsCharge(2);
			}
		}
		
		PayOrderRequest request = new PayOrderRequest();
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setOrderId(albumId);
		// The amount is the pending song's album fee as text, so currentSong must be set.
		request.setPayAmount(String.valueOf(currentSong.getAlbumFee()));
		request.setNetworkListener(new StringResponseCallback(this));
		showLoading();
		request.getDataFromServer();
	}

	/**
	 * Starts AlipayPayTask for orderInfo on its own thread for each call.
	 */
	final void runInBackground(final String orderInfo) {
		Runnable authRunnable = new AlipayPayTask(this, orderInfo);
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
	
	/**
	 * 请求支付宝订单
	 */
	final void requestAlbumDetail() {
		AlipayOrderRequest request = new AlipayOrderRequest();
		request.setMusicId(currentSong.getAlbumId());
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setNetworkListener(new AlipayResponseCallback(this));
		
		showLoading();
		request.getDataFromServer();
	}
	
	final void requestWxPay() {
		// Orders only when WeChat is installed; otherwise a toast is shown and no request is sent.
		if (wxApi.isWXAppInstalled()) {
			WeChatOrderRequest request = new WeChatOrderRequest();
			request.setMusicId(currentSong.getAlbumId());
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setNetworkListener(new WeChatPayResponseCallback(this));
			showLoading();
			request.getDataFromServer();
			
		} else {
			showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}
	
	/**
	 * 加载歌曲列表
	 */
	private void loadSongs() {
		AlbumDetailRequest request = new AlbumDetailRequest();
		// Needs album, which onCreate parses before calling this method.
		request.setAlbumId(album.getAlbumId());
		request.setUserInfoId(UserSession.getUserInfoId());
		// Mode 1 switches the request to its alternate URL.
		request.setUseAlternateUrl(mode == 1);
		request.setNetworkListener(new AlbumDetailResponseCallback(this));
		
		showLoading();
		request.getDataFromServer();
	}
	
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_list);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		mode = getIntent().getIntExtra(EXTRA_MODE, 0);
		// The adapter holds songList itself, so songs added to this list later reach the cover
		// flow once it is notified.
		songAdapter = new SongItemAdapter();
		songAdapter.setSongs(songList);
		// album must be parsed before setTitleText and loadSongs, because both read it.
		album = JsonUtils.fromJson(getIntent().getStringExtra(EXTRA_ALBUM_ENTITY), AlbumItemEntity.class);
		setTitleText(album.getAlbumName());
		
		coverFlow.setAdapter(songAdapter);
		coverFlow.setOnItemClickListener(new SongItemClickListener(this));
		coverFlow.setOnScrollPositionListener(new CoverFlowListener(this));
		loadSongs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Registered on every resume, so this screen's listener is the last one set while it is in
		// front.
		WXPayEntryActivity.setPayListener(new WeChatPayResponseListener(this));
	}
}
