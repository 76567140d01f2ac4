/*
 * Reacts when the nickname field in PerfectDataActivity loses focus by reading its current text.
 */
package com.nortanex.loveman.act;

import android.view.View;

class NameFocusListener implements View.OnFocusChangeListener
{
	final PerfectDataActivity activity;

	NameFocusListener(PerfectDataActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean foucus)
	{
		// Gaining focus is ignored.
		if (foucus == false)
		{
			String name = activity.nicknameEdit.getText().toString();
			if (name != null && name.length() > 0)
			{
				name.length();
			}
		}

	}
}
