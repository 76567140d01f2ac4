/*
 * Handles taps on the favourites list: in edit mode it recomputes whether every item is selected
 * and updates the select-all icon; otherwise it opens the product detail screen.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.info.CollectInfoBean;

class MyCollectItemClickListener implements AdapterView.OnItemClickListener
{

	final MyCollectActivity activity;

	MyCollectItemClickListener(MyCollectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (activity.isEditMode)
		{
			// 是否全部选择了
			int count = 0;
			for (CollectInfoBean item : activity.collectList)
			{
				if (item.getSel())
				{
					count++;
				}
			}
			// An empty list counts as all selected, since a count of 0 equals a size of 0.
			if (count == activity.collectList.size())
			{
				activity.allSelected = true;
			}
			else
			{
				activity.allSelected = false;
			}

			if (activity.allSelected)
			{
				activity.selectAllIcon.setImageResource(R.drawable.selected);
			}
			else
			{
				activity.selectAllIcon.setImageResource(R.drawable.select);
			}
		}
		else
		{
			Intent intent = new Intent();
			intent.setClass(activity, GoodsDetailActivity.class);
			// The tap position is used directly as the index into collectList to fetch the product
			// base id passed as PRODUCT_BASEID.
			intent.putExtra("PRODUCT_BASEID",
					activity.collectList.get(position).getProductBaseId());
			activity.startActivity(intent);
		}
	}

}
