/*
 * Applies paged favourites responses to MyCollectActivity. A response to a refresh clears the list
 * and resets the page start before appending. Each non-null response advances the start by one.
 * loadingMore is cleared on every outcome, so the scroll listener can request again.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.me.entity.CollectionResultEntity;
import com.nortanex.loveman.info.CollectInfoBean;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class MyCollectCallback implements NetworkListener
{
	final MyCollectActivity activity;

	MyCollectCallback(MyCollectActivity activity)
	{
		this.activity = activity;
	}

	public void handleCollectionResult(CollectionResultEntity result)
	{
		activity.refreshLayout.refreshComplete();
		if (activity.refreshing)
		{
			activity.refreshing = false;
			activity.page.setStart(0);
			activity.collectList.clear();
		}
		// Treated as the last page unless the server answers hasNext 1, so a null result also
		// stops further paging.
		activity.isLastPage = true;
		if (result != null)
		{
			if (1 == result.getHasNext())
			{
				activity.isLastPage = false;
			}
			// Example: after a refresh, start is reset to 0 above and becomes 1 here.
			activity.page.setStart(activity.page.getStart() + 1);
			CollectInfoBean[] collects = result.getDataList();
			if (collects != null)
			{
				for (CollectInfoBean bean : collects)
				{
					activity.collectList.add(bean);
				}
			}
		}
		activity.loadingMore = false;
		activity.updateFooterVisibility();
		activity.collectAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int id, HttpException ex, String strMsg)
	{
		activity.refreshing = false;
		activity.loadingMore = false;
		activity.updateFooterVisibility();
		activity.refreshLayout.refreshComplete();
		activity.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object result)
	{
		handleCollectionResult((CollectionResultEntity) result);
	}

}
