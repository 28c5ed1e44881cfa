/*
 * Holds one feed entry: the post's ids and text, the author's name, avatar and space addresses,
 * counters, status flags, attachment and group or medal lists, and references to ActionModel,
 * SambarModel and SourceInfoModel objects. It has no logic. Each getter returns its field as
 * stored and each setter overwrites it, so an instance is filled through the setters and read back
 * through the getters. Apart from the lists and object references, every value is a String,
 * including counts, flags and times. Each field stays null until its setter runs.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 *  comment_count    评论数目
 *  app string  feed应用名称
 */
public class FeedModel {
    private String feedid; // 微博id
    private String content; // 消息内容
    private String uid; // 微博作者的uid
    private String type; // post 为用户自己发布的 repost为转发的
    private String app; // 应用名称
    // 来源微博用户信息
    private SourceInfoModel sourceInfo;
    /**
     * Nothing in this class builds or checks the ActionModel; it keeps whatever object setActions
     * was given, or null.
     */
    private ActionModel actions;
    /**
     * Accessed as getSambar and setSambar, not through names built from sambarModel, so tools that
     * bind by accessor name see this property as sambar.
     */
    private SambarModel sambarModel;
    /**
     * The only field here that starts with a capital letter; setGroup_icon assigns it without this
     * because its parameter, group_icon, differs in case.
     */
    private String Group_icon;
    private String publish_time; // 微博发布时间
    private String from;//: 微博终端来源
    /**
     * Counts are text, so "12" must be parsed before any arithmetic. Compared as strings, "9"
     * sorts after "10".
     */
    private String comment_count;// 评论数目
    private String repost_count;// 转发数目

    //用户信息
    private String uname; //微博作者的用户名
    private String avatar_url;
    private String space_url;
    private String space_link;
    private String space_link_no;
    private String avatar_big;
    private String avatar_middle;
    private String avatar_tiny;
    private String avatar_small;
    private String avatar_original;

    private String search_key;// 如果此新鲜事中带有搜索的关键字 则此字段代表搜索的关键字 否则为空
    private String longin_salt;

    //附件信息
    private List attach;
    /**
     * Like attach, a raw List: elements come back as Object and need a cast. setAttachs stores the
     * given ArrayList itself, so later changes to that list show through getAttachs.
     */
    private List attachs;

    private String is_audit; //": 是否已通过审核
    /**
     * Flags like this are strings, so a test must compare the text; nothing here turns them into
     * booleans.
     */
    private String has_attach; //": 是否是带有附件
    private String is_repost; //": 是否是转发
    private String body;

    /**
     * Both lists are raw, are set only through methods taking an ArrayList, and are returned by
     * their getters as List.
     */
    private List user_group;// 用户认证
    private List medals;// 存放勋章



    /**
     * Returns null until setActions runs, as no other code in this class assigns the field.
     */
    public ActionModel getActions() {
        return actions;
    }

    public String getApp() {
        return app;
    }

    public List getAttach() {
        return attach;
    }

    public List getAttachs() {
        return attachs;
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

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBody() {
        return body;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getFeedid() {
        return feedid;
    }

    public String getFrom() {
        return from;
    }

    public String getGroup_icon() {
        return Group_icon;
    }

    public String getHas_attach() {
        return has_attach;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public String getIs_repost() {
        return is_repost;
    }

    public String getLongin_salt() {
        return longin_salt;
    }

    public List getMedals() {
        return medals;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getRepost_count() {
        return repost_count;
    }

    /**
     * Returns sambarModel; the accessor pair drops the Model suffix of the field's name.
     */
    public SambarModel getSambar() {
        return sambarModel;
    }

    public String getSearch_key() {
        return search_key;
    }

    public SourceInfoModel getSourceInfo() {
        return sourceInfo;
    }

    public String getSpace_link() {
        return space_link;
    }

    public String getSpace_link_no() {
        return space_link_no;
    }

    public String getSpace_url() {
        return space_url;
    }

    public String getType() {
        return type;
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

    public void setActions(ActionModel actions) {
        this.actions = actions;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Takes an ArrayList though the field is declared as List, so a caller holding another List
     * type must copy it into an ArrayList first.
     */
    public void setAttach(ArrayList attach) {
        this.attach = attach;
    }

    public void setAttachs(ArrayList attachs) {
        this.attachs = attachs;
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

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroup_icon(String group_icon) {
        Group_icon = group_icon;
    }

    public void setHas_attach(String has_attach) {
        this.has_attach = has_attach;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public void setIs_repost(String is_repost) {
        this.is_repost = is_repost;
    }

    public void setLongin_salt(String longin_salt) {
        this.longin_salt = longin_salt;
    }

    public void setMedals(ArrayList medals) {
        this.medals = medals;
    }

    /**
     * Stores the time as the text given; no format is checked or converted.
     */
    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setRepost_count(String repost_count) {
        this.repost_count = repost_count;
    }

    public void setSambar(SambarModel sambar) {
        this.sambarModel = sambar;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public void setSourceInfo(SourceInfoModel sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setSpace_link(String space_link) {
        this.space_link = space_link;
    }

    public void setSpace_link_no(String space_link_no) {
        this.space_link_no = space_link_no;
    }

    public void setSpace_url(String space_url) {
        this.space_url = space_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUser_group(ArrayList user_group) {
        this.user_group = user_group;
    }

}
