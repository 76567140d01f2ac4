/*
 * Moves the pager to the page whose index matches the checked tab's position in the group.
 */
package com.nortanex.loveman.act.userDetail;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final GiftsActivity activity;

	TabCheckListener(GiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = group.indexOfChild(group.findViewById(checkedId));
		// index is -1 when the id is not a child of the group. Skipping when the pager already
		// shows that page avoids a redundant move, for example after a page change has just
		// checked this tab.
		if (index >= 0 && activity.viewPager.getCurrentItem() != index) {
			activity.viewPager.setCurrentItem(index);
		}
	}
}
