/*
 * Carries one group's descriptive strings, among them name, id, type, icon and an authentication
 * flag, with a plain getter and setter for each. Setters store their argument unchanged and
 * getters return it, so every field reads null until set and no value is checked or converted.
 */
package com.callenix.jirgige.android.api.models;

public class UserGroupModel {
    private String app_name;
    private String user_group_name;
    private String is_authenticate;
    /**
     * The two icon fields are kept side by side; setting one leaves the other unchanged, so a
     * caller that needs both must set both.
     */
    private String user_group_icon;
    private String user_group_icon_url;
    private String user_group_id;
    private String user_group_type;
    private String ctime;

    public String getApp_name() {
        return app_name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getIs_authenticate() {
        return is_authenticate;
    }

    public String getUser_group_icon() {
        return user_group_icon;
    }

    public String getUser_group_icon_url() {
        return user_group_icon_url;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public String getUser_group_name() {
        return user_group_name;
    }

    public String getUser_group_type() {
        return user_group_type;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Stored as text rather than a boolean; deciding what counts as authenticated is left to the
     * caller.
     */
    public void setIs_authenticate(String is_authenticate) {
        this.is_authenticate = is_authenticate;
    }

    public void setUser_group_icon(String user_group_icon) {
        this.user_group_icon = user_group_icon;
    }

    public void setUser_group_icon_url(String user_group_icon_url) {
        this.user_group_icon_url = user_group_icon_url;
    }

    /**
     * The id is a string; nothing here enforces uniqueness or a numeric form.
     */
    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public void setUser_group_name(String user_group_name) {
        this.user_group_name = user_group_name;
    }

    public void setUser_group_type(String user_group_type) {
        this.user_group_type = user_group_type;
    }


}
