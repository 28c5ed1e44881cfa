/*
 * Holds one user record with account ids, profile text, avatar and space addresses, location,
 * counters, unread counters, and login, registration and locale details. It only stores values:
 * each getter returns its field and each setter replaces it, with no validation and no derived
 * state. Every field is a String, including counts and times. A value never set reads back as
 * null, and numeric use needs parsing by the caller. The class declares no constructor, so
 * instances come from the default one, start empty and are filled field by field through the
 * setters.
 */
package com.callenix.jirgige.android.api.models;

public class FollowerAndFollowingModel {
    private String api_key;
    private String avatar_big;
    private String avatar_middle;
    private String avatar_original;
    private String avatar_small;
    private String avatar_tiny;
    private String avatar_url;
    private String uid;
    private String domain;
    private String email;
    private String group_icon;
    private String ctime;
    private String uname;
    private String sex;
    private String location;
    private String login;
    private String is_active;
    private String identity;
    /**
     * Named login_salt here, while FeedModel names its field longin_salt. Code copying between the
     * two classes must use each class's own accessor name.
     */
    private String login_salt;
    private String is_init;
    /**
     * Counts held as text: compare them only after parsing, since as strings "9" sorts after "10"
     * and a missing count is null, not zero.
     */
    private String follower_count;
    private String following_count;
    private String feed_count;
    /**
     * follow_id, uid and fid are three separate id fields; no method here fills one from another.
     */
    private String follow_id;
    private String first_letter;
    private String province;
    private String city;
    private String weibo_count;
    private String area ;
    private String intro; 
    private String reg_ip;
    private String last_login_time;
    private String last_feed_id;
    private String last_post_time;
    private String is_del; 
    /**
     * Kept as a single String rather than a FeedModel, so this class does not turn it into a
     * structured feed entry.
     */
    private String feedInfo;
    private String userTag;
    private String space_url;
    private String space_link;
    private String space_link_no;

    /**
     * The unread_atme and unread_comment names below also appear in MessageModel. The two classes
     * share no code, so a value set on one is not seen by the other.
     */
    private String xin_folower_count;//消息中心新的关注者
    private String	unread_atme	;//@我的
    private String	unread_comment	;//未读评论
    

    private String remark;
    private String fid;
    private String check_connum;
    private String check_totalnum;
    private String lang;
    private String timezone;
    /**
     * Like the counters, set only from outside; nothing here clears it when a record is reused.
     */
    private String search_key;// 如果发现用户 则带有要搜索的 关键字 否则为空
    private String invite_code;

    /**
     * Stored as text like the other time fields; no method here compares it with any follower
     * data.
     */
    private String view_follower_time	;
    


	/**
	 * The getters from here on return the stored field directly, with no defaults, so unset fields
	 * read as null.
	 */
	public String getApi_key() {
		return api_key;
	}

	public String getArea() {
		return area;
	}

	public String getAvatar_big() {
		return avatar_big;
	}

	public String getAvatar_middle() {
		return avatar_middle;
	}

	public String getAvatar_original() {
		return avatar_original;
	}

	public String getAvatar_small() {
		return avatar_small;
	}

