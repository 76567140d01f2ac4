/*
 * Hosts a web page inside a pull-to-refresh layout, with an optional title bar. The first
 * onCreateView builds the WebView and refresh layout and takes URL and TITLE from the arguments.
 * It then hands tel: and .apk links to other apps, or loads the page. Pulling down reloads url,
 * and onPageFinished ends the refresh animation, so the two are tied through refreshLayout. Later
 * onCreateView calls reuse the cached rootView after detaching it from its old parent.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.util.FormatUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainWebViewFragment extends BaseFragment {
	public static final String URL_KEY = "URL";
	public static final String TITLE_KEY = "TITLE";
	WebView webView;
	PtrClassicFrameLayout refreshLayout;

	@Override
	protected void onFragmentShown() {

	}

	@Override
	protected void onFragmentHidden() {

	}

	private View rootView = null;

	String pageTitle = null;
	/**
	 * Set once in onCreateView and read again by the refresh handler on every pull, so it must
	 * hold the resolved address.
	 */
	String url = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.fragment_mainwebview, null);
			webView = (WebView) rootView
					.findViewById(R.id.web_license_web);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {

					// Ends the pull-to-refresh animation started by onRefreshBegin once the reload
					// finishes.
					refreshLayout.refreshComplete();
					super.onPageFinished(view, url);
				}
			});

			refreshLayout = (PtrClassicFrameLayout) rootView
					.findViewById(R.id.pull_mainvideo_refresh);
			refreshLayout.setPullToRefresh(true);
			refreshLayout.setResistance(1.7f);
			refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
			refreshLayout.setDurationToClose(200);
			refreshLayout.setDurationToCloseHeader(1000);
			refreshLayout.setPullToRefresh(false);
			refreshLayout.setKeepHeaderWhenRefresh(true);
			refreshLayout.setPtrHandler(new PtrDefaultHandler() {


				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					webView.loadUrl(url);
				}
			});

			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setSaveFormData(false);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			webView.getSettings().setGeolocationEnabled(true);
			webView.setWebChromeClient(new WebChromeClient() {

				public void openFileChooser(ValueCallback uploadMsg,
						String acceptType) {
				}

				public void openFileChooser(ValueCallback uploadMsg) {

				}
			});
			// Default address, replaced by URL_KEY from the arguments when present; a missing or
			// empty title leaves the title bar as the layout sets it.
			url = "https://m.shop.example";
			Bundle arguments = getArguments();
			if (arguments != null) {
				String tmpUrl = arguments.getString(URL_KEY);
				if (tmpUrl != null) {
					url = tmpUrl;
				}

				String tmpTitle = arguments.getString(TITLE_KEY);
				View tmpLayout = rootView
						.findViewById(R.id.layout_backtitle_title);
				TextView tmpTxt = (TextView) rootView
						.findViewById(R.id.txt_backtitle_title);
				if (!FormatUtils.isEmpty(tmpTitle)) {
					tmpLayout.setVisibility(View.VISIBLE);
					tmpTxt.setText(tmpTitle);
				}
			}

			// For example tel:123 opens the dialer with that number, and an address ending in .apk
			// is handed to a viewer app; in both cases the WebView loads nothing.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
			} else if (url.endsWith(".apk")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else {
				webView.loadUrl(url);
			}
		} else {
			// Detached so the same view can be added to a new container.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

}
