/*
 * Asks the fragment for the next product page when the list reaches its end. It does nothing while
 * the fragment's isRefreshing flag is set or the adapter's placeholder is showing.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.util.LoadMoreListener;

class LoadMoreTrigger implements LoadMoreListener {    
    final MainMallFragment fragment;
	LoadMoreTrigger(MainMallFragment fragment){
        this.fragment = fragment;
    }
	@Override
	public void onLoadMore() {
        // ProductListCallback sets isRefreshing to true when the server reports no next page, so
        // this check also stops paging after the last page.
        if (!fragment.isRefreshing && !fragment.productAdapter.isPlaceholderVisible()) {
            fragment.requestProductPage();   
        }
	}
	
}
