/*
 * Holds one record of string properties, among them content, author, timing, counts and repost
 * flags, plus a raw list of attachments, with a getter and setter for each. Nothing here parses,
 * checks or derives values: every setter stores its argument as given, and every getter returns
 * the stored reference, so an unset field reads as null. Counts and flags are kept as strings, so
 * any arithmetic or true/false test needs parsing by the caller.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

public class SourceInfoModel {
    private String uname;
    private String source_content;
    private String feed_id;
    private String publish_time;
    private String comment_count;
    private String type;
    /**
     * Kept apart from comment_count; nothing in this class computes one from the other or compares
     * the two.
     */
    private String comment_all_count;
    private String source_user;
    private String source_table;
    /**
     * is_repost and has_attach are strings, not booleans, and this class gives no rule for which
     * text means true.
     */
    private String is_repost;
    private String feedType;
    private String from;
    /**
     * source_id, source_table, source_type and source_user are four independent strings; setting
     * one never changes the others.
     */
    private String source_id;
    private String has_attach;
    private String source_type;
    private String repost_count;


    private String uid;
    private String is_audit;
    private String ctime;

    /**
     * Raw List with no element type, so callers must cast what they read from it; it stays null
     * until setAttach is called.
     */
    private List attach;

    public List getAttach() {
        return attach;
    }

    /**
     * Accepts only an ArrayList although the field and getAttach use List, so a caller holding
     * another List implementation must copy it into an ArrayList first. The reference is stored
     * directly, so later changes to the caller's list show through getAttach.
     */
    public void setAttach(ArrayList attach) {
        this.attach = attach;
    }

    public String getComment_all_count() {
        return comment_all_count;
    }

    public void setComment_all_count(String comment_all_count) {
        this.comment_all_count = comment_all_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getHas_attach() {
        return has_attach;
    }

    public void setHas_attach(String has_attach) {
        this.has_attach = has_attach;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getIs_repost() {
        return is_repost;
    }

    public void setIs_repost(String is_repost) {
        this.is_repost = is_repost;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getSource_content() {
        return source_content;
    }

    public void setSource_content(String source_content) {
        this.source_content = source_content;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_table() {
        return source_table;
    }

    public void setSource_table(String source_table) {
        this.source_table = source_table;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSource_user() {
        return source_user;
    }

    public void setSource_user(String source_user) {
        this.source_user = source_user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getRepost_count() {
        return repost_count;
    }

    public void setRepost_count(String repost_count) {
        this.repost_count = repost_count;
    }
}
