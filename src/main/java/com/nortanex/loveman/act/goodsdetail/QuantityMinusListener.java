/*
 * Minus-button handler that lowers the adapter's count only while it is above 1, then writes the
 * count into the TextView that CountViewHolder stored as the button's tag.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;
import android.widget.TextView;

class QuantityMinusListener implements View.OnClickListener
{
	final GoodsSkuAdapter adapter;

	QuantityMinusListener(GoodsSkuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		if (adapter.count > 1)
		{
			adapter.count--;
		}
		TextView cntText = (TextView) v.getTag();
		cntText.setText(String.valueOf(adapter.count));
	}
}
