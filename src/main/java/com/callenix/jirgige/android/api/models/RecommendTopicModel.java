/*
 * Stores fifteen String values as private fields. Each field can be reached only through its
 * matching getter and setter, which pass references through unchanged. Every field reads null
 * until it is set, and no value depends on another.
 */
package com.callenix.jirgige.android.api.models;

public class RecommendTopicModel {

    /**
     * These fields are private, so even classes in the same package must use the accessors. count
     * is text rather than a number, so callers parse it and handle null or malformed values
     * themselves.
     */
    private String count;
    private String ctime;
    private String des;
    private String domain;
    private String essence;
    private String lock;
    private String note;
    private String outlink;
    private String pic;
    private String recommend;
    private String recommend_time;
    private String status;
    /**
     * topic_id is a String, so two ids must be compared with equals. Equal ids held in different
     * String objects fail ==.
     */
    private String topic_id;
    private String topic_name;
    private String topic_user;

    public String getCount() {
        return count;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDes() {
        return des;
    }

    public String getDomain() {
        return domain;
    }

    public String getEssence() {
        return essence;
    }

    public String getLock() {
        return lock;
    }

    public String getNote() {
        return note;
    }

    public String getOutlink() {
        return outlink;
    }

    public String getPic() {
        return pic;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_user() {
        return topic_user;
    }

    /**
     * Setters accept any value, including null, and keep the reference without copying or checking
     * it.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEssence(String essence) {
        this.essence = essence;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setTopic_user(String topic_user) {
        this.topic_user = topic_user;
    }
}
