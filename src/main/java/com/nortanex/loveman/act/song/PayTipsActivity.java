package com.nortanex.loveman.act.song;

import com.nortanex.loveman.base.BaseActivity;

/**
 * 支付确认的提示界面
 */
public class PayTipsActivity extends BaseActivity {
}
