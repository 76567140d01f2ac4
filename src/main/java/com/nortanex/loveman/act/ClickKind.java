/*
 * Enumerates four click kinds: plain, long, item and item long clicks.
 */
package com.nortanex.loveman.act;

public enum ClickKind
{
	Click,LongClick,ItemClick, itemLongClick;
}
