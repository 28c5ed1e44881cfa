/*
 * Carries twenty mutable String values behind plain getters and setters; each starts as null and
 * is never checked or converted. Most field names match those in PostListCommentInfoModel and
 * SambarModel, but none of these classes extends another. Moving a value between them means
 * copying it field by field.
 */
package com.callenix.jirgige.android.api.models;

public class PostListModel {
    /**
     * Package access lets classes in the same package assign these fields directly, without going
     * through the setters.
     */
    String digest;
    String feed_id;
    String is_del;
    /**
     * lastReplyName is camel case while its neighbours use underscores. The accessor names follow
     * each field exactly, as getLastReplyName versus getLast_reply_time, so callers must match
     * each spelling.
     */
    String lastReplyName;
    String last_reply_time;
    String last_reply_uid;
    String lock;
    String post_id;
    String post_time;
    String post_uid;
    /**
     * read_count and the reply counts are text; any arithmetic or numeric ordering needs a parse
     * step that copes with null.
     */
    String read_count;
    String recommend;
    String recommend_time;
    String reply_all_count;
    String reply_count;
    String title;
    String top;
    String uname;
    /**
     * weiba is a single String, not an object, and is independent of weiba_id. Setting one does
     * not update the other.
     */
    String weiba;
    String weiba_id;


    /**
     * Getters return the stored reference, or null for a field that was never set.
     */
    public String getDigest() {
        return digest;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getLastReplyName() {
        return lastReplyName;
    }

    public String getLast_reply_time() {
        return last_reply_time;
    }

    public String getLast_reply_uid() {
        return last_reply_uid;
    }

    public String getLock() {
        return lock;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getPost_uid() {
        return post_uid;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getReply_all_count() {
        return reply_all_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getTitle() {
        return title;
    }

    public String getTop() {
        return top;
    }

    public String getUname() {
        return uname;
    }

    public String getWeiba() {
        return weiba;
    }

    public String getWeiba_id() {
        return weiba_id;
    }

    /**
     * Setters store the argument without validation, so an empty or null value replaces whatever
     * was there.
     */
    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setLastReplyName(String lastReplyName) {
        this.lastReplyName = lastReplyName;
    }

    public void setLast_reply_time(String last_reply_time) {
        this.last_reply_time = last_reply_time;
    }

    public void setLast_reply_uid(String last_reply_uid) {
        this.last_reply_uid = last_reply_uid;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public void setPost_uid(String post_uid) {
        this.post_uid = post_uid;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setReply_all_count(String reply_all_count) {
        this.reply_all_count = reply_all_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setWeiba(String weiba) {
        this.weiba = weiba;
    }

    public void setWeiba_id(String weiba_id) {
        this.weiba_id = weiba_id;
    }
}
