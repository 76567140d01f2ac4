/*
 * Holds the GiftEntity list that both gift fragments' data listeners receive.
 */
package com.nortanex.loveman.act.userDetail.entity;

import java.util.List;

public class GetUserRecGifstEntity {

	private List<GiftEntity> dataList;
	
	public List<GiftEntity> getDataList() {
		return dataList;
	}

}
