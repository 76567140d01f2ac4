/*
 * Shows the user's gold screen: a task list with a header view carrying the claim button, banner,
 * avatar and links to the mall, wheel, rules and recharge. onCreate inflates and binds the header,
 * sets the click handlers and sets up the task adapter, while onResume calls requestTasks each
 * time, so tasks reload on every return. Replies for tasks, check-in and banner posts go to helper
 * listeners, and updateClaimButton turns a last check-in time into the button state and the
 * claimedToday flag, which gates further check-ins. Banner taps are dispatched by type through
 * handleBannerClick.
 */
package com.nortanex.loveman.act.gold;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.ActivityDetailRequest;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldTaskItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.act.home.CheckinRequest;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.AdManager;
import com.nortanex.loveman.util.DateUtils;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyGoldActivity extends BaseTitleActivity implements View.OnClickListener {
	
	@ViewInject(id = R.id.task_list)
	private ListView taskList;
	
	@ViewInject(id = R.id.gold_count)
	TextView goldCountView;
	@ViewInject(id = R.id.checkin_gold)
	TextView checkInView;
	@ViewInject(id = R.id.claim_button)
	private Button claimButton;
	@ViewInject(id = R.id.exchange_mall)
	private View exchangeView;
	@ViewInject(id = R.id.wheel_mall)
	private View wheelView;
	@ViewInject(id = R.id.rule_view)
	private TextView ruleView;
	@ViewInject(id = R.id.avatar)
	private ImageView avatarView;
	@ViewInject(id = R.id.gold_banner)
	private ImageView bannerView;
	@ViewInject(id = R.id.recharge_view)
	private TextView rechargeView;

	List<GoldTaskItemEntity> taskItems = new ArrayList<GoldTaskItemEntity>();
	GoldTaskAdapter taskAdapter = null;
	
	/**
	 * AdManager decides whether a gold banner exists; when there is none, the image is hidden and
	 * no click handler is set.
	 */
	private void showBanner() {
		BannerItemEntity banner = AdManager.getGoldBanner();
		if (banner == null) {
			bannerView.setVisibility(View.GONE);
		} else {
			ImageUtils.displayBannerImage(banner.getBaseActivityUrl(), bannerView);
			bannerView.setOnClickListener(new BannerClickListener(this, banner));
		}
	}
	
	/**
	 * Type 2 fetches an activity post through ActivityDetailRequest and hands the reply to
	 * postListener. Type 4 opens the web view, using the banner's activity id as the URL. Any
	 * other type only shows a toast asking the user to upgrade the client.
	 */
	void handleBannerClick(BannerItemEntity banner) {
		switch(banner.getBaseActivityType()) {
		case 2:
			ActivityDetailRequest forumRequest = new ActivityDetailRequest();
			forumRequest.setActivityId(banner.getBaseActivityId());
			forumRequest.setNetworkListener(postListener);
			showLoading();
			forumRequest.getDataFromServer();
			break;
		case 4:
			Intent intent = new Intent(MyGoldActivity.this, CommonWebviewActivity.class);
			intent.putExtra("TITLE", banner.getBaseActivityName());
			intent.putExtra("URL", banner.getBaseActivityId());
			startActivity(intent);
			break;
		default:
			showToast("请升级客户端");
			break;
		}
	}
	
	private NetworkListener<ForumPostItemEntity> postListener = new ForumPostDataListener(this);
	
	private void requestTasks() {
		GoldTaskRequest request = new GoldTaskRequest();
		request.setNetworkListener(taskListener);
		showLoading();
		request.getDataFromServer();
	}
	
	//是否领取过
	private boolean claimedToday = false;
	
	/**
	 * Compares the formatted date of the last check-in with the formatted date of now. Equal
	 * strings count as claimed today, which greys the button and sets claimedToday; otherwise only
	 * the text is set.
	 */
	protected void updateClaimButton(long lastCheckinTime) {
		String checkinString = DateUtils.formatDate(lastCheckinTime);
		String nowString = DateUtils.formatDate(System.currentTimeMillis());
		if (checkinString.equalsIgnoreCase(nowString)) {
			claimButton.setText("今日已领取");
			// parseColor is static, so the Color instance serves only as the receiver of the call.
			Color color = new Color();
			claimButton.setTextColor(color.parseColor("#bbbbbb"));
			claimButton.setBackgroundResource(R.drawable.btn_solidorange_square_enabled);
			claimedToday = true;
		} else {
			claimButton.setText("领取金币");
		}
		
		
	}
	
	private NetworkListener<GoldTaskResultEntity> taskListener = new TaskDataListener(this);
	
	private NetworkListener<CheckInResultEntity> checkInListener = new CheckInDataListener(this);
	
	
	@Override
	public void finish() {
		super.finish();
		// After this activity finishes, MainActivity is started whenever getInstance reports none,
		// so closing this screen does not leave the app without its main screen.
		if (MainActivity.getInstance() == null) {
			Intent mainIntent = new Intent(this, MainActivity.class);
			startActivity(mainIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gold);
		LayoutInflater inflater = LayoutInflater.from(this);
		// The header is inflated and injected on its own so that fields found in it are bound; it
		// is added before setAdapter, which older ListView versions require.
		View headerView = inflater.inflate(R.layout.header_gold_main, null);
		FinalActivity.initInjectedView(this, headerView);
		taskList.addHeaderView(headerView);
		
		setTitleText("我的金币");
		
		showBanner();
		
		ImageUtils.displayImageByType(UserSession.getUserInfo().getHeadSmallUrl(), avatarView, UserSession.getUserInfo().getUserSex());
		
		exchangeView.setOnClickListener(this);
		wheelView.setOnClickListener(this);
		ruleView.setOnClickListener(this);
		claimButton.setOnClickListener(this);
		
		// setFlags replaces all paint flags, so anti-aliasing is listed again next to underline.
		rechargeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		rechargeView.setOnClickListener(this);
		
		taskAdapter = new GoldTaskAdapter();
		taskAdapter.setItems(taskItems);
		
		taskAdapter.setOnTaskClickListener(new TaskItemClickListener(this));
		
		taskList.setAdapter(taskAdapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so the tasks reload after
		// returning from any other screen.
		requestTasks();
	}

	@Override
	protected void handleRight() {

	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.exchange_mall: //金币兑换商城
			Intent exchangeIntent = new Intent(this, GoldProductActivity.class);
			startActivity(exchangeIntent);
			break;
		case R.id.wheel_mall: //抽奖大转盘
			Intent intent = new Intent(this, CommonWebviewActivity.class);
			intent.putExtra("TITLE", "抽奖大转盘");
			// The user's id goes into the query string of the wheel page address.
			String wheelUrl = "http://market.example/lucky.html?userInfoId=" + UserSession.getUserInfoId();
			intent.putExtra("URL", wheelUrl);
			startActivity(intent);
			break;
		case R.id.rule_view: //金币规则
			Intent ruleIntent = new Intent(MyGoldActivity.this, CommonWebviewActivity.class);
			ruleIntent.putExtra("TITLE", "金币规则");
			ruleIntent.putExtra("URL", BaseHttpRequest.BUSINESS_BASE_URL +
					"/veb-server/server/goldMallHelp.html");
			startActivity(ruleIntent);
			break;
		case R.id.claim_button: //领取金币
			// Once claimedToday is set, further taps send nothing, and only updateClaimButton sets
			// it.
			if (!claimedToday) {
				CheckinRequest checkInRequest = new CheckinRequest();
				checkInRequest.setUserInfoId(UserSession.getUserInfoId());
				checkInRequest.setNetworkListener(checkInListener);
				showLoading();
				checkInRequest.getDataFromServer();
			}
			break;
		case R.id.recharge_view:
			Intent rechargeIntent = new Intent(this, RechargeGoldActivity.class);
			startActivity(rechargeIntent);
			break;
		}
		
	}

	
}
