/*
 * Collects a grid PIN in one of three modes chosen by the launching Intent: set, confirm or
 * verify. Set mode starts a second copy of this screen in confirm mode and passes it the first
 * entry. Confirm mode saves the PIN through the application when both entries match, then returns
 * RESULT_OK, and the setting screen answers by finishing as well. Verify mode compares the entry
 * with the saved PIN. The hardware back key does not close the screen.
 */
package com.nortanex.loveman.act.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.jungly.gridpasswordview.GridPasswordView;
import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 密码验证输入界面
 */
public class GridPwdActivity extends BaseTitleActivity
{

	/**
	 * 请求码
	 */
	private static final int REQUEST_CODE = 100;
	/**
	 * 密码输入显示View
	 */
	@ViewInject(id = R.id.gridpwdview)
	GridPasswordView passwordView;
	/**
	 * 输入模式
	 */
	private int mode = MODE_VERIFY;
	/**
	 * 首次输入的密码
	 */
	private String pwd = null;
	/**
	 * Intent 参数键值：模式
	 */
	public static final String EXTRA_MODE = "MODE";
	/**
	 * Intent 参数键值：首次输入密码
	 */
	public static final String EXTRA_PWD = "PWD";
	/**
	 * 模式1：设置密码输入（首次输入）
	 */
	public static final int MODE_SET = 1;
	/**
	 * 模式2：确认密码输入（第二次输入）
	 */
	public static final int MODE_CONFIRM = 2;
	/**
	 * 模式3：验证密码输入
	 */
	public static final int MODE_VERIFY = 3;

	@Override
	protected void handleRight()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_pwd_act);
		passwordView = (GridPasswordView) findViewById(R.id.gridpwdview);
		// When the mode extra is missing, the screen falls back to verification.
		mode = getIntent().getIntExtra(EXTRA_MODE, MODE_VERIFY);
		pwd = getIntent().getStringExtra(EXTRA_PWD);
		switch (mode)
		{
		case MODE_SET:
			setTitleText("开启隐私保护");
			break;
		case MODE_CONFIRM:
			setTitleText("再次确认");
			break;
		case MODE_VERIFY:
			setTitleText("输入密码");
			break;
		}
		passwordView.setFocusable(true);
		passwordView.requestFocus();
		passwordView.setOnPasswordChangedListener(new PasswordInputListener(this));
		InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// 显示键盘
		imm.showSoftInput(passwordView, 0);
		new SubmitHandler(this).sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * 拦截返回键按下事件，其余按键事件照常分发（输入法的删除键等）
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only the back key's ACTION_DOWN is consumed; its ACTION_UP and every other key still
		// reach super, so the keyboard's delete key keeps working.
		return (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) || super.dispatchKeyEvent(event);
	}

	final void onPasswordEntered(String password)
	{
		switch (mode)
		{
		case MODE_SET:
		{
			Intent act = new Intent(GridPwdActivity.this, GridPwdActivity.class);
			act.putExtra(EXTRA_MODE, MODE_CONFIRM);
			act.putExtra(EXTRA_PWD, password);
			startActivityForResult(act, REQUEST_CODE);
			break;
		}
		case MODE_CONFIRM:
			// pwd is the first entry passed in EXTRA_PWD. On a mismatch the screen stays open for
			// another try.
			if (pwd.equals(password))
			{
				application.savePassword(password);
				this.setResult(Activity.RESULT_OK);
				finish();
			}
			else
			{
				showToast("两次输入密码不一致，请重新输入");
			}
			break;
		case MODE_VERIFY:
		{
			String spwd = application.getSavedPassword();
			// When no password has been saved, every verify attempt fails.
			if (spwd != null && spwd.equals(password))
			{
				this.setResult(Activity.RESULT_OK);
				finish();
			}
			else
			{
				showToast("密码输入错误");
			}
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the confirm screen finishes this one, so a successful set flow
		// closes both screens. If the confirm screen returns any other result, this screen stays
		// open for a new first entry.
		switch (resultCode)
		{
		case Activity.RESULT_OK:
		{
			switch (requestCode)
			{
			case REQUEST_CODE:
				finish();
				break;
			}
			break;
		}
		}
	}
}
