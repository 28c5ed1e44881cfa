package com.callenix.jirgige.android.api.models;

/**
 * The outcome of a save: a status and the text to show.
 */
public class StatusMessage {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(String data) {
        this.data = data;
    }
}
