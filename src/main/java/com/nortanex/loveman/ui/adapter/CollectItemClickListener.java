/*
 * Handles taps on a collected product's thumbnail, whose tag is its row holder. In selection mode
 * it first flips the item's selected flag and repaints that row's icon in place, without a full
 * adapter refresh. In both modes it then reports the position to the adapter's item listener, with
 * a null parent and id 0.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.info.CollectInfoBean;

/**
 * Handles clicks on a collected product's picture
 * 
 */
class CollectItemClickListener implements View.OnClickListener {
	final CollectAdapter owner;
	
	CollectItemClickListener(CollectAdapter owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		
		CollectViewHolder holder = (CollectViewHolder)v.getTag();
		CollectInfoBean collectInfo = owner.getCollectItem(holder.position);
		if(owner.selectionMode)
		{
			collectInfo.setSel(!collectInfo.getSel());
			if(collectInfo.getSel()){
				holder.selectIcon.setBackgroundResource(R.drawable.selected);
	        }else{
	        	holder.selectIcon.setBackgroundResource(R.drawable.select);
	        }
			if(owner.itemClickListener != null)
			{
				owner.itemClickListener.onItemClick(null, v, holder.position, 0);
			}
		}else
		{
			if(owner.itemClickListener != null)
			{
				owner.itemClickListener.onItemClick(null, v, holder.position, 0);
			}
		}
	}

}
