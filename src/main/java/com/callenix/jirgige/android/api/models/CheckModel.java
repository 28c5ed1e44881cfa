package com.callenix.jirgige.android.api.models;

/**
 * Check-in counts as More shows them.
 */
public class CheckModel {

    private String con_num;
    private String total_num;

    public String getCon_num() {
        return con_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setCon_num(String con_num) {
        this.con_num = con_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
