package com.callenix.jirgige.android.api.models;

/**
 * The logged-in user, as the login answers it.
 */
public class ResultLoginModel {

    private String uid;
    private String uname;
    private String avatar_small;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }
}
