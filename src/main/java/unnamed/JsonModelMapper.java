/*
 * Turns parsed org.json values into model objects by reflection. A tag name picks the model class
 * from a fixed map, each JSON key becomes a call to the matching setter, and nested objects and
 * arrays are mapped recursively with their own key as the tag, arrays becoming ArrayLists.
 * Reflection and JSON errors are printed or swallowed, so callers see null results or unset fields
 * rather than exceptions. The map is filled when the class loads, before any call can run.
 */
package unnamed;

import com.callenix.jirgige.android.api.models.ActionModel;
import com.callenix.jirgige.android.api.models.AdminModel;
import com.callenix.jirgige.android.api.models.AllTopicModel;
import com.callenix.jirgige.android.api.models.AreaModel;
import com.callenix.jirgige.android.api.models.AttachModel;
import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.api.models.ChannelModel;
import com.callenix.jirgige.android.api.models.CheckModel;
import com.callenix.jirgige.android.api.models.CheckToCallenixModel;
import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.api.models.CommentModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.FollowerAndFollowingModel;
import com.callenix.jirgige.android.api.models.FriendAndFollow;
import com.callenix.jirgige.android.api.models.JahdalModel;
import com.callenix.jirgige.android.api.models.MedalModel;
import com.callenix.jirgige.android.api.models.MessageModel;
import com.callenix.jirgige.android.api.models.OfficialMenuModel;
import com.callenix.jirgige.android.api.models.PostDetailModel;
import com.callenix.jirgige.android.api.models.PostListCommentInfoModel;
import com.callenix.jirgige.android.api.models.PostListModel;
import com.callenix.jirgige.android.api.models.RecommendTopicModel;
import com.callenix.jirgige.android.api.models.ResultLoginModel;
import com.callenix.jirgige.android.api.models.SambarDetailModel;
import com.callenix.jirgige.android.api.models.SambarModel;
import com.callenix.jirgige.android.api.models.SambarWeibaModel;
import com.callenix.jirgige.android.api.models.SerchUserModel;
import com.callenix.jirgige.android.api.models.SourceInfoModel;
import com.callenix.jirgige.android.api.models.StatusMessage;
import com.callenix.jirgige.android.api.models.UserGroupModel;
import com.callenix.jirgige.android.api.models.UserInfoModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonModelMapper {
    private static final String TAG = JsonModelMapper.class.getSimpleName();

    /**
     * Returns a model instance for a JSONObject, an ArrayList for a JSONArray, and null for null,
     * any other value, or an unknown tag.
     */
    public static Object mapJson(Object object, String rootTagName) {
        if (object == null) {
            return null;
        } else {
            Object result = null;
            try {
                if (object instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) object;
                    // rootTagName must be a key of modelClasses; for a nested value an unknown key
                    // yields null, so that field is simply left unset.
                    Class clazz = (Class) modelClasses.get(rootTagName);
                    if(clazz == null) {
                        return null;
                    }

                    // The model class needs an accessible no-argument constructor; otherwise the
                    // instantiation error is caught and the whole result is null.
                    Object instance = clazz.newInstance();
                    Iterator keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String jsonName = (String) keys.next();
                        Object jsonValue = jsonObject.get(jsonName);

                        // The setter name upper-cases only the first character, so "uid" maps to
                        // setUid and "user_group" to setUser_group. An empty key makes substring
                        // throw StringIndexOutOfBoundsException, which none of the catches handle,
                        // so it propagates.
                        String firstName = jsonName.substring(0, 1);
                        String methodName = "set" + firstName.toUpperCase()
                                + jsonName.substring(1);
                        if (jsonValue != null) {
                            if (jsonValue instanceof JSONObject
                                    || jsonValue instanceof JSONArray) {
                                // The JSON key serves as the tag, so a nested "attach" object
                                // becomes an AttachModel and a nested "medals" array becomes an
                                // ArrayList of MedalModel.
                                Object valueObject = mapJson(
                                        jsonValue, jsonName);
                                if (valueObject != null) {
                                    Method method;
                                    try {
                                        // getMethod matches the exact runtime class, so an array
                                        // value needs a setter declared with ArrayList; one taking
                                        // List raises NoSuchMethodException, which is printed, and
                                        // the loop moves on to the next key.
                                        method = clazz.getMethod(methodName,
                                                valueObject.getClass());
                                        method.invoke(instance, valueObject);
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Method method;
                                try {
                                    // Every non-container value is passed as a string through
                                    // optString, so a number 12 reaches the setter as "12";
                                    // setters for such keys must take String.
                                    method = clazz.getMethod(methodName,
                                            String.class);
                                    method.invoke(instance,
                                            jsonObject.optString(jsonName));
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached only if every key was processed; a setter that throws raises
                    // InvocationTargetException, caught outside the loop, so the whole object
                    // becomes null.
                    result = instance;
                } else if (object instanceof JSONArray) {
                    JSONArray json = (JSONArray) object;
                    ArrayList<Object> objects = new ArrayList<Object>();
                    for (int i = 0; i < json.length(); i++) {
                        // Each element uses the same tag; elements that map to null, such as plain
                        // strings or numbers, are dropped, so the list can be shorter than the
                        // array.
                        Object objectTemp = mapJson(json.get(i), rootTagName);
                        if (objectTemp != null) {
                            objects.add(objectTemp);
                        }
                    }
                    result = objects;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (JSONException e) {
            }
            return result;
        }
    }

    /**
     * Keys are matched case-sensitively against JSON keys and caller tags; one model class can
     * serve several keys, as UserGroupModel does.
     */
    private static Map modelClasses = new HashMap();

    static {
        // Runs after the field initializer above because static initializers execute in source
        // order, so the map already exists here.
        modelClasses.put("data", FeedModel.class);
        modelClasses.put("attach", AttachModel.class);
        modelClasses.put("medals", MedalModel.class);
        modelClasses.put("user_group", UserGroupModel.class);
        modelClasses.put("userGroupData", UserGroupModel.class);

        /* SourceInfo initialization*/
        modelClasses.put("sourceInfo", SourceInfoModel.class);
        modelClasses.put("actions", ActionModel.class);

        /* SamBar */
        modelClasses.put("sambar", SambarModel.class);

        /* Get User Info */
        modelClasses.put("userinfo", UserInfoModel.class);

        /* Get comment info list */
        modelClasses.put("comments", CommentInfoModel.class);

        /* sambar weiba list */
        modelClasses.put("sambaradata", SambarWeibaModel.class);

        /* post weiba list */
        modelClasses.put("postlistdata", PostListModel.class);

        modelClasses.put("sambardetail", SambarDetailModel.class);
        modelClasses.put("admin", AdminModel.class);

        /* 帖子详细 */
        modelClasses.put("postdetail", PostDetailModel.class);
        /* 帖子回复列表 */
        modelClasses.put("postreplylistdata", PostListCommentInfoModel.class);

        modelClasses.put("channelfeeddata", ChannelFeedModel.class);

        modelClasses.put("allchanneldata", ChannelModel.class);
        modelClasses.put("recommendtopic", RecommendTopicModel.class);
        modelClasses.put("serchuserlistdata", SerchUserModel.class);
        modelClasses.put("arealistdata", AreaModel.class);

        /* 关注官方获取菜单列表 */
        modelClasses.put("officiamenulistdata", OfficialMenuModel.class);

        /* 取得所有热门话题(默认) */
        modelClasses.put("alltopic", AllTopicModel.class);

        modelClasses.put("check", CheckModel.class);
        modelClasses.put("checktoboljoo", CheckToCallenixModel.class);
        modelClasses.put("resultlogin", ResultLoginModel.class);

        /* 错误消息 */
        modelClasses.put("errormessage", StatusMessage.class);

        /* 粉丝关注列表*/
        modelClasses.put("followdata", FollowerAndFollowingModel.class);

        /* 我的消息 */
        modelClasses.put("messagemodel",MessageModel.class);

        /* 评论(回帖）列表 */
        modelClasses.put("commentdata", CommentModel.class);

        /* 互相关注列表 */
        modelClasses.put("friendandfollow", FriendAndFollow.class);

        /* 互粉详细 */
        modelClasses.put("jahdal", JahdalModel.class);
    }
}
