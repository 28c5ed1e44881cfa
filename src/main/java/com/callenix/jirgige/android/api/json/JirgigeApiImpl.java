/*
 * Wraps one remote JSON API as the JirgigeApi interface, with one method per app operation:
 * follows, feeds, comments, messages, topics, channels, circles, posts, uploads and version
 * checks. Each method builds a list of NameValuePair parameters and a request URL from getBaseUrl,
 * whose mod, act and optional type query values pick the server action. It hands both to one of
 * ApiClient's static calls and casts the parsed result to the shape it expects. A JSON result is
 * turned into models by JsonModelMapper, with a string key naming the target model. Login also
 * copies the returned identity and the given credentials into UserSession's static fields, where
 * any other code can read them.
 */
package com.callenix.jirgige.android.api.json;

import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.CheckModel;
import com.callenix.jirgige.android.api.models.CheckToCallenixModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.MessageModel;
import com.callenix.jirgige.android.api.models.PostDetailModel;
import com.callenix.jirgige.android.api.models.ResultLoginModel;
import com.callenix.jirgige.android.api.models.SambarDetailModel;
import com.callenix.jirgige.android.api.models.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiErrorException;
import unnamed.ApiException;
import unnamed.JsonModelMapper;
import unnamed.NameValuePair;
import unnamed.UserSession;

public class JirgigeApiImpl implements JirgigeApi {

	/**
	 * Holds the class's simple name, the text JirgigeApiImpl.
	 */
	public static final String TAG = JirgigeApiImpl.class.getSimpleName();

	/**
	 * The one shared instance handed out by getInstance; it stays null until the first call.
	 */
	private static JirgigeApi jirgigeApi;

	/**
	 * API地址
	 */
	private static final String CALLENIX_HOST = System.getProperty("jirgige.host", "https://api.social.example/");
	/**
	 * Every request URL starts with this prefix, which already opens the query string with
	 * app=mapi. All later parameters are therefore joined with an ampersand, never a question
	 * mark.
	 */
	private static final String API_URL = CALLENIX_HOST + "index.php?app=mapi";
	/**
	 * Query parameter names that getBaseUrl writes into every URL; the server uses mod and act,
	 * and sometimes type, to pick the action.
	 */
	private static final String PARAM_NAME_MOD = "mod";
	private static final String PARAM_NAME_ACT = "act";
	private static final String PARAM_NAME_TYPE = "type";

	/**
	 * 组装url的方法
	 */
	@Override
	public String getBaseUrl(String mod, String act) {
		// Appends the mod and act pairs to API_URL with no encoding, so both values must already
		// be safe in a query string. For example, getBaseUrl("Jirgee", "login") yields API_URL
		// followed by &mod=Jirgee&act=login.
		StringBuilder s = new StringBuilder();
		s.append(API_URL).append("&").append(PARAM_NAME_MOD).append("=")
				.append(mod).append("&").append(PARAM_NAME_ACT).append("=")
				.append(act);
		return s.toString();
	}

	/**
	 * 组装url的方法
	 */
	public String getBaseUrl(String mod, String act, String type) {
		// Same as the two-argument form with a third type pair added. ("Jirgee", "topic", "all")
		// ends in &mod=Jirgee&act=topic&type=all, while an empty type, as getDetailFeed passes,
		// leaves a trailing type= with no value.
		StringBuilder s = new StringBuilder();
		s.append(API_URL).append("&").append(PARAM_NAME_MOD).append("=")
				.append(mod).append("&").append(PARAM_NAME_ACT).append("=")
				.append(act).append("&").append(PARAM_NAME_TYPE).append("=")
				.append(type);
		return s.toString();
	}

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private JirgigeApiImpl() {
	}

	public static JirgigeApi getInstance() {
		// The first call creates the instance and every later call returns that same object. The
		// check and the assignment are not synchronised.
		if (jirgigeApi == null) {
			jirgigeApi = new JirgigeApiImpl();
		}
		return jirgigeApi;
	}

	/****************** 个人接口 **************/

