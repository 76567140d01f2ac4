/*
 * Hosts ImageGridFragment in a screen titled for choosing images. It reads MAX_FILE_COUNT from the
 * intent and passes it to the fragment as an argument, and the title bar's right button asks the
 * fragment to return its selection.
 */
package com.nortanex.loveman.act.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;

public class ImageGridActivity extends BaseTitleActivity {
	private static final String TAG = "ImageGridActivity";
	private ImageGridFragment fragment = null;

	@Override
	protected void handleRight() {
		if (null != fragment) {
			fragment.returnImage();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagegrid);

		setTitleText("选择图片");

		// 加载系统相册
		
		if (null == getSupportFragmentManager().findFragmentByTag(TAG)) {

			// The fragment is created only when none exists under the tag; after a recreation the
			// existing one is looked up instead, so two grids are never added to the container.
			fragment = new ImageGridFragment();
			Intent intent = getIntent();
			// With no intent or no extra, at most one image may be chosen.
			int maxCount = 1;//默认只有1张
			if (null != intent)
				maxCount = intent.getIntExtra("MAX_FILE_COUNT", maxCount);
			
			//bundle参数传递
			Bundle args = new Bundle();
			args.putInt("MAX_FILE_COUNT", maxCount);
			fragment.setArguments(args);
			
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.mx_container, fragment, TAG);
			ft.commit();
		} else {
			fragment = (ImageGridFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		}
	}
}
