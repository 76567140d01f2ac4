/*
 * Builds one guide page whose background colour and picture depend on the GUIDE_INDEX argument set
 * by GuideActivity's adapter. The inflated view is kept in rootView and reused on later
 * onCreateView calls, after being detached from any previous parent.
 */
package com.nortanex.loveman.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseFragment;

import net.tsz.afinal.annotation.view.ViewInject;

public class GuideFragment extends BaseFragment {
	@ViewInject(id = R.id.guide_image)
	private ImageView guideImage;

	public final static String GUIDE_INDEX_KEY = "GUIDE_INDEX";
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only the first call inflates, binds the @ViewInject fields and applies the page style;
		// later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_guide, null);
			FinalActivity.initInjectedView(this, rootView);

			int index = getArguments().getInt(GuideFragment.GUIDE_INDEX_KEY);
			switch (index) {
			case 0:
				rootView.setBackgroundColor(Color.parseColor("#f77d7d"));
				guideImage.setImageResource(R.drawable.guide_page_1);
				break;
			case 1:
				rootView.setBackgroundColor(Color.parseColor("#eece4f"));
				guideImage.setImageResource(R.drawable.guide_page_2);
				break;
			case 2:
				rootView.setBackgroundColor(Color.parseColor("#70cdda"));
				guideImage.setImageResource(R.drawable.guide_page_3);
				break;
			case 3:
				rootView.setBackgroundColor(Color.parseColor("#b4d467"));
				guideImage.setImageResource(R.drawable.guide_page_4);
				break;
			case 4:
				rootView.setBackgroundColor(Color.parseColor("#807df7"));
				guideImage.setImageResource(R.drawable.guide_page_5);
				break;
			// The last page sets only the background; guideImage keeps whatever the layout gives
			// it.
			case 5:
				rootView.setBackgroundColor(Color.parseColor("#807df7"));
				break;
			default:
				break;
			}

		} else {
			// A view can belong to only one parent, so it is removed from the old container before
			// being returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	protected void onFragmentShown() {

	}

	@Override
	protected void onFragmentHidden() {

	}

}
