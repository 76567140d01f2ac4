/*
 * Finishes closing the filter panel once its animation ends. It removes the filter fragment,
 * clears the activity's fragment reference and shown flag, hides the container and redraws the
 * sort views.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;

class FilterAnimationListener implements Animation.AnimationListener {
  final GoodsListActivity activity; 
  
  FilterAnimationListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
      // Removing the fragment at the end of the animation, not at its start, keeps it on screen
      // for the whole closing animation.
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.remove(activity.filterFragment).commit();
      
      activity.filterFragment = null;
      activity.filterShown = false;
      
      activity.filterContainer.setVisibility(View.GONE);
      
      activity.updateSortViews();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationStart(Animation animation) {

  }
}
