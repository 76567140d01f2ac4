package com.nortanex.loveman.act.shoppingcart;

/**
 * The count is the list size when logged out and the server total when logged in.
 */
public interface CartCountListener {
	// Called when the cart item count has been updated.
	public void onCountChanged(int count);
}
