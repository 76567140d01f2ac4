/*
 * Builds the request that removes cart entries: the caller sets the cart item entities and the
 * user id, and getHttpParams turns each entity into an Item that carries only its cart entry id,
 * sending the Items as dataList next to userInfoId.
 */
package com.nortanex.loveman.act.shoppingcart.entity;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.json.MapParamsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeleteShoppingCartRequest extends MapParamsRequest<String> {

	public class Item {
		private String userShoppingCartId = null;
		
		public Item(GoodsShoppingCartItemEntity entity) {
			userShoppingCartId = entity.getUserShoppingCartId();
		}
	}
	
	private List<GoodsShoppingCartItemEntity> items =
			new ArrayList<GoodsShoppingCartItemEntity>();
	private String userInfoId = null;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_3.service";
	}

	@Override
	protected HashMap<String, Object> getHttpParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// Creates one Item per entity, in list order. An empty list yields an empty dataList
		// array, and items must not be null or size() throws.
		Item[] dataList = new Item[items.size()];
		for (int i = 0; i < items.size(); i++) {
			dataList[i] = new Item(items.get(i));
		}
		params.put("dataList", dataList);
		params.put("userInfoId", userInfoId);
		
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	public void setItems(List<GoodsShoppingCartItemEntity> items) {
		this.items = items;
	}
	
	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}
}
