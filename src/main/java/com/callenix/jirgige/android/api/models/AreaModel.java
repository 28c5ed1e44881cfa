package com.callenix.jirgige.android.api.models;

/**
 * An area of the area list; its id goes into searches and the profile.
 */
public class AreaModel {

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
