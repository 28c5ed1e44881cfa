/*
 * Holds twenty-four mutable String values, each with a getter that returns the stored reference
 * and a setter that replaces it. Nothing is parsed, trimmed or checked on the way in or out, so
 * whatever a caller stores, including null or an empty string, is exactly what the next caller
 * reads. Every field starts as null and changes only through its setter or through direct
 * assignment from a class in the same package. No field is derived from or kept in step with
 * another.
 */
package com.callenix.jirgige.android.api.models;

public class PostListCommentInfoModel {

    /**
     * Fields have package access, so any class in com.callenix.jirgige.android.api.models can read
     * or assign them directly and bypass the accessors.
     */
    String avatar_small;
    String content;
    String ctime;
    String digest;
    String feed_id;
    String is_del;
    String last_reply_time;
    String last_reply_uid;
    String lock;
    String post_id;
    String post_time;
    String post_uid;
    /**
     * Counts and times such as read_count, reply_count and post_time are stored as text. Code that
     * sorts or adds them must parse them itself and handle null or non-numeric values.
     */
    String read_count;
    String recommend;
    String recommend_time;
    String reply_all_count;
    String reply_count;
    String title;
    /**
     * Flags such as is_del, lock, top and digest are Strings too, so tests against them need
     * equals rather than ==. A flag that was never set reads as null.
     */
    String top;
    String uid;
    /**
     * uname and userName are separate fields. Setting one leaves the other unchanged, so a reader
     * has to know which one the producer filled.
     */
    String uname;
    String userName;

    String weiba_id;
    String weiba_name;

    /**
     * Each getter returns its field as stored, or null if the matching setter was never called.
     */
    public String getAvatar_small() {
        return avatar_small;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDigest() {
        return digest;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public String getIs_del() {
        return is_del;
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

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getWeiba_name() {
        return weiba_name;
    }

    /**
     * Each setter keeps the given reference as is; passing null clears the field.
     */
    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeiba_id(String weiba_id) {
        this.weiba_id = weiba_id;
    }

    public void setWeiba_name(String weiba_name) {
        this.weiba_name = weiba_name;
    }
}
