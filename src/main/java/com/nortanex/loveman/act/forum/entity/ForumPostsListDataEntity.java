/*
 * Data holder for a post list response with two arrays, posts and topPosts. The setters and
 * getters store and return those arrays as given, without copying.
 */
package com.nortanex.loveman.act.forum.entity;

public class ForumPostsListDataEntity {

    private ForumPostItemEntity[] posts;
    private ForumPostItemEntity[] topPosts;

    public ForumPostItemEntity[] getPosts() {
        return posts;
    }

    public ForumPostItemEntity[] getTopPosts() {
        return topPosts;
    }

    public void setPosts(ForumPostItemEntity[] posts) {
        this.posts = posts;
    }

    public void setTopPosts(ForumPostItemEntity[] topPosts) {
        this.topPosts = topPosts;
    }

}
