package com.callenix.jirgige.android.api.models;

/**
 * A comment in the lists of comments to me and by me, with the feed it is on.
 */
public class CommentModel {

    private String feed_id;
    private String uname;
    private String feed_content;
    private String avatar_small;
    private String publish_time;
    private String from;

    public String getFeed_id() {
        return feed_id;
    }

    public String getUname() {
        return uname;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getFrom() {
        return from;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
