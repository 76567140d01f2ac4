/*
 * Data holder for one forum section, with its id, section URL, title and subtitle, exposed by
 * getters only.
 */
package com.nortanex.loveman.act.forum.entity;

public class ForumSectionItemEntity {

    private String id;
    private String sectionUrl;
    private String subtitle;
    private String title;

    public String getId() {
        return id;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
