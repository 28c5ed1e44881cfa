/*
 * Holds unread counters for mentions, comments, messages, notifications and new followers, plus a
 * total. Each value is a String that is set and read on its own.
 */
package com.callenix.jirgige.android.api.models;

/**
 * This is parsing model for Messages
 */
public class MessageModel {
    private String unread_atme;

    private String unread_comment;

    private String unread_message;

    private String new_folower_count;

    private String unread_notify;

    /**
     * Stored as given, not computed. With unread_atme "2" and unread_comment "3", the total stays
     * whatever setUnread_total last received.
     */
    private String unread_total;

    public String getNew_folower_count() {
        return new_folower_count;
    }

    public String getUnread_atme() {
        return unread_atme;
    }

    public String getUnread_message() {
        return unread_message;
    }

    public String getUnread_notify() {
        return unread_notify;
    }

    public String getUnread_total() {
        return unread_total;
    }

    public String getUnread_comment() {
        return unread_comment;
    }


    public void setNew_folower_count(String new_folower_count) {
        this.new_folower_count = new_folower_count;
    }



    public void setUnread_atme(String unread_atme) {
        this.unread_atme = unread_atme;

    }

    public void setUnread_comment(String unread_comment) {
        this.unread_comment = unread_comment;
    }

    public void setUnread_message(String unread_message) {
        this.unread_message = unread_message;

    }

    public void setUnread_notify(String unread_notify) {
        this.unread_notify = unread_notify;

    }

    public void setUnread_total(String unread_total) {
        this.unread_total = unread_total;

    }

}
