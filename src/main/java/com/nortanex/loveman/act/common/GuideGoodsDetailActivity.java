/*
 * Shows the guide layout and closes itself as soon as its button is tapped; it does nothing else.
 */
package com.nortanex.loveman.act.common;

import android.os.Bundle;
import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

public class GuideGoodsDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.mx_guide_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
}
