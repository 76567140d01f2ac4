/*
 * Shows a six-page swipeable introduction with five indicator dots and a start button. It can also
 * forward to a banner target passed in the launching intent. onCreate fills the dot list and
 * installs an adapter that builds one GuideFragment per page. It then registers
 * onPageChangeListener, which stores the selected page in currentPage, redraws the dots and shows
 * the start button only on the last page. When the intent carries JSON under JUMP_ENTITY_KEY, it
 * is parsed into a BannerItemEntity and openBannerTarget starts the matching screen.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class GuideActivity extends BaseActivity {

	@ViewInject(id = R.id.vp)
	ViewPager viewPager;

	@ViewInject(id = R.id.first_indicator)
	private ImageView firstIndicator;

	@ViewInject(id = R.id.second_indicator)
	private ImageView secondIndicator;

	@ViewInject(id = R.id.third_indicator)
	private ImageView thirdIndicator;

	@ViewInject(id = R.id.fourth_indicator)
	private ImageView fourthIndicator;

	@ViewInject(id = R.id.fifth_indicator)
	private ImageView fifthIndicator;

	/**
	 * Filled in onCreate in page order, so list position i is the dot for page i; updateIndicators
	 * depends on that order.
	 */
	private List<ImageView> indicators = new ArrayList<ImageView>();

	@ViewInject(id = R.id.btn_start)
	Button startButton;

	public static final String JUMP_ENTITY_KEY = "JUMP_ENTITY";

	/**
	 * Marks only the dot whose index equals currentPage as filled. On page 5 no index matches any
	 * of the five dots, so every dot shows empty.
	 */
	final void updateIndicators() {
		for (int i = 0; i < indicators.size(); i++) {
			ImageView imageView = indicators.get(i);
			if (i == currentPage) {
				imageView.setImageResource(R.drawable.guide_dot_filled_large);
			} else {
				imageView.setImageResource(R.drawable.guide_dot_empty_large);
			}
		}
	}

	int currentPage = 0;

	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			currentPage = arg0;
			updateIndicators();

			// Index 5 is the last of the six pages counted by getCount, so the start button
			// appears only there; swiping back hides it again.
			if (arg0 == 5) {
				startButton.setVisibility(View.VISIBLE);
			} else {
				startButton.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * Picks the screen from getBaseActivityType. Type 5 opens goods detail with the id, type 3
	 * opens the limited-buy list with id, name and type, and type 4 opens a web view with name and
	 * URL. Any other type, or a null entity, starts nothing.
	 */
	private void openBannerTarget(BannerItemEntity itemEntity) {
		if (itemEntity == null) {
			return;
		}
		Intent intent = null;
		switch (itemEntity.getBaseActivityType()) {
			case 5:
				intent = new Intent(this, GoodsDetailActivity.class);
				intent.putExtra("PRODUCT_BASEID",
						itemEntity.getBaseActivityId());
				startActivity(intent);
				break;
			case 3:
				intent = new Intent(this, LimitBuyActivity.class);
				intent.putExtra("ACTIVITY_ID",
						itemEntity.getBaseActivityId());
				intent.putExtra("TITLE",
						itemEntity.getBaseActivityName());
				intent.putExtra("TYPE",
						itemEntity.getBaseActivityType());
				intent.putExtra("ISTOPIC", false);
				intent.putExtra("IS_THEME", true);
				startActivity(intent);
				break;
			case 4:
				intent = new Intent(this, CommonWebviewActivity.class);
				intent.putExtra("TITLE",
						itemEntity.getBaseActivityName());
				intent.putExtra("URL",
						itemEntity.getBaseActivityUrl());
				startActivity(intent);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		indicators.add(firstIndicator);
		indicators.add(secondIndicator);
		indicators.add(thirdIndicator);
		indicators.add(fourthIndicator);
		indicators.add(fifthIndicator);

		// Sets the page-0 state up front, because the page listener is only added further down and
		// nothing else sets the state for the first page.
		currentPage = 0;
		startButton.setVisibility(View.INVISIBLE);
		updateIndicators();
		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
			}
		});
		viewPager.setAdapter(new FragmentPagerAdapter(
				getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return 6;
			}

			@Override
			public Fragment getItem(int i) {
				Fragment f = null;
				// Each fragment gets its page index under GUIDE_INDEX_KEY, which GuideFragment
				// reads to choose its colour and image.
				if (i < 6) {
					f = Fragment.instantiate(GuideActivity.this,
							GuideFragment.class.getName());
					Bundle bundle = new Bundle();
					bundle.putInt(GuideFragment.GUIDE_INDEX_KEY, i);
					f.setArguments(bundle);
				}
				return f;
			}
		});

		viewPager.addOnPageChangeListener(onPageChangeListener);

		// The jump runs after the guide is fully set up, so the target screen opens on top of the
		// guide without finishing it.
		String jumpData = getIntent().getStringExtra(JUMP_ENTITY_KEY);
		if (jumpData != null) {
			openBannerTarget(JsonUtils.fromJson(jumpData, BannerItemEntity.class));
		}

	}
}
