/*
 * Base fragment that forwards toast and loading calls to its host when the host is a BaseActivity
 * and ignores them otherwise. It stores a title and page index for code that reads them back. It
 * also turns menu-visibility changes into onFragmentShown and onFragmentHidden callbacks.
 */
package com.nortanex.loveman.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.nortanex.loveman.MyApplication;

public abstract class BaseFragment extends com.nortanex.loveman.frag.BaseFragment {
	private String title;
	private int index;
	protected MyApplication application;

	protected abstract void onFragmentHidden();

	protected abstract void onFragmentShown();

	@Override
	public void setFragmentTag(String title) {
		this.title = title;
	}

	@Override
	public void setPageIndex(int mIndex) {
		this.index = mIndex;
	}

	@Override
	public void showToast(String msg) {
		FragmentActivity activity = getActivity();
		if (null != activity && activity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) activity;
			baseActivity.showToast(msg);
		}
	}

	protected void showToast(int resId) {
		FragmentActivity activity = getActivity();
		if (null != activity && activity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) activity;
			baseActivity.showToast(resId);
		}
	}

	@Override
	public String getFragmentTag() {
		return title;
	}

	@Override
	public int getPageIndex() {
		return index;
	}

	public void showLoading() {
		FragmentActivity activity = getActivity();
		if (null != activity && activity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) activity;
			baseActivity.showLoading();
		}
	}

	public void hideLoading() {
		FragmentActivity activity = getActivity();
		if (null != activity && activity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) activity;
			baseActivity.hideLoading();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The application reference is set on attach, so it is null in any code that runs before
		// the fragment is attached.
		application = MyApplication.getInstance();
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Callbacks fire only while attached; a visibility change made before attachment produces
		// neither onFragmentShown nor onFragmentHidden.
		if (getActivity() != null) {
			if (menuVisible) {
				onFragmentShown();
			} else {
				onFragmentHidden();
			}
		}
	}
}
