/*
 * Shows the user agreement screen: it sets the title to 用户协议 (user agreement) and loads an HTML
 * page from the network base URL into a WebView.
 */
package com.nortanex.loveman.common;

import android.os.Bundle;
import android.webkit.WebView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.base.BaseTitleActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class UserLicenseActivity extends BaseTitleActivity {
	@ViewInject(id = R.id.webView)
	private WebView webView;

	@Override
	protected void handleRight() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userlicence);
		setTitleText("用户协议");
		// Enabled before loadUrl so scripts on the page run from the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(BaseHttpRequest.NETWORK_BASE_URL + "/veb-user/user/userProtocols.html");
	}
}
