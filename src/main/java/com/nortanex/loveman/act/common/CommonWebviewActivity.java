/*
 * Shows a web page inside the app and bridges it to native screens. onCreate loads the intent's
 * URL and installs a WebViewClient that routes every navigation: shop-host links get user and
 * device parameters appended, links starting with "mx:" carry a JSON jump that opens login, claims
 * a coupon or fetches and opens goods, topic or post screens, and other links load in place. The
 * field lastUrl tracks the URL last loaded and is what the parameter rewriting works on. After a
 * login started here succeeds, onActivityResult reloads the page with the new identity and, for a
 * coupon jump, claims the coupon kept in externalId.
 */
package com.nortanex.loveman.act.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.coupon.CouponUseRequest;
import com.nortanex.loveman.act.forum.ActivityDetailRequest;
import com.nortanex.loveman.act.forum.ForumActivityRequest;
import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.ForumPostListActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.exception.HttpException;

import java.util.Locale;

public class CommonWebviewActivity extends BaseTitleActivity {
	/**
	 * Login opened from a jump of type 1 uses this code; a successful result only reloads the
	 * page.
	 */
	public final static int REQUEST_LOGIN = 100;
	private final static int REQUEST_COUPONLOGIN = 101;
	public final static String TITLE = "TITLE";
	public final static String URL = "URL";

	@ViewInject(id = R.id.mx_webview_webview)
	WebView webView;
	/**
	 * Coupon id from the last type-2 jump, kept so the coupon can still be claimed after the login
	 * screen returns.
	 */
	String externalId = null;
	/**
	 * URL last loaded or about to be loaded; updateParams reads it and reloadUrlWithUserInfo
	 * rewrites it.
	 */
	String lastUrl = null;

