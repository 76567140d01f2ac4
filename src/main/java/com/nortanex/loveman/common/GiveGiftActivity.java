/*
 * Shows a grid of gifts with a count and a send button, after fetching the user's gift data over
 * the network. onCreate sets the layout, wires the back button and calls loadUserGifts, which
 * either sends a request that reports to userGiftListener or opens the login screen when no user
 * session exists. The listener objects are built in field initialisers, and each one is handed
 * this activity. initViews reads giftList, giftCount and gift, so those fields should hold their
 * values before it runs.
 */
package com.nortanex.loveman.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.gold.GoldTaskRequest;
import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.userDetail.adapter.GiftAdapter;
import com.nortanex.loveman.act.userDetail.request.UserGiftRequest;
import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class GiveGiftActivity extends BaseActivity {

	@ViewInject(id = R.id.backImage)
	private ImageView backImage;
	@ViewInject(id = R.id.gift_count_text)
	private TextView countText;
	/** 礼物Grid布局 */
	@ViewInject(id = R.id.giftGrid)
	private GridView giftGrid;
	@ViewInject(id = R.id.send)
	Button sendButton;
	@ViewInject(id = R.id.nextHint)
	View hintView;
	@ViewInject(id = R.id.gift_info_text)
	TextView infoText;
	View contentView;
	
	List<GiftEntity> giftList;
	int giftCount;
	
	public static final String giftIdKey = "GIFT_ID";
	public static final String giftEntityKey = "GIFT_ENTITY";
	
	
	/**
	 * Created when the activity object is constructed, before onCreate runs, and given this
	 * activity.
	 */
	private NetworkListener<GetUserRecGifstEntity> userGiftListener  = new UserGiftListener(this);
	private NetworkListener<GoldTaskResultEntity> goldTaskListener = new GoldTaskListener(this);
	
	private View.OnClickListener sendClickListener = new SendClickListener(this);
	
	protected GiftEntity gift;
	
	/**
	 * The loading indicator is shown before the request is sent, so it is visible while the
	 * request is pending; results go to goldTaskListener.
	 */
	final void loadGoldTask() {
		GoldTaskRequest goldRequest = new GoldTaskRequest();
		goldRequest.setNetworkListener(goldTaskListener);
		showLoading();
		goldRequest.getDataFromServer();
	}
	
	/**
	 * When no user is logged in, no request is sent and no loading indicator is shown; the login
	 * activity is started and this activity stays open.
	 */
	private void loadUserGifts() {
		if (UserSession.isLoggedIn()) {
			UserGiftRequest userGiftRequest = new UserGiftRequest();
			userGiftRequest.setNetworkListener(userGiftListener);
			showLoading();
			userGiftRequest.getDataFromServer();
		} else {
			Intent toLogin = new Intent(this, LoginRegActivity.class);
			startActivity(toLogin);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_gift_layout);
		
		backImage = (ImageView) findViewById(R.id.backImage);
		backImage.setOnClickListener(new BackClickListener(this));
		
		// Only data loading starts here; the grid, count and send button are set up later by
		// initViews.
		loadUserGifts();
	}

	/**
	 * Builds a new adapter on each call, so calling it again rebinds the grid to the current
	 * giftList.
	 */
	final void initViews() {
		countText = (TextView) findViewById(R.id.gift_count_text);
		infoText = (TextView) findViewById(R.id.gift_info_text);
		giftGrid = (GridView) findViewById(R.id.giftGrid);
		sendButton = (Button) findViewById(R.id.send);
		
		// 没有选中的礼物时，赠送按钮不可用
		if (gift == null) {
			sendButton.setEnabled(false);
			hintView.setVisibility(View.INVISIBLE);
		}
		// Appending an empty string turns the int into text; passing the int straight to setText
		// would make it look up a string resource id.
		countText.setText(giftCount + "");
		
		GiftAdapter giftAdapter = new GiftAdapter(); 
		giftAdapter.setGiftList(giftList);
		
		giftGrid.setAdapter(giftAdapter);
		giftGrid.setOnItemClickListener(new GiftItemClickListener(this));
		
		sendButton.setOnClickListener(sendClickListener);
	}
}
