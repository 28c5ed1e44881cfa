package com.callenix.jirgige.android.api.models;

/**
 * A topic of the all-topics list: the same record as a recommended topic.
 */
public class AllTopicModel extends RecommendTopicModel {
}
