package com.callenix.jirgige.android.api.models;

/**
 * A feed of a channel: the same record as a timeline feed.
 */
public class ChannelFeedModel extends FeedModel {
}
