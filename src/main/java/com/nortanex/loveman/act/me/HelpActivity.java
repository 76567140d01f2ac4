/*
 * Shows the help page in a WebView, loaded from the business base URL plus a fixed path, with
 * JavaScript enabled.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.webkit.WebView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.BaseHttpRequest;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 帮助
 */
public class HelpActivity extends BaseTitleActivity
{

	@ViewInject(id = R.id.help_webview)
	private WebView webView;

	@Override
	protected void handleRight()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_act);
		setTitleText("帮助");
		// JavaScript is turned on before loadUrl so the page's scripts run from the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		String url = BaseHttpRequest.BUSINESS_BASE_URL + "/veb-server/server/userHelp.html";
		webView.loadUrl(url);
	}

}
