/*
 * Two-tab message screen: a ViewPager fed by IMMsgPagerAdapter, with tab_all and tab_other as
 * headers. Tapping a tab moves the pager, and each page change calls updateTabState to mark the
 * matching tab and its text as selected. This keeps tabs and pages in step in both directions. The
 * view is built and wired once and cached in rootView.
 */
package com.nortanex.loveman.act.chat;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseFragment;

import net.tsz.afinal.annotation.view.ViewInject;

public class IMMsgFragment extends BaseFragment implements OnClickListener {
	@ViewInject(id = R.id.tab_all)
	private View tabAll;

	@ViewInject(id = R.id.tab_all_text)
	private TextView tabAllText;

	@ViewInject(id = R.id.tab_other)
	private View tabOther;

	@ViewInject(id = R.id.tab_other_text)
	private TextView tabOtherText;

	@ViewInject(id = R.id.vp_im)
	private ViewPager viewPager = null;

	private View rootView;

	/**
	 * Page 0 selects the first tab; any other index selects the second, so a third page would also
	 * light tab_other.
	 */
	final void updateTabState() {
		if (viewPager.getCurrentItem() == 0) {
			tabAll.setSelected(true);
			tabAllText.setSelected(true);
			tabOther.setSelected(false);
			tabOtherText.setSelected(false);
		} else {
			tabAll.setSelected(false);
			tabAllText.setSelected(false);
			tabOther.setSelected(true);
			tabOtherText.setSelected(true);
		}
	}

	@Override
	protected void onFragmentShown() {

	}

	@Override
	protected void onFragmentHidden() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_all:
				viewPager.setCurrentItem(0);
				break;
			case R.id.tab_other:
				viewPager.setCurrentItem(1);
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the first call inflates and binds; later calls return the cached view as is.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_imhomepage, null);
			FinalActivity.initInjectedView(this, rootView);

			IMMsgPagerAdapter pagerAdapter = new IMMsgPagerAdapter(this, getActivity()
					.getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int arg0) {
					updateTabState();
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});

			tabAll.setOnClickListener(this);
			tabOther.setOnClickListener(this);
			// Sets the initial selection, since no page change has fired yet for the starting
			// page.
			updateTabState();
		}

		return rootView;
	}
}
