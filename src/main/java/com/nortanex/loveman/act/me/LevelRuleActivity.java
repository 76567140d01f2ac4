/*
 * Shows the level rule page in a web view, titled through setTitleText and loaded once in onCreate
 * from a fixed path under BaseHttpRequest.BUSINESS_BASE_URL.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.webkit.WebView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.BaseHttpRequest;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Description:体系规则文字显示界面
 */
public class LevelRuleActivity extends BaseTitleActivity {

    @ViewInject(id = R.id.level_rule_web_view)
    private WebView webView;

    @Override
    protected void handleRight() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_level_rule);
        setTitleText("体系规则");
        // JavaScript is enabled before loadUrl so that the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(BaseHttpRequest.BUSINESS_BASE_URL + "/veb-server/growthRule.html");
    }
}
