/*
 * Collects a nickname, password and gender, plus an optional avatar, and sends them together with
 * device identifiers in a RegisterRequest. Every view annotated with click = "Click" sends its
 * taps to the Click method, which dispatches by view id to image picking, password masking, gender
 * selection or submission. A picked image is scaled, saved into the external cache directory and
 * uploaded through UploadPicRequest, whose callback receives this activity. The mode in the
 * launching intent decides which rows are shown: mode 1 hides the phone row, and any other mode
 * hides the password field.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.ImageGridActivity;
import com.nortanex.loveman.act.login.RegisterRequest;
import com.nortanex.loveman.act.login.UploadPicRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.FileNameGenerator;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.NetworkUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.util.Validator;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

public class PerfectDataActivity extends BaseTitleActivity {
	/**
	 * EXTRA_PHONE and EXTRA_MODE are read from the launching intent in onCreate.
	 */
	public static final String EXTRA_PHONE = "PHONE";
	public static final String EXTRA_MODE = "MODE";
	public static final String EXTRA_USER_INFO = "USER_INFO";
	
	/**
	 * These are the values sent in the sex field. Click stores 1 and 2 as literals that match
	 * GENDER_MALE and GENDER_FEMALE, and 0 means no gender has been chosen yet.
	 */
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;
	public static final int GENDER_UNKNOWN = 3;
	private static final int REQUEST_CAMERA = 100;
	private static final int REQUEST_GALLERY = 101;
	private static final int REQUEST_CROP = 102;
	/**
	 * Each click = "Click" binding calls the public Click(View) method by its name, so renaming
	 * that method would break these taps.
	 */
	@ViewInject(click = "Click", id = R.id.takeFromCamera) private RelativeLayout avatarContainer;
	@ViewInject(id = R.id.name) EditText nicknameEdit;
	@ViewInject(click = "Click", id = R.id.avatar) ImageView avatarView;
	@ViewInject(id = R.id.password) private EditText passwordEdit;
	@ViewInject(click = "Click", id = R.id.togglePasswordVisibility) private ImageView togglePasswordView;
	@ViewInject(click = "Click", id = R.id.male) private TextView maleText;
	@ViewInject(click = "Click", id = R.id.female) private TextView femaleText;
	@ViewInject(click = "Click", id = R.id.submit) private Button submitButton;
	@ViewInject(id = R.id.account) private View phoneRow;
	@ViewInject(id = R.id.accountText) private TextView phoneText;
	private Uri cameraImageUri = null;
	/**
	 * Nothing in this class assigns it. While it is null, no head URL is sent and
	 * updateGenderIcons may show the default avatar for the chosen gender.
	 */
	String avatarUrl = null;
	int gender;
	String phone;
	/**
	 * Defaults to 1 when the intent carries no EXTRA_MODE.
	 */
	private int mode = 1;
	
	/**
	 * The checks run in a fixed order and only the first failure is shown: network, empty
	 * nickname, empty password, the Validator rule, then gender still 0.
	 */
	private void submitRegistration() {
		if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
			showToast("请选择可用的网络连接");
		} else {
			String nickname = nicknameEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(nickname)) {
				showToast("请输入昵称");
			} else if (TextUtils.isEmpty(password)) {
				showToast("请输入密码");
			} else if (!Validator.isValidPassword(password)) {
				showToast("请输入6-18数字、英文字符以及符号组成的密码");
			} else if (0 == gender) {
				showToast("请选择性别");
			} else {
				// Both identifiers are read through TelephonyManager, which requires the
				// phone-state permission.
				String deviceNo = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
				String imsi = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSubscriberId();
				RegisterRequest request = new RegisterRequest();
				if (avatarUrl != null) {
					request.setHeadUrl(avatarUrl);
				}
				request.setDeviceNo(deviceNo);
				request.setImsi(imsi);
				request.setUserInfoId(UserSession.getUserInfoId());
				request.setNickname(nickname);
				request.setAccount(phone);
				request.setPassword(password);
				// Sex is sent as text, so gender 2 becomes "2". The account is whatever
				// EXTRA_PHONE held, or null if the intent had no such extra.
				request.setSex(String.valueOf(gender));
				request.setNetworkListener(new PerfectDataUserCallback(this));
				showLoading();
				request.getDataFromServer();
			}
			
		}
	}
	
	/**
	 * Takes the saved cache file rather than a Uri; PerfectDataAvatarCallback gets this activity
	 * so it can handle the upload reply.
	 */
	private void uploadAvatar(File avatarImageUri) {
		UploadPicRequest request = new UploadPicRequest();
		request.setFile(avatarImageUri);
		request.setNetworkListener(new PerfectDataAvatarCallback(this));
		showLoading();
		request.getDataFromServer();
	}
	
	/**
	 * Starts MainActivity without finishing this activity.
	 */
	private void goToMain() {
		Intent intent = new Intent(this, com.nortanex.loveman.MainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * A selected toggle means the password is shown as plain text. Click flips the selection
	 * first, so the masking follows the new state.
	 */
	private void togglePasswordVisibility() {
		if (togglePasswordView.isSelected()) {
			passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
	
	/**
	 * Both drawables get explicit bounds, taken from the boy drawable's minimum size, because
	 * setCompoundDrawables draws nothing without bounds. Gender 0 leaves everything unchanged. A
	 * default avatar is set only while avatarUrl is null, so an uploaded picture is not replaced.
	 */
	private void updateGenderIcons() {
		Drawable male = getResources().getDrawable(R.drawable.boy);
		male.setBounds(0, 0, male.getMinimumWidth(), male.getMinimumHeight());
		Drawable female = getResources().getDrawable(R.drawable.girl);
		female.setBounds(0, 0, male.getMinimumWidth(), male.getMinimumHeight());
		
		// For male, each label keeps its own drawable; for female, the two drawables swap labels.
		if (GENDER_MALE == gender) {
			maleText.setCompoundDrawables(male, null, null, null);
			femaleText.setCompoundDrawables(female, null, null, null);
			if (avatarUrl == null) {
				avatarView.setImageResource(R.drawable.default_boy_avatar);
			}
			
		} else if (GENDER_FEMALE == gender) {
			maleText.setCompoundDrawables(female, null, null, null);
			femaleText.setCompoundDrawables(male, null, null, null);
			if (avatarUrl == null) {
				avatarView.setImageResource(R.drawable.default_girl_avatar);
			}
		}
	}
	
	private void pickImage() {
		startActivityForResult(new Intent(PerfectDataActivity.this, ImageGridActivity.class), REQUEST_GALLERY);
	}
	
	/**
	 * The camera row and the avatar both open the gallery picker. Male and female store 1 or 2 and
	 * then refresh the icons.
	 */
	public void Click(View v) {
		switch(v.getId()) {
		case R.id.takeFromCamera:
		case R.id.avatar:
			pickImage();
			break;
		case R.id.togglePasswordVisibility:
			togglePasswordView.setSelected(!togglePasswordView.isSelected());
			togglePasswordVisibility();
			break;
		case R.id.male: 
			gender = 1;
			updateGenderIcons();
			break;
		case R.id.female:
			gender = 2;
			updateGenderIcons();
			break;
		case R.id.submit:
			submitRegistration();
			
			break;
		}
	}
	
	@Override
	protected void handleRight() {

	}
	/**
	 * Results other than RESULT_OK are ignored. Both branches decode the image with the same 400
	 * argument, save it under a generated name in the external cache directory, and upload that
	 * file.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			switch(requestCode) {
			case REQUEST_CAMERA:
				Bitmap bitmap = null;
				// First tries the path of the stored camera Uri. If decoding gives null, it falls
				// back to the file path behind the Uri in the returned intent.
				String path = cameraImageUri.getPath();
				try {
					bitmap = ImageUtils.loadScaledBitmap(path, 400);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (null == bitmap) {
					String filePath = ImageUtils.getFilePathFromUri(this, data.getData());
					try {
						bitmap = ImageUtils.loadScaledBitmap(filePath, 400);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				String destFilePath = getExternalCacheDir().getAbsolutePath() + File.separator 
						+ FileNameGenerator.generateFileName();
				ImageUtils.saveBitmap(bitmap, destFilePath, this);
				uploadAvatar(new File(destFilePath));
				break;
			case REQUEST_GALLERY:
				// ImageGridActivity returns the chosen file path in the "path" extra. A decode
				// failure is only logged, and saving and uploading still follow.
				String avatarPath = data.getStringExtra("path");
				Bitmap bm = null;
				try {
					bm = ImageUtils.loadScaledBitmap(avatarPath, 400);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String cacheFilePath = getExternalCacheDir().getAbsolutePath() + File.separator 
						+ FileNameGenerator.generateFileName();
				ImageUtils.saveBitmap(bm, cacheFilePath, this);
				uploadAvatar(new File(cacheFilePath));
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_perfect_data);
		setTitleText("完善资料");
		// Mode and phone come from the launching intent. Gender is reset to 0 so that submitting
		// requires an explicit choice.
		mode = getIntent().getIntExtra(EXTRA_MODE, mode);
		phone = getIntent().getStringExtra(EXTRA_PHONE);
		passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		gender = 0;
		// Focus changes on the nickname field go to NameFocusListener, which receives this
		// activity.
		nicknameEdit.setOnFocusChangeListener(new NameFocusListener(this));
		if (1 == mode) {
			phoneRow.setVisibility(View.GONE);
		} else {
			passwordEdit.setVisibility(View.GONE);
			// Mode 2 also blanks the phone text, while the phone row itself stays visible.
			if (2 == mode) {
				phoneText.setText("");
			}
		}
	}
}
