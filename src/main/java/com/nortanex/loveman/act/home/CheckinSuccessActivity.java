/*
 * Shows a check-in result screen: it reads the gold count and an optional title from the launching
 * intent, fills the injected text views, and finishes when the confirm button is tapped.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 签到成功提示
 * 
 */
public class CheckinSuccessActivity extends BaseActivity {

	public static final String KEY_TITLE = "TITLE";
	public static final String KEY_GOLD_COUNT = "GOLD_COUNT";
	@ViewInject(id = R.id.title_view)
	private TextView titleView;
	@ViewInject(id = R.id.gold_count_view)
	private TextView goldCountView;
	@ViewInject(id = R.id.confirm_button, click = "onClick")
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_checkin_success);
		// Injection must come after setContentView, so the annotated fields can be bound to views
		// in the inflated layout; until then they are null.
		FinalActivity.initInjectedView(this);

		Intent intent = getIntent();
		// With no gold extra the count shows 0, and with no title extra the title view keeps its
		// layout text.
		int goldCount = intent.getIntExtra(KEY_GOLD_COUNT, 0);
		goldCountView.setText(String.valueOf(goldCount));

		String title = intent.getStringExtra(KEY_TITLE);
		if (title != null) {
			titleView.setText(title);
		}
	}

	public void onClick(View view) {
		int buttonId = view.getId();
		switch (buttonId) {
		// The confirm button is the only id handled; clicks from any other view are ignored.
		case R.id.confirm_button:
			finish();
			break;
		}
	}

}
