/*
 * Keeps product pictures as an array and hands them out as a list that is built on first request
 * and cached.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import java.util.ArrayList;
import java.util.List;

public class ProductPicsEntity {

	private ProductPicInfoEntity[] dataList;
	private List<ProductPicInfoEntity> array = null;

	public List<ProductPicInfoEntity> getDataList() {

		// A missing array yields null, not an empty list.
		if (dataList == null) {
			return null;
		} else {
			// The list is built only once, and later calls return the same instance, so a change
			// made by one caller is seen by every later caller.
			if (array == null) {
				array = new ArrayList<ProductPicInfoEntity>();

				for (ProductPicInfoEntity item : dataList) {
					array.add(item);
				}
			}

			return array;
		}
	}

}
