/*
 * Carries an index and a URL; the constructor replaces the empty-string default of url.
 */
package com.nortanex.loveman.act.forum.entity;

public class ForumEvent {
	public int index;
	public String url = "";
	public ForumEvent(int i, String first) {
		index = i;
		url = first;
	}
}
