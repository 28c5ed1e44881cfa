package com.callenix.jirgige.android.api.models;

/**
 * An attached image of a feed: URLs of its small and middle sizes.
 */
public class AttachModel {

    private String attach_small;
    private String attach_middle;

    public String getAttach_small() {
        return attach_small;
    }

    public String getAttach_middle() {
        return attach_middle;
    }

    public void setAttach_small(String attach_small) {
        this.attach_small = attach_small;
    }

    public void setAttach_middle(String attach_middle) {
        this.attach_middle = attach_middle;
    }
}
