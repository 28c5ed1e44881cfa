package com.callenix.jirgige.android.api;

import com.callenix.jirgige.android.api.models.CheckModel;
import com.callenix.jirgige.android.api.models.CheckToCallenixModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.MessageModel;
import com.callenix.jirgige.android.api.models.PostDetailModel;
import com.callenix.jirgige.android.api.models.ResultLoginModel;
import com.callenix.jirgige.android.api.models.SambarDetailModel;
import com.callenix.jirgige.android.api.models.UserInfoModel;

import java.io.File;
import java.util.List;

import unnamed.ApiException;

/**
 * The backend's calls, as JirgigeApiImpl makes them. Lists hold mapped models.
 */
public interface JirgigeApi {

	String getBaseUrl(String mod, String act);

	ResultLoginModel Login(String login_email, String login_password,
			String login_remember) throws ApiException;

	List following(String uid, String offset) throws ApiException;

	List follower(String uid, String offset) throws ApiException;

	List getTopicList(String topicName, String offset) throws ApiException;

	FeedModel getDetailFeed(String feed_id) throws ApiException;

	List getCommentInfo(String row_id, String page) throws ApiException;

	String compareVerson() throws ApiException;

	String downLoad() throws ApiException;

	String follow(String user_id) throws ApiException;

	String unFollow(String user_id) throws ApiException;

	String addComment(String app_name, String table_name, String app_uid, String row_id,
			String to_comment_id, String to_uid, String app_row_id, String app_row_table,
			String content, String ifShareFeed, String comment_old) throws ApiException;

	void doSaveProfile(String name, String value) throws ApiException;

	void doSaveProfile(String province, String city, String area,
			String cityNames) throws ApiException;

	void doSaveAvatar(File file) throws ApiException;

	UserInfoModel getUserInfo(String uid) throws ApiException;

	List getUserFeeds(String uid, int page, int limit) throws ApiException;

	List getNewFeed(String maxId, String act, String type) throws ApiException;

	List loadMoreFeed(String loadId, String act, String type) throws ApiException;

	List loadNewFeed(String maxId, String act, String type) throws ApiException;

	String removeFeed(String feed_id) throws ApiException;

	String doRegist(String email, String password, String rePassword, String userName,
			String verify, String cityIds, String cityNames) throws ApiException;

	List getCommentsByMeNew(String offset) throws ApiException;

	List getCommentsToMeTrueNew(String offset) throws ApiException;

	List getMentionsFeed(String offset);

	List getMessageListByUid(String uid, String since_time);

	List getUserFriendsAndFollowingAndFollower(String act, String page, String limit);

	MessageModel getUnreadCount() throws ApiException;

	List getAllUnreadMessageList();

	String DoDeleteMessage(String list_id) throws ApiException;

	String DoPostMessage(String uid, String content) throws ApiException;

	String DoReplayMessage(String uid, String list_id, String reply_content) throws ApiException;

	List getDetailJahdal(String list_id, String since_id, String max_id) throws ApiException;

	List getAllTopic(String offset, String limit) throws ApiException;

	List getAllTopicList(String offset, String limit) throws ApiException;

	List searchUserName(String key, String offset, String limit) throws ApiException;

	List getRecommendTopic(String offset, String limit) throws ApiException;

	List getAreaList(String area) throws ApiException;

	List getSerchUser(String type, String area, String cityId, String offset,
			String limit) throws ApiException;

	List getOfficialMenu() throws ApiException;

	List getAllChannel() throws ApiException;

	String doFollowChannel(String channel_category_id) throws ApiException;

	String unFollowChannel(String channel_category_id) throws ApiException;

	List getChannelFeedData(String channel_category_id, String offset,
			String limit) throws ApiException;

	SambarDetailModel getSambarDetailModels(String weiba_id) throws ApiException;

	List getSambarDetailPostList(String weiba_id, String offset, String limit) throws ApiException;

	List getSambarPostList(String type, String offset, String limit) throws ApiException;

	List getSambarWeibaList(String offset, String limit) throws ApiException;

	PostDetailModel getPostDetail(String post_id) throws ApiException;

	List getPostReplyList(String post_id, String offset, String limit) throws ApiException;

	String doPost(String weiba_id, String title, String content) throws ApiException;

	String doFollowWeiba(String weiba_id) throws ApiException;

	String unFollowWeiba(String weiba_id) throws ApiException;

	CheckModel checkInfo() throws ApiException;

	List getPostList(String offset, String limit) throws ApiException;

	String repost(String content, String type, String app_name, String feed_id, String comment,
			String curid, String curtable, String from) throws ApiException;

	String addReplay(String post_id, String reply_id, String content, String ifShareFeed,
			String from) throws ApiException;

	CheckToCallenixModel checkToCallenix() throws ApiException;

	String SendImage(String title, String type, String app_name,
			List imageList) throws ApiException;

	String SendWeibo(String type, String app_name, String content,
			String attach_id) throws ApiException;

	String UserAvatar(String uid) throws ApiException;
}
