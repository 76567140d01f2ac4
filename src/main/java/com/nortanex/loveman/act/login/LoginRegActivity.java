/*
 * Login and registration screen with two tabs: password login and SMS code login. Taps reach Click
 * through the ViewInject bindings and lead to checks, then to request objects. Each request
 * reports to a small callback class that holds this activity and reads its package-private fields.
 * A code login opens PerfectDataActivity for a result, and onActivityResult finishes the flow. Two
 * handlers run delayed work, keyboard focus and the resend countdown, and onDestroy clears both.
 */
package com.nortanex.loveman.act.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.PersonaldataRequest;
import com.nortanex.loveman.act.forgetpwd.ForgetpwdCheckVarifyActivity;
import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.common.UserLicenseActivity;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.NetworkUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.util.Validator;
import com.nortanex.loveman.wxapi.WXEntryActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 登录/注册页面
 * 
 *
 */
public class LoginRegActivity extends BaseTitleActivity{

	/**
	 * Login entry values read from EXTRA_LOGIN_FROM; they set the starting tab in onCreate, and
	 * LOGIN_FROM_MAIN also sends the user to MainActivity after success.
	 */
	public final static int LOGIN_FROM_MAIN = 1;
	public final  static int LOGIN_FROM_DEFAULT = 2;
	public final static int LOGIN_FROM_PASSWORD = 3;
	
	public static final String EXTRA_LOGIN_FROM = "LOGIN_FROM";
	public static final String EXTRA_JUMP_TO_MAIN = "JUMPTOMAIN";
	/**
	 * VerifyCodeCallback passes the literal 100, which must equal this value for onActivityResult
	 * to match it.
	 */
	private final static int REQUEST_PERFECT_DATA = 100;
	private final static int REQUEST_FORGET_PASSWORD = 101;
	private final static int COUNTDOWN_SECONDS = 60;

	@ViewInject(id = R.id.password_login_layout)
	private RelativeLayout passwordLoginLayout;

	@ViewInject(id = R.id.code_login_layout)
	private RelativeLayout codeLoginLayout;

	/**
	 * Package-private so FocusInputHandler and VerifyCodeCallback can read it.
	 */
	@ViewInject(id = R.id.code_phone_input)
	EditText codePhoneInput;

	@ViewInject(id = R.id.verify_code_input)
	private EditText verifyCodeInput;

	/**
	 * Package-private; FocusInputHandler focuses it, and LoginResultCallback saves its text as the
	 * stored mobile number.
	 */
	@ViewInject(id = R.id.password_account_input)
	EditText passwordAccountInput;

	@ViewInject(id = R.id.password_input)
	private EditText passwordInput;

	/**
	 * click = "Click" routes taps on this view and every other view marked this way to
	 * Click(View).
	 */
	@ViewInject(click = "Click", id = R.id.code_tab)
	private View codeTab;

	@ViewInject(click = "Click", id = R.id.code_tab_text)
	private TextView codeTabText;

	@ViewInject(click = "Click", id = R.id.code_tab_icon)
	private ImageView codeTabIcon;

	@ViewInject(click = "Click", id = R.id.password_tab)
	private View passwordTab;

	@ViewInject(click = "Click", id = R.id.password_tab_text)
	private TextView passwordTabText;

	@ViewInject(click = "Click", id = R.id.password_tab_icon)
	private ImageView passwordTabIcon;

	@ViewInject(click = "Click", id = R.id.agreement_checkbox)
	private ImageView agreementCheckBox;

	@ViewInject(click = "Click", id = R.id.license_text)
	private TextView licenseText;

	@ViewInject(click = "Click", id = R.id.code_login_button)
	private Button codeLoginButton;

	@ViewInject(click = "Click", id = R.id.password_login_button)
	private Button passwordLoginButton;

	@ViewInject(click = "Click", id = R.id.wechat_login_item)
	private View wechatLoginView;

	@ViewInject(click = "Click", id = R.id.third_party_login_item)
	private View thirdPartyLoginView;

	@ViewInject(click = "Click", id = R.id.forget_password_link)
	private View forgetPasswordLink;

