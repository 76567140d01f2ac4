/*
 * Callback that PhotoGridAdapter invokes with the photo whose delete button was tapped.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.common.PhotoItemEntity;

public interface PhotoRemoveListener {
	void onRemove(PhotoItemEntity photo);
}