	/**
	 * 对应【登录】
	 * 
	 * @throws ApiException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ResultLoginModel Login(String login_email, String login_password,
			String login_remember) throws ApiException {

		// Stays null when ApiClient returns null, so the caller gets null instead of an exception
		// in that case.
		ResultLoginModel loginModel = null;
		// Raw, untyped list of NameValuePair entries; the suppressed unchecked warning on this
		// method comes from these raw types.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("login_email", login_email));// 账户
		parameters.add(new NameValuePair("login_password", login_password));// 密码
		parameters.add(new NameValuePair("login_remember", "1"));// 是否记住登录状态
		try {
			// Login is the one call here that goes through ApiClient.postForm; write calls
			// elsewhere use postFormRelogin. The result is cast to JSONObject, so a body of any
			// other shape fails with ClassCastException rather than ApiException.
			JSONObject resultObj = (JSONObject) ApiClient.postForm(
					getBaseUrl("Jirgee", "login"), parameters);
			if (resultObj != null) {
				// The key resultlogin tells JsonModelMapper which model to build, and the result
				// is cast to ResultLoginModel.
				loginModel = (ResultLoginModel) JsonModelMapper.mapJson(
						resultObj, "resultlogin");
				// UserSession is replaced only after a non-null response. The name, uid and small
				// avatar come from the server, while the email and password are the values the
				// caller passed in.
				UserSession.userName = loginModel.getUname();
				UserSession.uid = loginModel.getUid();
				UserSession.avatarSmall = loginModel.getAvatar_small();
				UserSession.loginEmail = login_email;
				UserSession.loginPassword = login_password;
			}
		} catch (ApiErrorException e) {
			// Rewraps the client's error as ApiException with the same message and code. Nearly
			// every method here does this, so callers deal with a single exception type.
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return loginModel;
	}

	/**
	 * 对应【关注列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List following(String uid, String offset) throws ApiException {
		// The result stays null unless the response is an object holding a data array.
		List dataList = null;
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		parameters.add(new NameValuePair("", offset));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "following"), parameters);
			if (object != null) {
				try {
					// getJSONArray throws JSONException when data is missing or is not an array.
					// That exception is printed and swallowed, so the method returns null rather
					// than failing.
					JSONArray datas = object.getJSONArray("data");
					// Mapped with the key followdata, the same key follower uses, so both lists
					// hold the same model type.
					dataList = (List) JsonModelMapper.mapJson(datas,
							"followdata");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return dataList;
	}

	/**
	 * 对应【粉丝列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List follower(String uid, String offset) throws ApiException {
		// Same request and parsing as following; only the act value, follower, differs.
		List dataList = null;
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		parameters.add(new NameValuePair("", offset));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "follower"), parameters);
			if (object != null) {
				try {
					JSONArray datas = object.getJSONArray("data");
					dataList = (List) JsonModelMapper.mapJson(datas,
							"followdata");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return dataList;
	}

	/**
	 * 对应【搜索topic】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getTopicList(String topicName, String offset)
			throws ApiException {
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("topic_name", topicName));
		parameters.add(new NameValuePair("", offset));
		try {
			// Unlike following, this action's response is read as a top-level JSON array, passed
			// straight to the mapper under the key data.
			JSONArray object = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "topic", "all"), parameters);
			return (List) JsonModelMapper.mapJson(object, "data");
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【相关feed】
	 */
	@Override
	public FeedModel getDetailFeed(String feed_id) throws ApiException {
		// Returns null when the client returns null; otherwise the whole object is mapped as one
		// FeedModel.
		FeedModel resultInfo = null;
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", feed_id));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "feedInfo", ""), parameters);
			if (object != null) {
				resultInfo = (FeedModel) JsonModelMapper.mapJson(object,
						"data");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return resultInfo;
	}

	/**
	 * 对应【feed评论】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getCommentInfo(String row_id, String page) throws ApiException {
		// The page number is sent as given, with no conversion.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", row_id));
		parameters.add(new NameValuePair("page", page));
		try {
			JSONObject jsonObject = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "commentInfo", "all"), parameters);
			List commentList = null;
			try {
				// The comments array must be present. If it is missing, the JSONException is
				// printed and null is returned instead of a list.
				JSONArray array = jsonObject.getJSONArray("comments");
				commentList = (List) JsonModelMapper.mapJson(array,
						"comments");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return commentList;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/********* 版本检查APK接口 ***********/
	/**
	 * 版本号检查
	 * 
	 * @throws ApiException
	 */
	@Override
	public String compareVerson() throws ApiException {
		// Takes no parameters. optInt gives 0 when androidVersionCode is missing or not numeric,
		// so the result is then "0". A response of {"androidVersionCode": 57} gives "57".
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeVersion", "androidVersion"), parameters);
			int version = object.optInt("androidVersionCode");
			return String.valueOf(version);
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 下载apk地址
	 * 
	 * @throws ApiException
	 */
	@Override
	public String downLoad() throws ApiException {
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeVersion", "androidURl"), parameters);
			if (object != null) {
				// optString gives an empty string when androidURL is missing. Every backslash and
				// every double quote is then stripped, so a value like a\/b\/c.apk becomes
				// a/b/c.apk. Null is returned only when the client returns null.
				return object.optString("androidURL").replace("\\", "")
						.replace("\"", "");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【关注接口】
	 */
	@Override
	public String follow(String user_id) throws ApiException {
		// Null only when the client returns null. Otherwise it is the follower field read with
		// optString, which is an empty string when that field is absent.
		String result = null;
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("user_id", user_id));
		try {
			// Sent through getWithParams, while unFollow sends its request through
			// postFormRelogin.
			JSONObject resultObj = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "follow_create"), parameters);
			if (resultObj != null) {
				result = resultObj.optString("follower");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return result;
	}

	/**
	 * 对应【取消关注接口】
	 */
	@Override
	public String unFollow(String user_id) throws ApiException {
		// Builds the same user_id parameter and reads the same follower field as follow; only the
		// act value and the ApiClient call differ.
		String result = null;
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("user_id", user_id));
		try {
			JSONObject resultObj = (JSONObject) ApiClient.postFormRelogin(
					getBaseUrl("Jirgee", "follow_destroy"), parameters);
			if (resultObj != null) {
				result = resultObj.optString("follower");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return result;
	}

	/**
	 * 对应【添加评论】
	 */
	@Override
	public String addComment(String app_name, String table_name,
			String app_uid, String row_id,
			String to_comment_id, String to_uid, String app_row_id,
			String app_row_table, String content, String ifShareFeed,
			String comment_old) throws ApiException {
		// result is never assigned, so the method returns null on success; success shows only as
		// the absence of an exception.
		String result = null;
		List parameters = new ArrayList();
		// Every argument is sent as given, and a null argument still adds its named pair.
		parameters.add(new NameValuePair("app_name", app_name));
		parameters.add(new NameValuePair("table_name", table_name));
		parameters.add(new NameValuePair("app_uid", app_uid));
		parameters.add(new NameValuePair("row_id", row_id));
		parameters.add(new NameValuePair("to_comment_id", to_comment_id));
		parameters.add(new NameValuePair("to_uid", to_uid));
		parameters.add(new NameValuePair("app_row_id", app_row_id));
		parameters.add(new NameValuePair("app_row_table", app_row_table));
		parameters.add(new NameValuePair("content", content));
		parameters.add(new NameValuePair("ifShareFeed", ifShareFeed));
		parameters.add(new NameValuePair("comment_old", comment_old));
		// Every comment request adds from=2, whatever the arguments; repost, addReplay and
		// SendWeibo add the same fixed pair.
		parameters.add(new NameValuePair("from", "2"));
		try {
			ApiClient.postFormRelogin(getBaseUrl("Jirgee", "addcomment"),
					parameters);
			return result;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【修改个人信息】
	 */
	@Override
	public void doSaveProfile(String name, String value) throws ApiException {
		// The caller chooses the field name, so one request changes exactly one profile field; the
		// response is ignored.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair(name, value));
		try {
			ApiClient.postFormRelogin(getBaseUrl("JirgeeSend",
					"doSaveProfile"), parameters);
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【修改个人所在市级信息】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void doSaveProfile(String province, String city, String area,
			String cityNames) throws ApiException {
		// Sends the four location fields together in one request, to the same doSaveProfile action
		// as the single-field overload.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("province", province));
		parameters.add(new NameValuePair("city", city));
		parameters.add(new NameValuePair("area", area));
		parameters.add(new NameValuePair("city_names", cityNames));
		try {
			ApiClient.postFormRelogin(getBaseUrl("JirgeeSend",
					"doSaveProfile"), parameters);
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【修改个人头像】
	 */
	@Override
	public void doSaveAvatar(File file) throws ApiException {
		try {
			// Uploads the file through ApiClient.postWithImage; the response is ignored, and only
			// an ApiErrorException is reported, as ApiException.
			ApiClient.postWithImage(
					getBaseUrl("JirgeeSend", "doSaveAvatar"), file);
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【用户信息(e信)】
	 */
	@Override
	public UserInfoModel getUserInfo(String uid) throws ApiException {
		// Null when the client returns null; otherwise the object is mapped under the key
		// userinfo.
		UserInfoModel model = null;
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "userInfo", "userInfo"), parameters);
			if (object != null) {
				model = (UserInfoModel) JsonModelMapper.mapJson(object,
						"userinfo");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return model;
	}

	/**
	 * 对应【用户的feed列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getUserFeeds(String uid, int page, int limit)
			throws ApiException {
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		// The int arguments are turned into decimal strings, so page 2 and limit 20 are sent as
		// "2" and "20".
		parameters.add(new NameValuePair("page",
				String.valueOf(page)));
		parameters.add(new NameValuePair("limit",
				String.valueOf(limit)));
		try {
			// The response of this action is read as a top-level array; a null result gives a null
			// list.
			JSONArray jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("Jirgee", "userFeeds", "all"), parameters);
			List dataList = null;
			if (jarray != null) {
				dataList = (List) JsonModelMapper.mapJson(jarray, "data");
			}
			return dataList;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【取得最新feed】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getNewFeed(String maxId, String act, String type)
			throws ApiException {
		List list = new LinkedList();
		List resultList = null;
		// A maxId pair is added here with no value; the maxId argument itself is not read by this
		// method.
		list.add(new NameValuePair("maxId", null));

		// Both null and an empty act fall back to loadNew; for example, act "" with type "all"
		// builds act=loadNew&type=all.
		if (act == null || "".equals(act)) {
			act = "loadNew";
		}
		try {
			JSONObject result = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", act, type), list);
			if (result != null) {
				try {
					JSONArray array = result.getJSONArray("data");
					resultList = (List) JsonModelMapper.mapJson(array,
							"data");
				} catch (JSONException e) {
					// A missing or non-array data field is rethrown as ApiException with empty
					// message and code. loadMoreFeed and loadNewFeed instead print the error and
					// return null.
					throw new ApiException("", "");
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return resultList;
	}

	/**
	 * 加载更多feed
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List loadMoreFeed(String loadId, String act, String type)
			throws ApiException {
		// act is not defaulted here. A null act would be appended by StringBuilder as the text
		// null.
		List list = new LinkedList();
		List resultList = null;
		// The caller's loadId is sent as given, paging onward from that point.
		list.add(new NameValuePair("loadId", loadId));

		try {
			JSONObject result = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", act, type), list);
			if (result != null) {
				try {
					JSONArray array = result.getJSONArray("data");
					resultList = (List) JsonModelMapper.mapJson(array,
							"data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return resultList;
	}

	/**
	 * 加载最新feed
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List loadNewFeed(String maxId, String act, String type)
			throws ApiException {
		// Same URL and act defaulting as getNewFeed, but it sends the caller's maxId. JSON errors
		// are printed and give a null list rather than an exception.
		List resultList = null;
		List list = new LinkedList();
		list.add(new NameValuePair("maxId", maxId));

		if (act == null || "".equals(act)) {
			act = "loadNew";
		}
		try {
			JSONObject result = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("Jirgee", act, type), list);
			try {
				JSONArray array = result.getJSONArray("data");
				resultList = (List) JsonModelMapper.mapJson(array,
						"data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return resultList;
	}

	/**
	 * 删除feed
	 */
	@Override
	public String removeFeed(String feed_id) throws ApiException {
		// result stays null, so success returns null and failure throws.
		String result = null;
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("feed_id", feed_id));
		try {
			ApiClient.postFormRelogin(getBaseUrl("Jirgee", "removeFeed"),
					parameters);
			return result;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【注册】
	 */
	@Override
	public String doRegist(String email, String password, String rePassword,
			String userName, String verify, String cityIds, String cityNames)
			throws ApiException {
		// Returns the uid string from the response, or null when the client returns null.
		String result = null;
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("email", email));
		parameters.add(new NameValuePair("uname", userName));
		parameters.add(new NameValuePair("", verify));
		// The password and its repeat are both sent, as given.
		parameters.add(new NameValuePair("password", password));
		parameters.add(new NameValuePair("repassword", rePassword));
		parameters.add(new NameValuePair("city_names", cityNames));
		parameters.add(new NameValuePair("city_ids", cityIds));
		try {
			JSONObject jsonObject = (JSONObject) ApiClient.postFormRelogin(
					getBaseUrl("JirgeeSend", "doRegist"), parameters);
			if (jsonObject != null) {
				try {
					// getString throws when uid is absent. That case becomes an ApiException with
					// empty message and code.
					result = jsonObject.getString("uid");
				} catch (JSONException e) {
					throw new ApiException("", "");
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return result;
	}

	/**
	 * 我发出的评论
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getCommentsByMeNew(String offset) {
		// Declares no checked exception. The catch takes any Exception, including a
		// ClassCastException from the array cast, and leaves jarray null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("page", offset));
		JSONArray jarray = null;
		try {
			jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "comments_by_me_new"),
					parameters);
		} catch (Exception e) {
			// errors are ignored, null is returned
		}
		List dataList = null;
		if (jarray != null) {
			// Mapped only when the response was an array, under the key commentdata, the same key
			// the comments-to-me list uses.
			dataList = (List) JsonModelMapper.mapJson(jarray,
					"commentdata");
		}
		return dataList;
	}

	/**
	 * 评论我的
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getCommentsToMeTrueNew(String offset) {
		// Same handling as getCommentsByMeNew; only the act value differs.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("page", offset));
		JSONArray jarray = null;
		try {
			jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "comments_to_me_true_new"),
					parameters);
		} catch (Exception e) {
			// errors are ignored, null is returned
		}
		List dataList = null;
		if (jarray != null) {
			dataList = (List) JsonModelMapper.mapJson(jarray,
					"commentdata");
		}
		return dataList;
	}

	/**
	 * @我的
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getMentionsFeed(String offset) {
		// Same pattern as the comment lists, but the array is mapped under the key data.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("page", offset));
		JSONArray jarray = null;
		try {
			jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "mentions_feed"), parameters);
		} catch (Exception e) {
			// errors are ignored, null is returned
		}
		List resultList = null;
		if (jarray != null) {
			resultList = (List) JsonModelMapper.mapJson(jarray,
					"data");
		}
		return resultList;
	}

	/**
	 * 对应【我和之间的聊天列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getMessageListByUid(String uid, String since_time) {
		// since_time is sent as given. The array is mapped under the key jahdal, which
		// getAllUnreadMessageList and getDetailJahdal also use.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		parameters.add(new NameValuePair("since_time", since_time));
		JSONArray jarray = null;
		try {
			jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "getMessageListByTime"),
					parameters);
		} catch (Exception e) {
			// errors are ignored, null is returned
		}
		List dataList = null;
		if (jarray != null) {
			dataList = (List) JsonModelMapper.mapJson(jarray,
					"jahdal");
		}
		return dataList;
	}

	/**
	 * 对应【好友/关注/粉丝列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getUserFriendsAndFollowingAndFollower(String act,
			String page, String limit) {
		// The caller's act picks which list the JirgeeMessage module returns; page and limit are
		// sent as given strings.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("page", page));
		parameters.add(new NameValuePair("limit", limit));
		JSONArray jarray = null;
		try {
			jarray = (JSONArray) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", act), parameters);
		} catch (Exception e) {
			// errors are ignored, null is returned
		}
		List dataList = null;
		if (jarray != null) {
			dataList = (List) JsonModelMapper.mapJson(jarray,
					"friendandfollow");
		}
		return dataList;
	}

	/**
	 * 对应【未读消息数】
	 */
	@Override
	public MessageModel getUnreadCount() throws ApiException {
		// No parameters; a null response gives a null result rather than an exception.
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "getUnreadCount"), parameters);
			if (object != null) {
				return (MessageModel) JsonModelMapper.mapJson(object,
						"messagemodel");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【全部未读么消息】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getAllUnreadMessageList() {
		List parameters = new LinkedList();
		JSONObject object = null;
		try {
			object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "getAllUnreadMessageList"),
					parameters);
		} catch (Exception e) {
			// Unlike the other message lists, the failure is printed here before the result falls
			// through as null.
			e.printStackTrace();
		}

		List dataList = null;
		if (object != null) {
			// optJSONArray returns null instead of throwing when data is missing or not an array,
			// and that value is passed on to the mapper.
			dataList = (List) JsonModelMapper.mapJson(
					object.optJSONArray("data"),
					"jahdal");
		}
		return dataList;
	}

	/**
	 * 对应【删除单个用户的消息】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String DoDeleteMessage(String list_id) throws ApiException {
		// Returns "1" whenever no exception occurs; the response body is not read.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("list_id", list_id));
		try {
			ApiClient.postFormRelogin(
					getBaseUrl("JirgeeMessage", "doDelete"), parameters);
			return "1";
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【发送】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String DoPostMessage(String uid, String content)
			throws ApiException {
		// The result is the mtime field read with optString, which is an empty string when that
		// field is absent.
		String mtime = null;
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("", uid));
		parameters.add(new NameValuePair("content", content));
		try {
			JSONObject object = (JSONObject) ApiClient
					.postFormRelogin(
							getBaseUrl("JirgeeMessage", "doPost"), parameters);
			mtime = object.optString("mtime");
			return mtime;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【回复】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String DoReplayMessage(String uid, String list_id,
			String reply_content) throws ApiException {
		// As with DoDeleteMessage, "1" means only that the request raised no exception.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("", uid));
		parameters.add(new NameValuePair("", list_id));
		parameters.add(new NameValuePair("reply_content", reply_content));
		try {
			ApiClient.postFormRelogin(
					getBaseUrl("JirgeeMessage", "doReply"), parameters);
			return "1";
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【聊天列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getDetailJahdal(String list_id, String since_id, String max_id)
			throws ApiException {
		// list_id is always sent.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("list_id", list_id));
		// since_id and max_id are added only when they are not empty strings. Since
		// "".equals(null) is false, a null value is still added. With since_id "" and max_id
		// "120", only list_id and max_id are sent.
		if (!"".equals(since_id)) {
			parameters.add(new NameValuePair("since_id", since_id));
		}
		if (!"".equals(max_id)) {
			parameters.add(new NameValuePair("max_id", max_id));
		}
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeMessage", "loadMessage"), parameters);
			List dataList = null;
			if (object != null) {
				// The data array is read with optJSONArray, so a missing field reaches the mapper
				// as null instead of raising JSONException.
				dataList = (List) JsonModelMapper.mapJson(
						object.optJSONArray("data"),
						"jahdal");
			}
			return dataList;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/********* 广场 *************/

	/**
	 * 对应【话题广场】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getAllTopic(String offset, String limit)
			throws ApiException {
		// getAllTopic and getAllTopicList build the same request and parse the same alltopic
		// array, so both give the same result.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getAllTopic", "all"),
					parameters);
			if (object != null) {
				try {
					// A missing alltopic array is printed and leads to the null return at the end
					// of the method.
					JSONArray array = object.getJSONArray("alltopic");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"alltopic");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【话题广场】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getAllTopicList(String offset, String limit)
			throws ApiException {
		// Same request as getAllTopic.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getAllTopic", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("alltopic");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"alltopic");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【搜索用户】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List searchUserName(String key, String offset, String limit)
			throws ApiException {
		// The response array is named finderdata but is mapped under the key serchuserlistdata,
		// the same model key getSerchUser uses.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("key", key));
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "search_user_name"), parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("finderdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"serchuserlistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【推荐话题列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getRecommendTopic(String offset, String limit)
			throws ApiException {
		// Reads the recommendtopic array and maps it under the same key; a missing array gives
		// null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getRecommendTopic", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("recommendtopic");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"recommendtopic");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【某地所有达人】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getAreaList(String area) throws ApiException {
		// Only the area is sent; the arealistdata array is read and mapped under the same key.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("area", area));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getAreaList", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("arealistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"arealistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【达人秀（筛选）】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getSerchUser(String type, String area, String cityId,
			String offset, String limit) throws ApiException {
		// The caller's type goes into the URL as the type value, so it selects which filtered list
		// the server returns.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("area", area));
		// The city id is added only when it is not an empty string; a null city id is still added.
		if (!"".equals(cityId)) {
			parameters.add(new NameValuePair("", cityId));
		}
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getSerchUser", type),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("serchuserlistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"serchuserlistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【本地信息】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getOfficialMenu() throws ApiException {
		// Takes no parameters. The array key and the model key are both spelled
		// officiamenulistdata.
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getOfficialMenu", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object
							.getJSONArray("officiamenulistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"officiamenulistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【达人频道】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getAllChannel() throws ApiException {
		// Returns the allchanneldata array as models, or null when the response or the array is
		// missing.
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getAllChannel", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("allchanneldata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"allchanneldata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【关注达人频道】
	 */
	@Override
	public String doFollowChannel(String channel_category_id)
			throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("",
				channel_category_id));
		try {
			// The result is cast to Integer, so the client must return a bare number for this
			// action. It is returned as its decimal text; for example, 1 becomes "1".
			Integer result = (Integer) ApiClient.getWithParams(getBaseUrl(
					"JirgeeSquare", "doFollowChannel"), parameters);
			if (result != null) {
				return String.valueOf(result);
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【取消关注达人频道】
	 */
	@Override
	public String unFollowChannel(String channel_category_id)
			throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("",
				channel_category_id));
		try {
			// Same Integer handling as doFollowChannel, but sent through postFormRelogin rather
			// than getWithParams.
			Integer result = (Integer) ApiClient
					.postFormRelogin(getBaseUrl("JirgeeSquare",
							"unFollowChannel"), parameters);
			if (result != null) {
				return String.valueOf(result);
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【达人频道feed数据列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getChannelFeedData(String channel_category_id, String offset,
			String limit) throws ApiException {
		// Reads the channelfeeddata array and maps it under the same key; a missing array gives
		// null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("",
				channel_category_id));
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeSquare", "getChannelFeedData", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("channelfeeddata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"channelfeeddata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【圈子欣动】
	 */
	@Override
	public SambarDetailModel getSambarDetailModels(String weiba_id)
			throws ApiException {
		// Sends only weiba_id and maps the whole object under the key sambardetail; a null
		// response gives null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("weiba_id", weiba_id));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "sambaraDetail", "all"),
					parameters);
			if (object != null) {
				return (SambarDetailModel) JsonModelMapper.mapJson(object,
						"sambardetail");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【圈子欣动帖子】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getSambarDetailPostList(String weiba_id, String offset,
			String limit) throws ApiException {
		// Pages through one circle's posts; the postlistdata array key is shared with
		// getSambarPostList and getPostList.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("weiba_id", weiba_id));
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "sambaraPostList", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("postlistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"postlistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【我的帖子】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getSambarPostList(String type, String offset, String limit)
			throws ApiException {
		// The caller's type becomes the type value in the mySambara URL.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "mySambara", type), parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("postlistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"postlistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【欣动圈子列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getSambarWeibaList(String offset, String limit)
			throws ApiException {
		// Reads the sambaradata array and maps it under the same key; a missing array gives null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "weibaList", "all"), parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("sambaradata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"sambaradata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【帖子详情】
	 */
	@Override
	public PostDetailModel getPostDetail(String post_id) throws ApiException {
		// Sends only post_id and maps the whole object under the key postdetail.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("post_id", post_id));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "postDetail", "all"), parameters);
			if (object != null) {
				return (PostDetailModel) JsonModelMapper.mapJson(object,
						"postdetail");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【帖子评论列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getPostReplyList(String post_id, String offset, String limit)
			throws ApiException {
		// Reads the postreplylistdata array and maps it under the same key; a missing array gives
		// null.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("post_id", post_id));
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "getPostReplyList", "all"),
					parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("postreplylistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"postreplylistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【圈子内发帖】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String doPost(String weiba_id, String title, String content)
			throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("weiba_id", weiba_id));
		parameters.add(new NameValuePair("title", title));
		parameters.add(new NameValuePair("content", content));
		try {
			// The result is cast to String and returned unchanged, so any other result type fails
			// with ClassCastException.
			String result = (String) ApiClient.postFormRelogin(
					getBaseUrl("JirgeeWeiba", "doPost"), parameters);
			return result;
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

	/**
	 * 对应【关注圈子】
	 */
	@Override
	public String doFollowWeiba(String weiba_id) throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("weiba_id", weiba_id));
		try {
			// Same Integer-to-text handling as doFollowChannel, using the weiba_id parameter.
			Integer result = (Integer) ApiClient.getWithParams(getBaseUrl(
					"JirgeeWeiba", "doFollowWeiba"), parameters);
			if (result != null) {
				return String.valueOf(result);
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【取消关注圈子】
	 */
	@Override
	public String unFollowWeiba(String weiba_id) throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("weiba_id", weiba_id));
		try {
			// Sent through getWithParams like doFollowWeiba. unFollowChannel, by contrast, uses
			// postFormRelogin.
			Integer result = (Integer) ApiClient.getWithParams(getBaseUrl(
					"JirgeeWeiba", "unFollowWeiba"), parameters);
			if (result != null) {
				return String.valueOf(result);
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【检测收藏、赞、粉丝总数】
	 * 
	 * @throws ApiException
	 */
	@Override
	public CheckModel checkInfo() throws ApiException {
		// Takes no parameters and maps the object under the key check; a null response gives null.
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(getBaseUrl(
					"JirgeeSquare", "checkInfo", "all"), parameters);
			if (object != null) {
				return (CheckModel) JsonModelMapper.mapJson(object,
						"check");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【欣动圈子帖子列表】
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getPostList(String offset, String limit) throws ApiException {
		// Same postlistdata parsing as the circle post lists, without a circle id.
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("", offset));
		parameters.add(new NameValuePair("limit", limit));
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(
					getBaseUrl("JirgeeWeiba", "postList", "all"), parameters);
			if (object != null) {
				try {
					JSONArray array = object.getJSONArray("postlistdata");
					List dataList = (List) JsonModelMapper.mapJson(array,
							"postlistdata");
					return dataList;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【转发】
	 * @throws ApiException 
	 */
	@Override
	public String repost(String content, String type,
			String app_name, String feed_id, String comment, String curid,
			String curtable, String from) throws ApiException {
		// Every argument except from is sent as given. from is fixed at "2", which replaces the
		// from argument.
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("content", content));
		parameters.add(new NameValuePair("type", type));
		parameters.add(new NameValuePair("app_name", app_name));
		parameters.add(new NameValuePair("", feed_id));
		parameters.add(new NameValuePair("comment", comment));
		parameters.add(new NameValuePair("curid", curid));
		parameters.add(new NameValuePair("curtable", curtable));
		parameters.add(new NameValuePair("from", "2"));
		try {
			ApiClient.postFormRelogin(
					getBaseUrl("JirgeeSend", "repost"), parameters);
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		// Null is returned on success; a failure shows only as an ApiException.
		return null;
	}

	/**
	 * 对应【圈子内添加回复】
	 */
	@Override
	public String addReplay(String post_id, String reply_id, String content,
			String ifShareFeed, String from) throws ApiException {
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("post_id", post_id));
		parameters.add(new NameValuePair("reply_id", reply_id));
		parameters.add(new NameValuePair("content", content));
		parameters.add(new NameValuePair("ifShareFeed", ifShareFeed));
		parameters.add(new NameValuePair("from", "2"));
		try {
			// The placeholder 0 is always overwritten by the cast result of the request on the
			// next statement.
			Integer result = Integer.valueOf(0);
			result = (Integer) ApiClient
					.postFormRelogin(getBaseUrl("JirgeeWeiba",
							"addReply"), parameters);
			// Both null and zero give null. A response of 17 gives "17", while 0 gives null.
			if (result != null && result != 0) {
				return String.valueOf(result);
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【收藏、赞和粉丝的显示和个数】
	 */
	@Override
	public CheckToCallenixModel checkToCallenix() throws ApiException {
		// Takes no parameters and maps the object under the key checktoboljoo; a null response
		// gives null.
		List parameters = new LinkedList();
		try {
			JSONObject object = (JSONObject) ApiClient.getWithParams(getBaseUrl(
					"JirgeeSquare", "checkInForCallenix", "all"), parameters);
			if (object != null) {
				return (CheckToCallenixModel) JsonModelMapper.mapJson(object,
						"checktoboljoo");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【图片上传,多个】
	 * 
	 * @throws ApiException
	 */
	@Override
	public String SendImage(String title, String type, String app_name,
			List imageList) throws ApiException {
		try {
			// Only imageList is passed to ApiClient.postImages, and the result is read as a JSON
			// array.
			JSONArray result = (JSONArray) ApiClient.postImages(
					getBaseUrl("JirgeeSend", "save"), imageList);
			try {
				// Each element is joined with a pipe on both sides. A result of ["12","34"] gives
				// "|12|34|", and an empty array gives "|".
				String resultStr = "|";
				if (result != null) {
					for (int i = 0; i < result.length(); i++) {
						resultStr = resultStr + result.getString(i) + "|";
					}
					return resultStr;
				}
			} catch (JSONException e) {
				// A JSONException while reading an element is printed, and the method then returns
				// null.
				e.printStackTrace();
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		return null;
	}

	/**
	 * 对应【发布feed】
	 * 
	 * @throws ApiException
	 */
	@Override
	public String SendWeibo(String type, String app_name, String content,
			String attach_id) throws ApiException {
		// The content argument is sent under the name body, and from is fixed at "2".
		List parameters = new ArrayList();
		parameters.add(new NameValuePair("type", type));
		parameters.add(new NameValuePair("app_name", app_name));
		parameters.add(new NameValuePair("body", content));
		parameters.add(new NameValuePair("from", "2"));
		// attach_id is added only when it is not null; an empty string is still sent.
		if (attach_id != null) {
			parameters.add(new NameValuePair("attach_id", attach_id));
		}
		try {
			// Built with an empty act, so the URL ends in act= with no value.
			JSONObject result = (JSONObject) ApiClient.postFormRelogin(
					getBaseUrl("JirgeeSend", ""), parameters);
			if (result != null) {
				JsonModelMapper.mapJson(result, "resultlogin");
			}
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
		// Null is returned whether or not the response was mapped; only an ApiException reports
		// failure.
		return null;
	}

	/**
	 * 对应【获取用户头像】
	 * 
	 * @throws ApiException
	 */
	@Override
	public String UserAvatar(String uid) throws ApiException {
		List parameters = new LinkedList();
		parameters.add(new NameValuePair("uid", uid));
		try {
			JSONObject result = (JSONObject) ApiClient
					.getWithParams(getBaseUrl("Jirgee",
							"userAvatar", "all"), parameters);
			// optString gives an empty string when avatar_middle is absent.
			return result.optString("avatar_middle");
		} catch (ApiErrorException e) {
			throw new ApiException(e.getMessage(), e.getCode());
		}
	}

}
