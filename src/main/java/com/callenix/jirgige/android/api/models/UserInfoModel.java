/*
 * Gathers a user's profile, account, avatar, counter and activity fields into one mutable object,
 * with a getter and setter per field. Almost every value is a String, counts and timestamps
 * included, so callers parse them; the two lists, medals and the group list, are raw and untyped.
 * Setters store arguments unchanged and getters hand back the same reference, leaving unset fields
 * null. A few fields have package-level access, so code in the same package can read or write them
 * without the accessors.
 */
package com.callenix.jirgige.android.api.models;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel {
    private String timezone;
    private String location;
    private String api_key;
    private String intro;
    private String check_totalnum;
    /**
     * The field name starts with a capital letter, and its accessors are getStringro and
     * setStringro; keep all three names in step when renaming.
     */
    private String Stringro;
    private String login;
    /**
     * first_letter is stored as given; it is not derived from uname or any other field.
     */
    private String first_letter;
    private String domain;
    private String space_link;
    private String favorite_count;
    private String reg_ip;
    private String is_active;
    private String user_recentat;
    private String space_url;
    private String is_del;
    private String login_salt;
    private String unread_atme;
    /**
     * The six avatar_ strings are independent: setting one never fills in the others, and no size
     * is derived from another.
     */
    private String avatar_tiny;
    private String province;
    /**
     * follower_count, following_count, favorite_count, feed_count and the other counts are
     * strings; a value such as "12" has to be parsed before it can be added to or compared
     * numerically.
     */
    private String follower_count;
    private String uname;
    private String following_count;
    private String last_feed_id;
    /**
     * Package-private, unlike most fields, so classes in this package can change it directly and
     * bypass setWeibo_count.
     */
    String weibo_count;
    private String search_key;
    /**
     * Raw List with package access; its elements have no declared type, so readers must cast them,
     * and getMedals returns this same list object.
     */
    List medals;


    private String identity;
    /**
     * follower and following are separate from follower_count and following_count; no setter here
     * updates a matching count.
     */
    private String follower;
    /**
     * is_init, is_active, is_del and is_audit are flag-like strings, not booleans, and this class
     * defines no text that counts as true.
     */
    private String is_init;
    /**
     * Independent of follower_count; this class neither increments nor resets it.
     */
    private String new_folower_count;
    /**
     * unread_comment and unread_atme are stored strings only; nothing here clears them when they
     * are read.
     */
    private String unread_comment;
    private String city;
    private String lang;
    private String uid;
    private String avatar_middle;
    /**
     * Timestamps such as last_login_time, last_post_time and ctime are strings in whatever form
     * the setter received, with no parsing or ordering enforced.
     */
    private String last_login_time;
    private String following;
    private String sex;
    private String avatar_small;
    private String check_connum;
    private String avatar_url;
    private String invite_code;
    private String area;
    private String email;
    private String avatar_original;
    private String last_post_time;
    private String ctime;
    private String feed_count;
    /**
     * Package-private like weibo_count, so same-package code may set it without going through
     * setView_follower_time.
     */
    String view_follower_time;


    /**
     * Read and written through getUser_group and setUser_group, whose names differ from this
     * field's; it is package-private and holds whatever list was set, with no check of its element
     * type.
     */
    List userGroupModels;

    private String group_icon;
    /**
     * space_link, space_link_no and space_url are three separate strings; none is built from
     * domain or uid here.
     */
    private String space_link_no;
    private String is_audit;
    private String avatar_big;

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

    public String getFavorite_count() {
        return favorite_count;
    }

    public String getFeed_count() {
        return feed_count;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public String getFollower() {
        return follower;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getFollowing() {
        return following;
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

    public List getMedals() {
        return medals;
    }

    public String getNew_folower_count() {
        return new_folower_count;
    }

    public String getProvince() {
        return province;
    }

    public String getReg_ip() {
        return reg_ip;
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

    public String getStringro() {
        return Stringro;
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

    /**
     * Returns the userGroupModels list itself, not a copy, so changes made through the returned
     * list affect this object.
     */
    public List getUser_group() {
        return userGroupModels;
    }

    public String getUser_recentat() {
        return user_recentat;
    }

    public String getView_follower_time() {
        return view_follower_time;
    }

    public String getWeibo_count() {
        return weibo_count;
    }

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

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFeed_count(String feed_count) {
        this.feed_count = feed_count;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setFollowing(String following) {
        this.following = following;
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

    /**
     * Takes any List and stores the reference, so the caller and this object share the same list
     * afterwards.
     */
    public void setMedals(List medals) {
        this.medals = medals;
    }

    public void setNew_folower_count(String new_folower_count) {
        this.new_folower_count = new_folower_count;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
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

    /**
     * Assigns the capitalised field without a this prefix; only the parameter's lowercase name
     * keeps the two apart, so renaming the parameter to match the field would make the assignment
     * write the parameter to itself.
     */
    public void setStringro(String stringro) {
        Stringro = stringro;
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

    /**
     * Accepts only ArrayList while the field and getUser_group are typed as List, so callers with
     * another List type must copy into an ArrayList first; the reference is kept, not copied.
     */
    public void setUser_group(ArrayList userGroupModels) {
        this.userGroupModels = userGroupModels;
    }

    public void setUser_recentat(String user_recentat) {
        this.user_recentat = user_recentat;
    }

    public void setView_follower_time(String view_follower_time) {
        this.view_follower_time = view_follower_time;
    }


    /**
     * Assigns the package-private weibo_count field; direct writes from the same package skip this
     * method, so it is not the only way the value changes.
     */
    public void setWeibo_count(String weibo_count) {
        this.weibo_count = weibo_count;
    }
}
