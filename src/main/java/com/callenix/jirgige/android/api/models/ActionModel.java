package com.callenix.jirgige.android.api.models;

/**
 * The actions object of a feed. No field of it is read.
 */
public class ActionModel {
}