	final void doGetCoupon() {
		// Nothing is claimed unless a type-2 jump has stored an id.
		if (null == externalId) {
			return;
		}

		// 请求后台优惠券领取接口
		CouponUseRequest request = new CouponUseRequest();
		request.setCouponId(externalId);
		request.setUserId(UserSession.getUserInfoId());

		// Both outcomes dismiss the loading shown below and report by toast; the claim uses the
		// current session's user id.
		request.setNetworkListener(new NetworkListener<String>() {

			@Override
			public void onFailed(int errorCode, HttpException exception, String message) {
				showToast(message);
				hideLoading();
			}

			@Override
			public void onSuccess(String result) {
				hideLoading();
				showToast("优惠券领取成功");
			}
		});

		showLoading();
		request.getDataFromServer();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back walks the page history first and closes the screen when no history is left. Both
		// the down and up events of the back key return here and never reach the superclass
		// handler.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (webView.canGoBack()) {
					webView.goBack();
					return true;
				} else {
					finish();
				}
			}
			return false;
		}
		return super.dispatchKeyEvent(event);
	}
	
	class InsideWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	protected void handleLeft() {
		// The title bar's left button behaves like the back key.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void handleRight() {

	}
	
	private static boolean isShopUrl(String url) {
		if (null == url) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (null == host) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		return host.equals("shop.example") || host.endsWith(".shop.example");
	}

	/**
	 * Runs after a login returns: takes the page now shown and, only for shop pages, reloads it
	 * with the new identity. If the URL already has userId, its userId and sid values are
	 * rewritten (left empty for a non-standard user); otherwise the same parameter string as for
	 * fresh navigation is appended.
	 */
	private void reloadUrlWithUserInfo() {
		lastUrl = webView.getUrl();
		if (isShopUrl(lastUrl)) {
			if (lastUrl.contains("userId")) {
				if (UserSession.isStandardUser()) {
					// These must run in this order with the assignments between them, because
					// updateParams reads lastUrl, so the sid rewrite works on the URL that already
					// carries the new userId.
					lastUrl = updateParams("userId", UserSession.getUserInfoId());
					lastUrl = updateParams("sid", UserSession.getSid());
				} else {
					lastUrl = updateParams("userId", "");
					lastUrl = updateParams("sid", "");
				}
				webView.loadUrl(lastUrl);
			} else {
				// Starts the query with '?' or continues it with '&'; userId is always present but
				// empty for a non-standard user, and sid is added only for a standard user.
				String userInfo = lastUrl.contains("?") ? "&userId=" : "?userId=";
				if (UserSession.isStandardUser()) {
					userInfo +=  UserSession.getUserInfoId();
					userInfo +=  "&sid=" + UserSession.getSid();
				}
				MyApplication myApplication = (MyApplication) getApplication();
				userInfo +=  "&deviceId=" + MyApplication.getDeviceId2();
				userInfo +=  "&imsi=" + MyApplication.getImsi();
				userInfo +=  "&verCode=" + myApplication.getVersionCode();
				userInfo +=  "&channel=" + MyApplication.channelName;
				userInfo += "&os=1";
				lastUrl +=  userInfo;
				webView.loadUrl(lastUrl);
			}			
		}
	}
	
	/**
	 * Replaces one query parameter's value in lastUrl, from "name=" to the next '&' or the end.
	 * E.g. lastUrl "…?userId=7&sid=ab" with ("userId", "9") splits into "…?" and
	 * "userId=7&sid=ab", trims the right part to "&sid=ab" and returns "…?userId=9&sid=ab".
	 * Returns lastUrl unchanged when the name is absent.
	 */
	private String updateParams(String name, String value) {
		String urlSource = lastUrl;
		if (!urlSource.contains(name)) {
			return lastUrl;
		}
		
		String flag = name + "=";

		int index = urlSource.indexOf(flag);
		String leftPart = urlSource.substring(0, index);
		String rightPart = urlSource.substring(index);
		rightPart = rightPart.contains("&") ? rightPart.substring(rightPart.indexOf("&")) : "";

		// For a non-standard user the given value is dropped and the parameter is left empty.
		if (UserSession.isStandardUser()) {
			return leftPart + name + "=" + value + rightPart;
		} else {
			return leftPart + name + "=" + rightPart;
		}
	}

	/**
	 * Cancelled or failed logins do nothing; after the coupon login the coupon is claimed before
	 * the page reloads.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_LOGIN:
				reloadUrlWithUserInfo();
				break;
			case REQUEST_COUPONLOGIN:
				doGetCoupon();
				reloadUrlWithUserInfo();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		final String title = getIntent().getStringExtra(TITLE);
		final String url = getIntent().getStringExtra(URL);

		setTitleText(title);

		// 加载网页
		webView.getSettings().setJavaScriptEnabled(true);
		// Every navigation is handled here and true is always returned, so the WebView never
		// follows a link by itself; each branch loads a URL or opens a native screen.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Shop links that already carry userId skip this branch and, unless they start
				// with "mx:", load unchanged in the last branch.
				if (isShopUrl(url) && !url.contains("userId")) {
					String userInfo = url.contains("?") ? "&userId=" : "?userId=";
					if (UserSession.isStandardUser()) {
						userInfo +=  UserSession.getUserInfoId();
						userInfo +=  "&sid=" + UserSession.getSid();
					}
					MyApplication myApplication = (MyApplication) getApplication();
					userInfo +=  "&deviceId=" + MyApplication.getDeviceId2();
					userInfo +=  "&imsi=" + MyApplication.getImsi();
					userInfo +=  "&verCode=" + myApplication.getVersionCode();
					userInfo +=  "&channel=" + MyApplication.channelName;
					userInfo += "&os=1";
					String lastUrl = url +  userInfo;
					// The local variable shadows the field, so the field is set through the outer
					// instance.
					CommonWebviewActivity.this.lastUrl = lastUrl;
					webView.loadUrl(lastUrl);
				} else if (url.startsWith("mx:")) {
					// Every "mx:" in the URL is removed, not only the leading one, and the rest is
					// parsed as JSON; a parse that yields null is ignored and nothing loads.
					String jsonString = url.replace("mx:", "");
					WebJumpEntity webJumpEntity = JsonUtils.fromJson(jsonString, WebJumpEntity.class);
					if (null != webJumpEntity) {
						switch (webJumpEntity.getJumpType()) {
						case 1: // 1：登录页
							// A user already logged in gets no reaction.
							if (!UserSession.isStandardUser()) {
								Intent login = new Intent(CommonWebviewActivity.this, LoginRegActivity.class);
								startActivityForResult(login, REQUEST_LOGIN);
							}
							break;
						case 2: // 2：领取优惠券页
							// The id is stored before the login check so doGetCoupon can use it
							// either now or later in onActivityResult.
							externalId = webJumpEntity.getExternalId();
							if (UserSession.isStandardUser()) {
								doGetCoupon();
							} else {
								Intent loginTemp = new Intent(CommonWebviewActivity.this, LoginRegActivity.class);
								startActivityForResult(loginTemp, REQUEST_COUPONLOGIN);
							}
							break;
						case 3: // 3：商品详情页
							Intent goodsDetail = new Intent(CommonWebviewActivity.this, GoodsDetailActivity.class);
							goodsDetail.putExtra("PRODUCT_BASEID", webJumpEntity.getExternalId());
							startActivity(goodsDetail);
							break;
						case 4: // 4：专题详情页
							// Cases 4 and 5 fetch the entity first and pass it to the next screen
							// as a JSON string extra; a failure only shows the server message.
							ForumActivityRequest request = new ForumActivityRequest();

							request.setActivityId(webJumpEntity.getExternalId());

							request.setNetworkListener(new NetworkListener<ForumSectionItemEntity>() {

								@Override
								public void onFailed(int errorCode, HttpException exception, String message) {
									hideLoading();
									showToast(message);
								}

								@Override
								public void onSuccess(ForumSectionItemEntity item) {
									hideLoading();
									Intent intent = new Intent(CommonWebviewActivity.this, ForumPostListActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("SECTION_ENTITY", JsonUtils.toJson(item));
									startActivity(intent);

								}
							});

							showLoading();
							request.getDataFromServer();

							break;
						case 5: // 5：帖子详情页
							ActivityDetailRequest requestTemp = new ActivityDetailRequest();

							requestTemp.setActivityId(webJumpEntity.getExternalId());

							requestTemp.setNetworkListener(new NetworkListener<ForumPostItemEntity>() {

								@Override
								public void onFailed(int errorCode, HttpException exception, String message) {
									showToast(message);
									hideLoading();
								}

								@Override
								public void onSuccess(ForumPostItemEntity item) {
									hideLoading();
									Intent intent = new Intent(CommonWebviewActivity.this, ForumPostDetailActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra("POST_ENTITY", JsonUtils.toJson(item));
									startActivity(intent);
								}
							});

							showLoading();
							requestTemp.getDataFromServer();
							break;
						//更新版本
						default:
							// Any other jump type asks the user to upgrade.
							showToast("请升级新版本");
							break;
						}
					}
				} else {
					// Links outside the shop that do not start with "mx:" load as they are in this
					// WebView.
					lastUrl = url;
					webView.loadUrl(url);
				}

				return true;
			}
		});
		// DOM storage and the web database are enabled for the page, while saving passwords and
		// form data is switched off.
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		// 启用地理定位
		webView.getSettings().setGeolocationEnabled(true);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				// Grants location to every requesting origin without asking the user; the false
				// argument means the grant is not remembered.
				callback.invoke(origin, true, false);
			}
		});

		// The first page is loaded as given, with no user parameters added here.
		lastUrl = url;
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing this screen starts MainActivity when MainActivity.getInstance() returns null.
		if (null == MainActivity.getInstance()) {
			Intent myIntent = new Intent(this, MainActivity.class);
			startActivity(myIntent);
		}
	}
}
