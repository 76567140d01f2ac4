package com.nortanex.loveman.wxapi;

/**
 * 微信支付结果回调：errCode 0 成功，-1 错误，-2 取消，-3/-4/-5 发送失败、授权失败、版本不支持。
 */
public interface WeChatPayResultListener {
	void onPayResult(int errCode, String errStr);
}
