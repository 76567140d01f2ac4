/*
 * Chooses whether product rows use the large flash-sale layout or the small grid layout.
 */
package com.nortanex.loveman.act.goodslist;

public enum ListDisplayMode {
	Mode_BIG,
	Mode_SMALL
}
