/*
 * Hosts two post lists in a ViewPager, the user's own posts and the marked posts, with two tab
 * headers above it. Tab clicks move the pager with animation, and the pager's change listener is a
 * MyPostsPageListener given this activity. Within this class, currentTab and the tab highlight
 * change only through selectTab.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.base.BaseActivity;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的帖子
 */
public class MyForumPostsActivity extends BaseActivity implements
    View.OnClickListener {

  @ViewInject(id = R.id.me_myposts_back_button)
  private ImageView backButton;

  @ViewInject(id = R.id.me_myposts_mine_tab)
  private View myPostsTab;

  @ViewInject(id = R.id.me_myposts_marked_tab)
  private View markedPostsTab;

  @ViewInject(id = R.id.me_myposts_mine_text)
  private TextView leftTabText;

  @ViewInject(id = R.id.me_myposts_marked_text)
  private TextView rightTabText;

  @ViewInject(id = R.id.me_myposts_pager)
  private ViewPager pager;

  /** 当前的Tab */
  int currentTab = 0;

  /**
   * 更新tab显示状态
   */
  final void updateTabs() {
    // Only 0 and 1 are handled; any other value leaves both tab texts as they are.
    switch (currentTab) {
    case 0:
      leftTabText.setSelected(false);
      rightTabText.setSelected(true);
      break;
    case 1:
      leftTabText.setSelected(true);
      rightTabText.setSelected(false);
      break;
    }
  }

  public void selectTab(int index) {
    // A call with the index already current does nothing, so the highlight is redrawn only on a
    // real change.
    if (currentTab != index) {
      currentTab = index;
      updateTabs();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.me_myposts_back_button:
      finish();
      break;
    case R.id.me_myposts_mine_tab:
      // A click on the tab already current is ignored. Otherwise only the pager moves, and
      // currentTab follows when selectTab is called.
      if (currentTab != 0) {
        pager.setCurrentItem(0, true);
      }
      break;
    case R.id.me_myposts_marked_tab:
      if (1 != currentTab) {
        pager.setCurrentItem(1, true);
      }
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_mypost);
    FinalActivity.initInjectedView(this);
    // Applies the starting highlight for currentTab 0 before the pager is attached.
    updateTabs();

    pager.setAdapter(new MyForumPostsPagerAdapter(this,
        getSupportFragmentManager()));
    pager.addOnPageChangeListener(new MyPostsPageListener(this));

    backButton.setOnClickListener(this);
    myPostsTab.setOnClickListener(this);
    markedPostsTab.setOnClickListener(this);
  }

}
