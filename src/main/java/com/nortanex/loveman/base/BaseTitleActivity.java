/*
 * Base for screens with a shared title bar: setContentView inflates activity_base_header at the
 * title_height dimension and puts the subclass layout below it. It binds the left area to
 * handleLeft and the right area to handleRight. hideBack, setRightIcon and setRightText use view
 * fields assigned in setContentView, so they work only after it has run.
 */
package com.nortanex.loveman.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public abstract class BaseTitleActivity extends BaseActivity {
	@ViewInject(id = R.id.activity_title_left)
	private View backView;

	@ViewInject(id = R.id.tv_title)
	private TextView titleView;

	@ViewInject(id = R.id.tv_title_right)
	private TextView rightView;

	@ViewInject(id = R.id.iv_title_right)
	protected ImageView iconView;

	protected void handleLeft() {
		hideSoftKeyboard();
		finish();
	}

	protected abstract void handleRight();

	protected void hideBack() {
		backView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		RelativeLayout rootView = new RelativeLayout(this);
		LayoutInflater inflater = LayoutInflater.from(this);

		// 设置公用头部
		View header = inflater.inflate(R.layout.activity_base_header, null);
		RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getResources()
						.getDimensionPixelOffset(R.dimen.title_height));
		headParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootView.addView(header, headParams);

		// 设置填充的View
		View contentView = inflater.inflate(layoutResID, null);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentParams.addRule(RelativeLayout.BELOW, header.getId());
		rootView.addView(contentView, contentParams);

		// 把补上头部的contentView装载进来
		setContentView(rootView);

		// The header views are looked up directly here, so they are set even apart from the
		// annotation injection at the end.
		backView = findViewById(R.id.activity_title_left);
		titleView = (TextView) findViewById(R.id.tv_title);
		rightView = (TextView) findViewById(R.id.tv_title_right);
		backView.setOnClickListener(new TitleBackClickListener(this));
		iconView = (ImageView) findViewById(R.id.iv_title_right);
		// The icon starts INVISIBLE, keeping its space in the bar, until setRightIcon gets a
		// positive resource id.
		iconView.setVisibility(View.INVISIBLE);
		// The click target is the whole title_right_layout container, so a tap anywhere in it
		// calls handleRight.
		findViewById(R.id.title_right_layout)
				.setOnClickListener(new TitleRightClickListener(this));
		// 完成注解的初始化
		FinalActivity.initInjectedView(this, rootView);
	}

	public void setRightIcon(int resourceId) {
		// Zero or a negative id hides the icon; for example setRightIcon(0) clears it while the
		// space stays reserved.
		if (resourceId > 0) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(resourceId);
		} else {
			iconView.setVisibility(View.INVISIBLE);
		}
	}

	public void setRightText(String rightText) {
		// Null or empty text hides the right label.
		if (TextUtils.isEmpty(rightText)) {
			rightView.setVisibility(View.INVISIBLE);
		} else {
			rightView.setVisibility(View.VISIBLE);
			rightView.setText(rightText);
		}
	}

	protected void setTitleText(int resId) {
		if (titleView != null)
			titleView.setText(resId);
	}

	public void setTitleText(String text) {
		if (titleView != null)
			titleView.setText(text);
	}
}
