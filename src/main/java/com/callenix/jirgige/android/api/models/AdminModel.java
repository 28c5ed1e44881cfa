package com.callenix.jirgige.android.api.models;

/**
 * An admin of a circle (the admin array of SambarDetailModel). No field of it is read.
 */
public class AdminModel {
}
