/*
 * Keeps eighteen String values and one raw List, all with package access and plain accessors that
 * store and return references unchanged. The list is the only member that is not a String. Its
 * getter and setter use the name admin while the field is adminModels. Nothing keeps the list
 * consistent with admin_count or admin_uid.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

public class SambarDetailModel {

    /**
     * admin_count is text and is not computed from adminModels, so it can differ from the list's
     * size.
     */
    String admin_count;
    String admin_uid;
    String ctime;
    String follower_count;
    String intro;
    String is_del;
    String logo;
    String notify;
    String recommend;
    String status;
    String super_admin;
    String thread_count;
    String uid;
    String weiba_following;
    String weiba_id;
    String weiba_name;
    /**
     * who_can_post and who_can_reply are stored as given; nothing here checks them against a fixed
     * set of values.
     */
    String who_can_post;
    String who_can_reply;
    /**
     * Raw List: the element type is unchecked. Readers must cast each element, and a wrong type
     * shows up only as a ClassCastException at that cast.
     */
    List adminModels;
    /**
     * Returns the stored list itself, so changes made through the returned reference are seen by
     * every holder of this model. It is null until setAdmin runs.
     */
    public List getAdmin() {
        return adminModels;
    }

    public String getAdmin_count() {
        return admin_count;
    }

    public String getAdmin_uid() {
        return admin_uid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFollower_count() {
        return follower_count;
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

    public String getSuper_admin() {
        return super_admin;
    }

    public String getThread_count() {
        return thread_count;
    }

    public String getUid() {
        return uid;
    }

    public String getWeiba_following() {
        return weiba_following;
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
     * Takes an ArrayList although the field is a List. A List of another implementation can be
     * stored only by assigning adminModels directly from the same package. The list is kept by
     * reference, not copied, and null is accepted.
     */
    public void setAdmin(ArrayList admin) {
        this.adminModels = admin;
    }

    public void setAdmin_count(String admin_count) {
        this.admin_count = admin_count;
    }

    public void setAdmin_uid(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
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

    public void setSuper_admin(String super_admin) {
        this.super_admin = super_admin;
    }

    public void setThread_count(String thread_count) {
        this.thread_count = thread_count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeiba_following(String weiba_following) {
        this.weiba_following = weiba_following;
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
