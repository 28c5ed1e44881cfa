package com.callenix.jirgige.android.api.models;

/**
 * An entry of the official menu.
 */
public class OfficialMenuModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
