package com.callenix.jirgige.android.api.models;

/**
 * A channel of the channel list, with the user's follow status.
 */
public class ChannelModel {

    private String channel_category_id;
    private String title;
    private String status;

    public String getChannel_category_id() {
        return channel_category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public void setChannel_category_id(String channel_category_id) {
        this.channel_category_id = channel_category_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
