/*
 * Shows the first-run guide screen with two image buttons: skip is handled by
 * NewUserPromoClickListener and start by FinishClickListener, and each listener is given this
 * activity.
 */
package com.nortanex.loveman.act;

import android.os.Bundle;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class NewUserGuideActivity extends BaseActivity {
	@ViewInject(id = R.id.skip) private ImageView skipImage;
	@ViewInject(id = R.id.startExperience) private ImageView startImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_guide);
		skipImage.setOnClickListener(new NewUserPromoClickListener(this));
		startImage.setOnClickListener(new FinishClickListener(this));
	}
}
