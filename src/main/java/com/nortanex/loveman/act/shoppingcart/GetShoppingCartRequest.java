/*
 * Builds the parameters for fetching a user's cart from the business server: the user id, a state
 * value, and a fixed first page of up to 99 entries, each sent as a string.
 */
package com.nortanex.loveman.act.shoppingcart;

import com.nortanex.loveman.act.shoppingcart.entity.GetShoppingCartResultEntity;
import com.nortanex.loveman.json.MapParamsRequest;

import java.util.HashMap;

public class GetShoppingCartRequest extends MapParamsRequest<GetShoppingCartResultEntity> {
	private String userInfoId;
	/**
	 * Defaults to 1, and loadCart also sets 1 explicitly before each request.
	 */
	private int state = 1;

	public void setState(int state) {
		this.state = state;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_4.service";
	}

	@Override
	protected HashMap<String, Object> getHttpParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userInfoId", userInfoId);

		params.put("state", String.valueOf(state));
		// Only page 0 with size 99 is ever requested, and loadCart makes no follow-up page
		// requests.
		params.put("curPage", String.valueOf(0));
		params.put("pageSize", String.valueOf(99));

		return params;
	}

}
