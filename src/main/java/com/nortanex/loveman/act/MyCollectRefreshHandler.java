/*
 * Begins a pull-to-refresh by setting refreshing, which tells MyCollectCallback to clear the list,
 * then reloads the favourites.
 */
package com.nortanex.loveman.act;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MyCollectRefreshHandler extends PtrDefaultHandler
{
	final MyCollectActivity activity;

	MyCollectRefreshHandler(MyCollectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame)
	{
		activity.refreshing = true;
		activity.loadCollections();
	}
}
