/*
 * Hosts MainShoppingCartFragment as its own screen. Passing IS_MAIN false makes the fragment hide
 * its top and bottom bars and show a back button that finishes this activity. The fragment then
 * loads the cart on every onResume.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

/**
 * 独立的购物车界面，内部使用MainShoppingCartFragment。
 */
public class ShoppingCartActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_shopping_cart_main);

		// Create the fragment.
		MainShoppingCartFragment fragment = new MainShoppingCartFragment();
		Bundle args = new Bundle();
		args.putBoolean(MainShoppingCartFragment.MAIN_ARG_KEY, false);

		fragment.setArguments(args);

		FragmentManager mgr = getSupportFragmentManager();
		FragmentTransaction tran = mgr.beginTransaction();

		tran.replace(R.id.non_empty_ui_container, fragment);
		tran.commit();
	}
}
