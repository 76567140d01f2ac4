/*
 * When an address field gains focus, the soft keyboard is closed and the activity's region picker
 * is shown instead; losing focus hides the picker again.
 */
package com.nortanex.loveman.act;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

//编辑框获得焦点 事件
class AddressFocusListener implements View.OnFocusChangeListener {
	final AddressEditActivity activity;
	AddressFocusListener(AddressEditActivity activity){
		this.activity=activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			activity.regionLayout.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the picker's space in the layout.
			activity.regionLayout.setVisibility(View.INVISIBLE);
		} 

	}
}
