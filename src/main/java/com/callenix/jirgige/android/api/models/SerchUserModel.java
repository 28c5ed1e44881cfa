/*
 * Holds twenty String values and one raw List as private fields, each with a getter and setter
 * that store and return the reference unchanged. Only the list field has two setters, one taking
 * ArrayList and one taking List. Both assign the same field, so either leaves the model in the
 * same state. No field is derived from another, and all start as null.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

public class SerchUserModel {

    private String area;
    /**
     * The five avatar fields are separate Strings, and setting one does not fill the others. A
     * reader that wants any available avatar must check each one for null.
     */
    private String avatar_big;
    private String avatar_middle;
    private String avatar_original;
    private String avatar_small;
    private String avatar_tiny;
    private String city;
    /**
     * follower and followercount are two separate fields, and neither is computed from the other.
     * followercount is text and must be parsed before use as a number.
     */
    private String follower;
    private String followercount;
    private String following;
    private String info;
    private String location;
    private String official_id;
    private String province;
    private String realname;
    private String sex;
    private String uid;
    private String uname;
    private String user_official_category_id;
    private String user_verified_category_id;
    /**
     * Raw List: elements are unchecked Objects, so readers cast them and get a ClassCastException
     * on a wrong type.
     */
    private List userGroupData;

    public String getArea() {
        return area;
    }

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

    public String getAvatar_tiny() {
        return avatar_tiny;
    }

    public String getCity() {
        return city;
    }

    public String getFollower() {
        return follower;
    }

    public String getFollowercount() {
        return followercount;
    }

    public String getFollowing() {
        return following;
    }

    public String getInfo() {
        return info;
    }

    public String getLocation() {
        return location;
    }

    public String getOfficial_id() {
        return official_id;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public List getUserGroupData() {
        return userGroupData;
    }

    public String getUser_official_category_id() {
        return user_official_category_id;
    }

    public String getUser_verified_category_id() {
        return user_verified_category_id;
    }

    public void setArea(String area) {
        this.area = area;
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

    public void setAvatar_tiny(String avatar_tiny) {
        this.avatar_tiny = avatar_tiny;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public void setFollowercount(String followercount) {
        this.followercount = followercount;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOfficial_id(String official_id) {
        this.official_id = official_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * The compiler picks this overload when the argument's static type is ArrayList, and a bare
     * null also lands here as the more specific match. Otherwise it picks the List version. Both
     * assign the same field without copying, so the choice does not change the result.
     */
    public void setUserGroupData(ArrayList userGroupData) {
        this.userGroupData = userGroupData;
    }

    /**
     * Accepts any List implementation, unmodifiable ones included. It is kept by reference, so
     * later changes made by the caller show through getUserGroupData.
     */
    public void setUserGroupData(List userGroupData) {
        this.userGroupData = userGroupData;
    }

    public void setUser_official_category_id(String user_official_category_id) {
        this.user_official_category_id = user_official_category_id;
    }

    public void setUser_verified_category_id(String user_verified_category_id) {
        this.user_verified_category_id = user_verified_category_id;
    }
}