	@ViewInject(click = "Click", id = R.id.password_visible_toggle)
	private ImageView passwordVisibleToggle;

	/**
	 * Package-private because SendCodeCallback and CountdownHandler change its text and enabled
	 * state.
	 */
	@ViewInject(click = "Click", id = R.id.send_code_button)
	Button sendCodeButton;

	/**
	 * Picks which tab and layout updateTabState shows; onCreate overrides the true starting value
	 * for the known entry values.
	 */
	private boolean isCodeLoginTab = true;

	/**
	 * Read in onDestroy to decide whether MainActivity is started when no instance exists.
	 */
	private boolean jumpToMain = false;

	/**
	 * Seconds left before a new code may be sent; 0 means no countdown is running.
	 */
	int countdownSeconds = 0;

	/** 登录入口 */
	int loginFrom = LOGIN_FROM_DEFAULT;

	private Handler focusHandler = new FocusInputHandler(this);

	/**
	 * Created in requestSendCode before the first SMS request; it stays null until then, which is
	 * why onDestroy checks it.
	 */
	Handler countdownHandler = null;

	/**
	 * The chosen tab gets text color 0xff514EB9 and the ic_login_code_tab drawable, while the
	 * other tab gets 0xff9B9B9B and ic_login_pwd_tab. Only the chosen tab's layout is visible.
	 */
	private void updateTabState() {
		if (isCodeLoginTab) {
			codeTabText.setTextColor(0xff514EB9);
			codeTabIcon.setBackgroundResource(R.drawable.ic_login_code_tab);
			passwordTabIcon.setBackgroundResource(R.drawable.ic_login_pwd_tab);
			passwordTabText.setTextColor(0xff9B9B9B);
			codeLoginLayout.setVisibility(View.VISIBLE);
			passwordLoginLayout.setVisibility(View.GONE);
		} else {
			passwordTabText.setTextColor(0xff514EB9);
			passwordTabIcon.setBackgroundResource(R.drawable.ic_login_code_tab);
			codeTabIcon.setBackgroundResource(R.drawable.ic_login_pwd_tab);
			codeTabText.setTextColor(0xff9B9B9B);
			passwordLoginLayout.setVisibility(View.VISIBLE);
			codeLoginLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends a PersonaldataRequest that pairs the session's current user id, as the temp id, with
	 * the newly logged-in id and session id. LoginResultCallback calls this before it stores the
	 * new user in the session.
	 */
	final void registerAccount(String userInfoId, final String sessionId){
			PersonaldataRequest pdRequest = new PersonaldataRequest();
			pdRequest.setTempUserId(UserSession.getUserInfoId());
			pdRequest.setCurUserId(userInfoId);
			pdRequest.setSessionId(sessionId);
			pdRequest.setNetworkListener(new StringResultCallback(this));
			pdRequest.getDataFromServer();
	}
	
	// 密码方式登录
	private void loginWithPassword() {
		// The network check runs before any field check, so with no connection the field errors
		// never show.
		if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
			showToast("请选择可用的网络连接");
			return;
		}
		String account = passwordAccountInput.getText().toString();
		String password = passwordInput.getText().toString();

		// The first failed rule shows its toast and stops; only fully valid input reaches
		// requestPasswordLogin.
		if (TextUtils.isEmpty(account)) {
			showToast("请输入手机号");
		} else if(!Validator.isValidPhone(account)){
			showToast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
		} else if (!Validator.isValidPassword(password)) {
			showToast("请输入6-18数字、英文字符以及符号组成的密码");
		} else {
			requestPasswordLogin();
		}
	}

	final void gotoMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Reads both fields again and adds the session's user info id. showLoading is paired with
	 * hideLoading in both LoginResultCallback outcomes.
	 */
	private void requestPasswordLogin() {
		PasswordLoginRequest request = new PasswordLoginRequest();
		request.setUserAccount(passwordAccountInput.getText().toString());
		request.setPassword(passwordInput.getText().toString());
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setNetworkListener(new LoginResultCallback(this));
		showLoading();
		request.getDataFromServer();
	}

	// 验证码方式登录
	private void loginWithCode() {
		if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
			showToast("请选择可用的网络连接");
			return;
		}
		
		// Only code login and sending a code require the agreement box; password login does not
		// check it.
		if (!agreementCheckBox.isSelected()) {
			showToast("请同意用户服务协议");
			return;
		}

		String phone = codePhoneInput.getText().toString();
		String verifyCode = verifyCodeInput.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if(!Validator.isValidPhone(phone)){
			showToast("请输入正确的手机号");
		}else if (TextUtils.isEmpty(verifyCode)) {
			showToast("请输入验证码");
		} else {
			requestCodeLogin();
		}
	}

