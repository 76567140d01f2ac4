/*
 * Applies paged assessment-list responses to AssessDetailActivity's shared state, and resets its
 * loading flags on failure. A pull-to-refresh sets refreshing, and the next response clears the
 * list before appending. Each non-null response advances the page start by one. A hasNext of 0
 * sets loadingMore, which the scroll listener checks before asking for another page.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.entity.GetAssessResultEntity;
import com.nortanex.loveman.info.GoodAssessBean;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AssessDetailCallback implements NetworkListener
{
	final AssessDetailActivity activity;

	AssessDetailCallback(AssessDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleAssessResult(GetAssessResultEntity result) {
		activity.hideLoading();
		activity.showFooter = false;
		activity.refreshLayout.refreshComplete();
		
		// A refresh discards the old rows and paging only when its response arrives; start goes to
		// 0 here, and the increment below makes it 1.
		if (activity.refreshing)
		{
			activity.refreshing = false;
			activity.assessList.clear();
			activity.loadingMore = false;
			activity.page.setStart(0);
		}
		
		if (result != null)
		{
			GoodAssessBean[] datas = result.getDataList();
			if (datas != null)
			{
				int dataSize = datas.length;
				for (int i = 0; i < dataSize; i++)
				{
					activity.assessList.add(datas[i]);
				}
			}
			
			if (result.getHasNext() == 0)
			{
				activity.loadingMore = true;
			}
			else
			{
				activity.loadingMore = false;
			}
			activity.page.setStart(activity.page.getStart() + 1);
		}
		
		activity.updateFooterVisibility();
        activity.assessAdapter.notifyDataSetChanged();
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		
		activity.refreshing = false;
		activity.showFooter = false;
		activity.refreshLayout.refreshComplete();
		activity.hideLoading();
		activity.updateFooterVisibility();
        activity.showToast(message);
	}
	@Override
	public void onSuccess(Object result) {
		handleAssessResult((GetAssessResultEntity) result);
	}
}
