/*
 * Shows a MainForumFragment inside a frame container, passing it a SHOW_BACK argument set to 1.
 */
package com.nortanex.loveman.act.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumActivity extends BaseActivity {

	@ViewInject(id = R.id.bbs_main_fragment_container)
	private FrameLayout fragmentContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the transaction, because the fragment is added into a
		// container that comes from this layout.
		setContentView(R.layout.main_activity_forum_fragment);
		MainForumFragment forumFragment = new MainForumFragment();
		Bundle paras = new Bundle();
		paras.putInt("SHOW_BACK", 1);
		forumFragment.setArguments(paras);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.add(R.id.bbs_main_fragment_container, forumFragment);
		
		// commit only schedules the add; the fragment is attached after this call returns, not
		// inside it.
		fragmentTransaction.commit();
	}
}