	/**
	 * Checks the phone and code again, then sends VerifyCodeRequest. On success VerifyCodeCallback
	 * opens PerfectDataActivity with request code 100.
	 */
	private void requestCodeLogin() {
		String phone = codePhoneInput.getText().toString();
		String verifyCode = verifyCodeInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if(!Validator.isValidPhone(phone)){
			showToast("请输入正确的手机号");
		} else if (TextUtils.isEmpty(verifyCode)) {
			showToast("请输入验证码");
		} else {
			VerifyCodeRequest request = new VerifyCodeRequest();
			request.setUserAccount(phone);
			request.setVerificationCode(verifyCode);
			request.setNetworkListener(new VerifyCodeCallback(this));
			showLoading();
			request.getDataFromServer();
		}

	}

	/**
	 * The order differs from loginWithCode: an empty phone is reported before the agreement, and a
	 * bad phone only after it.
	 */
	private void sendVerifyCode() {
		String phoneNumber = codePhoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			showToast("请输入手机号");
			return;
		} else if (!agreementCheckBox.isSelected()) {
			showToast("请同意用户服务协议");
			return;
		} else if(!Validator.isValidPhone(phoneNumber)){
			showToast("请输入正确的手机号");
			return;
		} else {
			requestSendCode();
		}
	}

	/**
	 * The countdown handler must exist before the request goes out, because SendCodeCallback posts
	 * to it without a null check. It runs on the main looper so it can update the button.
	 */
	private void requestSendCode() {
		if (null == countdownHandler) {
			countdownHandler = new CountdownHandler(this, getMainLooper());
		}
		SmsCodeRequest request = new SmsCodeRequest();
		request.setAccount(codePhoneInput.getText().toString());
		request.setNetworkListener(new SendCodeCallback(this));
		showLoading();
		request.getDataFromServer();
	}

	/**
	 * Selected means visible: HideReturnsTransformationMethod shows plain text, and
	 * PasswordTransformationMethod masks it. Click flips the selection before calling this.
	 */
	private void togglePasswordVisibility() {
		if (passwordVisibleToggle.isSelected()) {
			passwordInput
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		} else {
			passwordInput.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
	}

	/**
	 * Several ids share one case so that tapping a tab's text, icon or container all switch tabs.
	 * Ids with no case here do nothing.
	 */
	public void Click(View v) {
		switch (v.getId()) {
		case R.id.code_tab_text:
		case R.id.code_tab_icon:
		case R.id.code_tab:
			isCodeLoginTab = true;
			updateTabState();
			break;
		case R.id.password_tab_text:
		case R.id.password_tab_icon:
		case R.id.password_tab:
			isCodeLoginTab = false;
			updateTabState();
			break;
		case R.id.agreement_checkbox:
			agreementCheckBox.setSelected(!agreementCheckBox.isSelected());
			break;
		case R.id.license_text:
			startActivity(new Intent(this,UserLicenseActivity.class));
			break;
		case R.id.code_login_button:
			loginWithCode();
			break;
		case R.id.password_login_button:
			loginWithPassword();
			break;
		case R.id.send_code_button:
			sendVerifyCode();
			break;
		// The result comes back as REQUEST_FORGET_PASSWORD in onActivityResult.
		case R.id.forget_password_link:
			// 忘记密码
			startActivityForResult(new Intent(this,
					ForgetpwdCheckVarifyActivity.class), REQUEST_FORGET_PASSWORD);
			break;
		case R.id.password_visible_toggle:
			passwordVisibleToggle.setSelected(!passwordVisibleToggle
					.isSelected());
			togglePasswordVisibility();
			break;
		}
	}

	/**
	 * Every finish, including those after a successful login, plays page_slidein.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.page_slidein, 0);
	}

	@Override
	protected void handleRight() {
		finish();
	}

	/**
	 * Only RESULT_OK is handled. Both request codes set RESULT_OK and close this page. A
	 * registration also opens CheckinSuccessActivity, and an entry from the main screen also opens
	 * MainActivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(RESULT_OK != resultCode){
			return;
		}
		switch (requestCode) {
		case REQUEST_PERFECT_DATA:
		case REQUEST_FORGET_PASSWORD:
			setResult(RESULT_OK);
			finish();
			if (REQUEST_PERFECT_DATA == requestCode) {
				Intent intent = new Intent(LoginRegActivity.this,
						CheckinSuccessActivity.class);
				intent.putExtra("TITLE", "注册成功");
				// Integer.parseInt throws NumberFormatException unless the configured register
				// gold is a decimal integer string.
				intent.putExtra("GOLD_COUNT", Integer.parseInt(AppConfig.getRegisterGold()));
				startActivity(intent);
			}
			if (loginFrom == LOGIN_FROM_MAIN) {
				// 从主页引导,登录成功后再跳转到主页
				gotoMain();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_loginreg);
		// Missing extras fall back to LOGIN_FROM_DEFAULT and false.
		loginFrom = getIntent().getIntExtra(EXTRA_LOGIN_FROM, LOGIN_FROM_DEFAULT);
		jumpToMain = getIntent().getBooleanExtra(EXTRA_JUMP_TO_MAIN, false);
		hideBack();
		// MAIN and DEFAULT open the password tab and PASSWORD opens the code tab. Any other value
		// keeps the field's starting value of true, which is the code tab.
		switch (loginFrom) {
		case LOGIN_FROM_MAIN:
			isCodeLoginTab = false;
			break;
		case LOGIN_FROM_DEFAULT:
			isCodeLoginTab = false;
			break;
		case LOGIN_FROM_PASSWORD:
			// 从"注册"进入：显示验证码（注册）页，与下面的焦点一致
			isCodeLoginTab = true;
			break;
		}
		setRightIcon(R.drawable.loginreg_back);
		setTitleText("登录/注册");
		// Starts masked, matching the unselected visibility toggle.
		passwordInput
				.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// Prefills the account field with the mobile number saved after the last password login.
		String mobile = UserSession.getMobile();
		passwordAccountInput.setText(mobile);
		agreementCheckBox.setSelected(true);
		updateTabState();

		// Focus goes to the phone field only for LOGIN_FROM_PASSWORD, matching the code tab chosen
		// above. The keyboard request repeats after 500 ms through focusHandler, since a request
		// made during onCreate can be ignored before the window is ready.
		if (loginFrom == LOGIN_FROM_PASSWORD) {
			codePhoneInput.setFocusable(true);
			codePhoneInput.setFocusableInTouchMode(true);
			codePhoneInput.requestFocus();
			InputMethodManager imm1 = (InputMethodManager) codePhoneInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm1.showSoftInput(codePhoneInput, 0);
			focusHandler.sendEmptyMessageDelayed(1, 500);
		} else {
			passwordAccountInput.setFocusable(true);
			passwordAccountInput.setFocusableInTouchMode(true);
			passwordAccountInput.requestFocus();
			InputMethodManager imm1 = (InputMethodManager) passwordAccountInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm1.showSoftInput(passwordAccountInput, 0);
			focusHandler.sendEmptyMessageDelayed(0, 500);
		}
	}

	/**
	 * Clears pending countdown and focus messages so no handler touches the views after destroy.
	 * It opens MainActivity when asked to and no instance is registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != countdownHandler) {
			countdownHandler.removeCallbacksAndMessages(null);
		}
		focusHandler.removeCallbacksAndMessages(null);
		if(null == MainActivity.getInstance() && jumpToMain){
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Registered on every resume so that WXEntryActivity reports authorization results to this
	 * instance.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		WXEntryActivity.setAuthCallback(new WechatAuthCallback(this));
	}
}
