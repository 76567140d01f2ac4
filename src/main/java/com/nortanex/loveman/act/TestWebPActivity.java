/*
 * Shows a layout with an image view and a ProgressWheel, and sets the wheel's progress to 240 once
 * the view is created; the image view is bound but not used here.
 */
package com.nortanex.loveman.act;

import android.os.Bundle;
import android.widget.ImageView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;
import com.todddavies.components.progressbar.ProgressWheel;

import net.tsz.afinal.annotation.view.ViewInject;

public class TestWebPActivity extends BaseActivity {

	@ViewInject(id = R.id.image)
	private ImageView imageView;

	@ViewInject(id = R.id.progressWheel)
	private ProgressWheel progressWheel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_webp);
		progressWheel.setProgress(240);
	}

}
