/*
 * Handles row taps in the goods detail list. The row type is read from detailAdapter at tap time.
 * Only type 2 opens the review details screen with the fragment's productBaseId, and taps on any
 * other row are ignored.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.AssessDetailActivity;
import com.nortanex.loveman.base.OnItemClickListener;

class GoodsDetailItemClickListener implements OnItemClickListener {

    final GoodsDetailFragment fragment;

	GoodsDetailItemClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onItemClick(View view, int position) {
		switch (fragment.detailAdapter.getItemViewType(position)) {
		// review row: open the review details
		case 2:
			Intent intent = new Intent(fragment.getActivity(), AssessDetailActivity.class);
			intent.putExtra("productBaseId",
                    fragment.productBaseId);
			fragment.startActivity(intent);

			break;

		default:
			break;
		}
	}
}