	public String getAvatar_tiny() {
		return avatar_tiny;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getCheck_connum() {
		return check_connum;
	}

	public String getCheck_totalnum() {
		return check_totalnum;
	}

	public String getCity() {
		return city;
	}

	public String getCtime() {
		return ctime;
	}

	public String getDomain() {
		return domain;
	}

	public String getEmail() {
		return email;
	}

	public String getFeedInfo() {
		return feedInfo;
	}

	public String getFeed_count() {
		return feed_count;
	}

	public String getFid() {
		return fid;
	}

	public String getFirst_letter() {
		return first_letter;
	}

	public String getFollow_id() {
		return follow_id;
	}

	public String getFollower_count() {
		return follower_count;
	}

	public String getFollowing_count() {
		return following_count;
	}

	public String getGroup_icon() {
		return group_icon;
	}

	public String getIdentity() {
		return identity;
	}

	public String getIntro() {
		return intro;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public String getIs_active() {
		return is_active;
	}

	/**
	 * Reads is_audit, which is declared at the bottom of the class; Java lets methods use a field
	 * declared after them.
	 */
	public String getIs_audit() {
		return is_audit;
	}

	public String getIs_del() {
		return is_del;
	}

	public String getIs_init() {
		return is_init;
	}

	public String getLang() {
		return lang;
	}

	public String getLast_feed_id() {
		return last_feed_id;
	}

	public String getLast_login_time() {
		return last_login_time;
	}

	public String getLast_post_time() {
		return last_post_time;
	}

	public String getLocation() {
		return location;
	}

	public String getLogin() {
		return login;
	}

	public String getLogin_salt() {
		return login_salt;
	}

	public String getProvince() {
		return province;
	}

	public String getReg_ip() {
		return reg_ip;
	}

	public String getRemark() {
		return remark;
	}

	public String getSearch_key() {
		return search_key;
	}

	public String getSex() {
		return sex;
	}

	public String getSpace_link() {
		return space_link;
	}

	public String getSpace_link_no() {
		return space_link_no;
	}

	public String getSpace_url() {
		return space_url;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUnread_atme() {
		return unread_atme;
	}

	public String getUnread_comment() {
		return unread_comment;
	}

	public String getUserTag() {
		return userTag;
	}

	public String getView_follower_time() {
		return view_follower_time;
	}

	public String getWeibo_count() {
		return weibo_count;
	}

	public String getXin_folower_count() {
		return xin_folower_count;
	}

	/**
	 * The setters from here on assign without checks. Passing null replaces any earlier value with
	 * null.
	 */
	public void setApi_key(String api_key) {
		this.api_key = api_key;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAvatar_big(String avatar_big) {
		this.avatar_big = avatar_big;
	}

	public void setAvatar_middle(String avatar_middle) {
		this.avatar_middle = avatar_middle;
	}

	public void setAvatar_original(String avatar_original) {
		this.avatar_original = avatar_original;
	}

	public void setAvatar_small(String avatar_small) {
		this.avatar_small = avatar_small;
	}

	public void setAvatar_tiny(String avatar_tiny) {
		this.avatar_tiny = avatar_tiny;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setCheck_connum(String check_connum) {
		this.check_connum = check_connum;
	}

	public void setCheck_totalnum(String check_totalnum) {
		this.check_totalnum = check_totalnum;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFeedInfo(String feedInfo) {
		this.feedInfo = feedInfo;
	}

	public void setFeed_count(String feed_count) {
		this.feed_count = feed_count;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setFirst_letter(String first_letter) {
		this.first_letter = first_letter;
	}

	public void setFollow_id(String follow_id) {
		this.follow_id = follow_id;
	}

	/**
	 * Accepts any text. A value such as "abc" is stored as is and only fails when a caller tries
	 * to parse it.
	 */
	public void setFollower_count(String follower_count) {
		this.follower_count = follower_count;
	}

	public void setFollowing_count(String following_count) {
		this.following_count = following_count;
	}

	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public void setIs_audit(String is_audit) {
		this.is_audit = is_audit;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public void setIs_init(String is_init) {
		this.is_init = is_init;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLast_feed_id(String last_feed_id) {
		this.last_feed_id = last_feed_id;
	}

	public void setLast_login_time(String last_login_time) {
		this.last_login_time = last_login_time;
	}

	public void setLast_post_time(String last_post_time) {
		this.last_post_time = last_post_time;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setLogin_salt(String login_salt) {
		this.login_salt = login_salt;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReg_ip(String reg_ip) {
		this.reg_ip = reg_ip;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSpace_link(String space_link) {
		this.space_link = space_link;
	}

	public void setSpace_link_no(String space_link_no) {
		this.space_link_no = space_link_no;
	}

	public void setSpace_url(String space_url) {
		this.space_url = space_url;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUnread_atme(String unread_atme) {
		this.unread_atme = unread_atme;
	}

	public void setUnread_comment(String unread_comment) {
		this.unread_comment = unread_comment;
	}

	public void setUserTag(String userTag) {
		this.userTag = userTag;
	}

	public void setView_follower_time(String view_follower_time) {
		this.view_follower_time = view_follower_time;
	}

	public void setWeibo_count(String weibo_count) {
		this.weibo_count = weibo_count;
	}

	public void setXin_folower_count(String xin_folower_count) {
		this.xin_folower_count = xin_folower_count;
	}

	/**
	 * Declared after the accessors rather than with the other fields. Its position has no effect
	 * at runtime, and like the rest it stays null until setIs_audit runs.
	 */
	private String is_audit;

}
