package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a feed; ctime is in seconds.
 */
public class CommentInfoModel {

    private String comment_id;
    private String uid;
    private String uname;
    private String avatar_small;
    private String content;
    private String ctime;
    private List<UserGroupModel> user_group;

    public String getComment_id() {
        return comment_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public List<UserGroupModel> getUser_group() {
        return user_group;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setUser_group(ArrayList user_group) {
        this.user_group = user_group;
    }
}
