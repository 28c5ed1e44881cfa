/*
 * Holds one post's details: title and content, poster and last-reply ids and times, reply and read
 * counts, values such as digest, top, lock, recommend and is_del, and the weiba name and id.
 * Accessors only copy values, and every field is a String.
 */
package com.callenix.jirgige.android.api.models;

public class PostDetailModel {
	 /**
	  * Fields here have no access modifier, so other classes in this package can read or assign
	  * them directly, without the setters. A check later added to a setter would not cover those
	  * direct writes.
	  */
	 String title;  //帖子名称
	 String weiba_name;
	 String weiba_id ;
	 String post_uid	;// 发帖人ID
	 String last_reply_uid;
	 String last_reply_time;
	 String post_id;
	 String post_time;
	 String content;
	 String digest;
	 String recommend ;
	 /**
	  * Two reply counts are kept side by side; no method here relates reply_count to
	  * reply_all_count.
	  */
	 String reply_count ;
	 String reply_all_count	;
	 /**
	  * Stored only as text; this class holds no FeedModel object.
	  */
	 String feed_id;
	 String uname ;
	 String is_del;
	 String top;
	 /**
	  * A String value, not a Java lock; the class does no synchronization.
	  */
	 String lock ;
	 String read_count;
	 String recommend_time;

	/**
	 * These accessors return or replace the field as is, so values written directly by package
	 * code are what the getters return.
	 */
	public String getContent() {
		return content;
	}
	public String getDigest() {
		return digest;
	}
	public String getFeed_id() {
		return feed_id;
	}
	public String getIs_del() {
		return is_del;
	}
	public String getLast_reply_time() {
		return last_reply_time;
	}
	public String getLast_reply_uid() {
		return last_reply_uid;
	}
	public String getLock() {
		return lock;
	}
	public String getPost_id() {
		return post_id;
	}
	public String getPost_time() {
		return post_time;
	}
	public String getPost_uid() {
		return post_uid;
	}
	public String getRead_count() {
		return read_count;
	}
	public String getRecommend() {
		return recommend;
	}
	public String getRecommend_time() {
		return recommend_time;
	}
	public String getReply_all_count() {
		return reply_all_count;
	}
	public String getReply_count() {
		return reply_count;
	}
	public String getTitle() {
		return title;
	}
	public String getTop() {
		return top;
	}
	public String getUname() {
		return uname;
	}
	public String getWeiba_id() {
		return weiba_id;
	}
	public String getWeiba_name() {
		return weiba_name;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public void setFeed_id(String feed_id) {
		this.feed_id = feed_id;
	}
	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}
	public void setLast_reply_time(String last_reply_time) {
		this.last_reply_time = last_reply_time;
	}
	public void setLast_reply_uid(String last_reply_uid) {
		this.last_reply_uid = last_reply_uid;
	}
	public void setLock(String lock) {
		this.lock = lock;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}
	public void setPost_uid(String post_uid) {
		this.post_uid = post_uid;
	}
	public void setRead_count(String read_count) {
		this.read_count = read_count;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public void setRecommend_time(String recommend_time) {
		this.recommend_time = recommend_time;
	}
	public void setReply_all_count(String reply_all_count) {
		this.reply_all_count = reply_all_count;
	}
	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTop(String top) {
		this.top = top;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setWeiba_id(String weiba_id) {
		this.weiba_id = weiba_id;
	}
	public void setWeiba_name(String weiba_name) {
		this.weiba_name = weiba_name;
	}
	
}
