/*
 * Base for search screens: setContentView wraps the subclass layout under a shared search header
 * and wires the header's back and search buttons to goBack and onSearch. It then runs
 * FinalActivity's annotation injection on the combined view, so subclass fields can bind views
 * from both the header and the content.
 */
package com.nortanex.loveman.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

public abstract class BaseSearchActivity extends BaseActivity {
	private View backButton;
	private View searchButton;
	private TextView searchTextView;

	protected abstract void onSearch();

	protected void goBack() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		RelativeLayout rootLayout = new RelativeLayout(this);
		LayoutInflater inflater = LayoutInflater.from(this);

		// 设置公用头部
		View header = inflater.inflate(R.layout.activity_search_header, null);
		RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootLayout.addView(header, headParams);
		// 设置填充的View
		View contentView = inflater.inflate(layoutResID, null);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The content is placed below the header by the header's id, so the root of
		// activity_search_header needs an id for this rule to anchor.
		contentParams.addRule(RelativeLayout.BELOW, header.getId());
		rootLayout.addView(contentView, contentParams);
		// 把补上头部的contentView装载进来
		setContentView(rootLayout);

		backButton = findViewById(R.id.search_back);
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchButton = findViewById(R.id.do_search);
		searchButton.setOnClickListener(new SearchActionClickListener(this));
		searchTextView = (TextView) findViewById(R.id.search_key);
		// 完成注解的初始化
		FinalActivity.initInjectedView(this, rootLayout);
	}
}
