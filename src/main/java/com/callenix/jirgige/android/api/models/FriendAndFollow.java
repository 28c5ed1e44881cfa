/*
 * Holds one user entry for friend and follow lists: identity, profile text, avatar addresses,
 * activity counts, a user group list and relationship fields. It is a plain container with no
 * logic; each getter returns its field and each setter overwrites it. It shares most of its
 * profile fields with FollowerAndFollowingModel but also has favorite_count, user_group, follower
 * and following. Counts are kept as Strings that callers must parse.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * This is parsing model for Friends and Follow
 */
public class FriendAndFollow {

    private String uid;

    private String uname;

    private String sex;

    private String location;

    private String intro;

    private String space_url;

    private String avatar_big;

    private String avatar_middle;

    private String avatar_original;

    private String avatar_small;

    /**
     * Counts are strings here too. follower_count and the follower field below are not kept in
     * step by any code in this class.
     */
    private String follower_count;

    private String following_count;

    private String feed_count;

    private String weibo_count;

    private String favorite_count;

    /**
     * A raw List, so each element needs a cast when read. It is set only through an ArrayList
     * parameter and stored as that same object.
     */
    private List user_group;

    private String follow_id;

    /**
     * Holds its own text; the class does not work out its value from uid, follow_id or the counts.
     */
    private String follower;

    private String following;




    public String getAvatar_big() {
        return avatar_big;
    }

    public String getAvatar_middle() {
        return avatar_middle;
    }

    public String getAvatar_original() {
        return avatar_original;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public String getFavorite_count() {
        return favorite_count;
    }

    public String getFeed_count() {
        return feed_count;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public String getFollower() {
        return follower;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getFollowing() {
        return following;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getIntro() {
        return intro;
    }

    public String getLocation() {
        return location;
    }

    public String getSex() {
        return sex;
    }

    public String getSpace_url() {
        return space_url;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public List getUser_group() {
        return user_group;
    }

    public String getWeibo_count() {
        return weibo_count;
    }



    public void setAvatar_big(String avatar_big) {
        this.avatar_big = avatar_big;
    }

    public void setAvatar_middle(String avatar_middle) {
        this.avatar_middle = avatar_middle;
    }

    public void setAvatar_original(String avatar_original) {
        this.avatar_original = avatar_original;
    }

    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFeed_count(String feed_count) {
        this.feed_count = feed_count;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setIntro(String intro) {
        this.intro = intro;

    }

    public void setLocation(String location) {

        this.location = location;
    }

    public void setSex(String sex) {

        this.sex = sex;
    }

    public void setSpace_url(String space_url) {

        this.space_url = space_url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {

        this.uname = uname;

    }

    /**
     * Takes an ArrayList while the getter returns List. The object passed in is kept, so the
     * caller's later edits to it show through getUser_group.
     */
    public void setUser_group(ArrayList user_group) {

        this.user_group = user_group;

    }
    public void setWeibo_count(String weibo_count) {
        this.weibo_count = weibo_count;

    }

}
