/*
 * Contact list that asks ContactManager to refresh on every resume. After the base class sets its
 * cover views, it always shows the header and hides the initialize view.
 */
package com.nortanex.loveman.act.chat;

import android.view.View;

import com.nortanex.easeim.ui.ContactListFragment;

public class ChatRightFragment extends ContactListFragment {
	@Override
	protected void onBaseResume() {
		super.onBaseResume();
		com.nortanex.easeim.data.ContactManager.getInstance().refresh();
	}

	@Override
	protected void setCoverViewShow(View headerVisibleView, View initializeView) {
		super.setCoverViewShow(headerVisibleView, initializeView);
		headerVisibleView.setVisibility(View.VISIBLE);
		initializeView.setVisibility(View.GONE);
	}
}
