/*
 * A screen titled 商城 that places a MainMallFragment into its frame layout, replacing whatever the
 * container holds.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.home.MainMallFragment;
import com.nortanex.loveman.base.BaseTitleActivity;

public class MallActivity extends BaseTitleActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);

        setTitleText("商城");
		MainMallFragment secondFragment = new MainMallFragment();
		Bundle bundle = new Bundle();
		// The arguments are set before the transaction commits, so the fragment sees IS_MAIN as
		// false.
		bundle.putBoolean("IS_MAIN", false);
		secondFragment.setArguments(bundle);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.frameLayout, secondFragment);
		ft.commit();
	}
	
	/**
	 * The right title action has no effect on this screen.
	 */
	@Override
    protected void handleRight() {
    }
}
