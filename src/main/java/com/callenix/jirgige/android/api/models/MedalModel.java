package com.callenix.jirgige.android.api.models;

/**
 * A medal of a feed's author (the medals array). No field of it is read.
 */
public class MedalModel {
}
