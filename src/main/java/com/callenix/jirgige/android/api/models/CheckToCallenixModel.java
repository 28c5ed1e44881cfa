package com.callenix.jirgige.android.api.models;

/**
 * The answer of a check-in: its two counts (connum, totalnumdata).
 */
public class CheckToCallenixModel {

    private String connum;
    private String totalnumdata;

    public String getConnum() {
        return connum;
    }

    public String getTotalnumdata() {
        return totalnumdata;
    }

    public void setConnum(String connum) {
        this.connum = connum;
    }

    public void setTotalnumdata(String totalnumdata) {
        this.totalnumdata = totalnumdata;
    }
}
