/*
 * Stores sixteen private String fields with plain accessors that return and replace references
 * without checks. It has the same field names as SambarDetailModel except that it uses following
 * where that class uses weiba_following. It also lacks admin_count, super_admin and the admin
 * list. The two types are unrelated, so moving data between them means copying fields and renaming
 * that one.
 */
package com.callenix.jirgige.android.api.models;

public class SambarWeibaModel {

    private String admin_uid;
    private String ctime;
    /**
     * follower_count and thread_count are text and are not computed from anything here; arithmetic
     * on them needs parsing first.
     */
    private String follower_count;
    /**
     * following is a String, not a boolean. A caller decides by comparing its text, and null means
     * it was never set.
     */
    private String following;
    private String intro;
    private String is_del;
    private String logo;
    private String notify;
    private String recommend;
    private String status;
    private String thread_count;
    private String uid;
    private String weiba_id;
    private String weiba_name;
    private String who_can_post;
    private String who_can_reply;

    /**
     * Each getter returns its field as stored, null if unset.
     */
    public String getAdmin_uid() {
        return admin_uid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getFollowing() {
        return following;
    }

    public String getIntro() {
        return intro;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getLogo() {
        return logo;
    }

    public String getNotify() {
        return notify;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getStatus() {
        return status;
    }

    public String getThread_count() {
        return thread_count;
    }

    public String getUid() {
        return uid;
    }

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getWeiba_name() {
        return weiba_name;
    }

    public String getWho_can_post() {
        return who_can_post;
    }

    public String getWho_can_reply() {
        return who_can_reply;
    }

    /**
     * Each setter stores the reference it is given, null included, with no validation.
     */
    public void setAdmin_uid(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThread_count(String thread_count) {
        this.thread_count = thread_count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeiba_id(String weiba_id) {
        this.weiba_id = weiba_id;
    }

    public void setWeiba_name(String weiba_name) {
        this.weiba_name = weiba_name;
    }

    public void setWho_can_post(String who_can_post) {
        this.who_can_post = who_can_post;
    }

    public void setWho_can_reply(String who_can_reply) {
        this.who_can_reply = who_can_reply;
    }
}
