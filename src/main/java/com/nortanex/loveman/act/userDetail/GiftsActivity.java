/*
 * Shows the gifts of one user under tabs, with a RadioGroup and a ViewPager driven by listeners
 * that receive this activity. The user comes in as JSON in EXTRA_USERINFO and the title in
 * EXTRA_TITLE. onCreate parses both before building the GiftsPagerAdapter, then checks the first
 * tab.
 */
package com.nortanex.loveman.act.userDetail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.JsonUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class GiftsActivity extends BaseTitleActivity {

	private GiftsPagerAdapter pagerAdapter;

	public static final String EXTRA_USER_ID = "USER_ID";

	public static final String EXTRA_USERINFO = "USERINFO";

	public static final String EXTRA_TITLE = "TITLE";

	@ViewInject(id = R.id.tab_gifts_lable)
	RadioGroup tabGroup;

	@ViewInject(id = R.id.gifts_gallery)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gifts_activity);
		String userInfoJson = getIntent().getStringExtra(EXTRA_USERINFO);
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		// userInfo is parsed before the adapter and listeners are created, so it is already set
		// when they get this activity.
		userInfo = JsonUtils.fromJson(userInfoJson, UserInfoEntity.class);
		setTitleText(title);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		pagerAdapter = new GiftsPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		// Checking the first child fires the tab listener once at start; this needs the tab group
		// to have at least one child.
		tabGroup.check(tabGroup.getChildAt(0).getId());
	}

	@Override
	protected void handleRight() {

	}

	UserInfoEntity userInfo;
}
