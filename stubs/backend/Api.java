package backend;

import static backend.BackendServer.obj;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of the stand-in and its in-memory state. Times: feed publish_time, CommentModel
 * publish_time and circle ctime in milliseconds (their readers use them as they are); comment
 * ctime, post post_time, reply ctime and message mtime in seconds (their readers append "000").
 */
final class Api {

	/** A refused call: answered with status 0, this message as info and the code. */
	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		Fail(String info, String code) {
			super(info);
			this.code = code;
		}

		Fail(String info) {
			this(info, "0");
		}
	}

	static final class User {
		int uid, avatarVer;
		String email, uname, password, sex = "1", intro = "", province = "", city = "", area = "", location = "";
		String avatarExt = "png";
		final Set<Integer> following = new LinkedHashSet<Integer>(), followers = new LinkedHashSet<Integer>();
		final Set<Integer> newFollowers = new HashSet<Integer>();
		final TreeSet<Long> checkins = new TreeSet<Long>();
		int seenMention, seenComment;
	}

	static final class Feed {
		int id, uid, comments, reposts;
		Integer source, via;
		String type, from, content, body;
		long time;
		boolean deleted;
		final List<Integer> attach = new ArrayList<Integer>();
		final Set<String> topics = new LinkedHashSet<String>();
		final Set<Integer> mentions = new HashSet<Integer>();
	}

	static final class Comment {
		int id, feed, uid, toUid;
		String content, from;
		long time;
	}

	static final class Msg {
		int id, list, from, to;
		String content;
		long time;
		boolean unread = true;
		final Set<Integer> hidden = new HashSet<Integer>();
	}

	static final class Channel {
		String id, title, topic;
		final Set<Integer> followers = new HashSet<Integer>();
	}

	static final class Weiba {
		int id;
		String name, admin, intro, notify;
		long ctime;
		final Set<Integer> followers = new LinkedHashSet<Integer>();
	}

	static final class Post {
		int id, weiba, uid, reads;
		String title, content;
		long time;
		final List<Reply> replies = new ArrayList<Reply>();
	}

	static final class Reply {
		int id, uid;
		String content;
		long time;
	}

	private static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList("Jirgee/login", "JirgeeSend/doRegist",
			"JirgeeVersion/androidVersion", "JirgeeVersion/androidURl", "JirgeeSquare/getAreaList"));
	private static final Pattern TOKEN = Pattern.compile(
			"#([^#\\r\\n]{1,60})#|@([^\\s@#:,;!?()\\[\\]<>\"']{1,30})|\\[([^\\[\\]\\s]{1,16})\\]|(https?://[^\\s<>\"]+)");

	private final BackendServer srv;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Integer> sessions = new HashMap<String, Integer>();
	private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	private final List<Feed> feeds = new ArrayList<Feed>();
	private final Map<Integer, Feed> feedById = new HashMap<Integer, Feed>();
	private final List<Comment> comments = new ArrayList<Comment>();
	private final List<Msg> msgs = new ArrayList<Msg>();
	private final Map<String, Integer> lists = new HashMap<String, Integer>();
	private final Map<Integer, Integer> attachOwner = new HashMap<Integer, Integer>();
	private final Map<Integer, String> attachExt = new HashMap<Integer, String>();
	private final Map<String, Integer> topicIds = new HashMap<String, Integer>();
	private final List<Post> posts = new ArrayList<Post>();
	private int userSeq, feedSeq, commentSeq, msgSeq, listSeq, attachSeq, postSeq, replySeq;

	private final List<String[]> areas = new ArrayList<String[]>();
	private final Map<String, Channel> channels = new LinkedHashMap<String, Channel>();
	private final Map<Integer, Weiba> weibas = new LinkedHashMap<Integer, Weiba>();
	private final List<String[]> official = new ArrayList<String[]>();
	private String verifyPrefix = "", versionUrl = "";
	private int version;

	Api(BackendServer srv, List<String[]> catalog) {
		this.srv = srv;
		long now = System.currentTimeMillis();
		for (String[] l : catalog) {
			if ("version".equals(l[0])) {
				version = num(l[1], 0);
				versionUrl = l[2].startsWith("/") ? srv.base() + l[2] : l[2];
			} else if ("area".equals(l[0])) {
				areas.add(new String[] {l[1], l[2], l[3]});
			} else if ("channel".equals(l[0])) {
				Channel c = new Channel();
				c.id = l[1];
				c.title = l[2];
				c.topic = l[3];
				channels.put(c.id, c);
			} else if ("weiba".equals(l[0])) {
				Weiba w = new Weiba();
				w.id = num(l[1], 0);
				w.name = l[2];
				w.admin = l[3];
				w.intro = l[4];
				w.notify = l[5];
				w.ctime = now;
				weibas.put(w.id, w);
				srv.putImage("weiba_logo_" + w.id + ".png", BackendServer.solidPng(64, 0x2e7d32 + w.id * 0x202020));
			} else if ("official".equals(l[0])) {
				official.add(new String[] {l[1], l[2], l[3]});
			} else if ("verify".equals(l[0])) {
				verifyPrefix = l[1];
			}
		}
		for (String size : new String[] {"small", "middle", "big"}) {
			srv.putImage("avatar_default_" + size + ".png", BackendServer.solidPng(64, 0x9e9e9e));
		}
		srv.putImage("group_official.png", BackendServer.solidPng(24, 0x1e88e5));
		srv.putImage("group_verify.png", BackendServer.solidPng(24, 0xfb8c00));
	}

	synchronized void setVersion(int code) {
		version = code;
	}

	/** Answers one request with the envelope; cookie[0] receives a new session id on login. */
	synchronized String call(BackendServer.Req r, String[] cookie) {
		String route = r.mod + "/" + r.act;
		try {
			Integer uid = r.sid == null ? null : sessions.get(r.sid);
			User me = uid == null ? null : users.get(uid);
			if (me == null && !PUBLIC.contains(route)) {
				throw new Fail("please log in", "1001");
			}
			Object data = route(route, r, me, cookie);
			return BackendServer.json(obj("status", 1, "info", "", "code", "0", "data", data));
		} catch (Fail f) {
			return BackendServer.json(obj("status", 0, "info", f.getMessage(), "code", f.code));
		}
	}

	private Object route(String route, BackendServer.Req r, final User me, String[] cookie) {
		switch (route) {
		case "Jirgee/login":
			return login(r, cookie);
		case "JirgeeSend/doRegist":
			return register(r);
		case "Jirgee/userInfo":
			return user(target(r.get("uid"), me), me, "uid uname avatar_small avatar_middle avatar_big sex intro location "
					+ "province city area feed_count follower_count following_count following follower user_group");
		case "Jirgee/userAvatar":
			return obj("avatar_middle", avatar(target(r.get("uid"), me), "middle"));
		case "Jirgee/following":
		case "Jirgee/follower": {
			User u = target(r.get("uid"), me);
			boolean followers = route.endsWith("r");
			if (followers && u == me) {
				me.newFollowers.clear();
			}
			List<Object> out = new ArrayList<Object>();
			for (int id : page(new ArrayList<Integer>(followers ? u.followers : u.following), r.blank(0), 20)) {
				out.add(user(users.get(id), me, "uid uname avatar_small avatar_middle avatar_big sex intro location "
						+ "follower_count following_count feed_count"));
			}
			return obj("data", out);
		}
		case "Jirgee/follow_create":
		case "Jirgee/follow_destroy":
			return follow(me, user(r.get("user_id")), route.endsWith("create"));
		case "JirgeeMessage/friends": {
			List<Integer> ids = new ArrayList<Integer>();
			for (int id : me.following) {
				if (me.followers.contains(id)) {
					ids.add(id);
				}
			}
			List<Object> out = new ArrayList<Object>();
			for (int id : page(ids, r.get("page"), limit(r, 20))) {
				out.add(user(users.get(id), me, "uid uname avatar_small avatar_middle avatar_big sex intro location "
						+ "follower_count following_count feed_count follower following user_group"));
			}
			return out;
		}
		case "JirgeeSend/doSaveProfile":
			return saveProfile(r, me);
		case "JirgeeSend/doSaveAvatar":
			return saveAvatar(r, me);
		case "JirgeeSend/save":
			return saveImages(r, me);
		case "JirgeeSend/":
			return post(r, me);
		case "JirgeeSend/repost":
			return repost(r, me);
		case "Jirgee/removeFeed": {
			Feed f = feed(r.get("feed_id"));
			if (f.uid != me.uid) {
				throw new Fail("not your feed");
			}
			f.deleted = true;
			if (f.source != null) {
				feedById.get(f.source).reposts--;
			}
			if (f.via != null) {
				feedById.get(f.via).reposts--;
			}
			return 1;
		}
		case "Jirgee/loadNew":
		case "Jirgee/loadMore": {
			boolean more = route.endsWith("More");
			int edge = num(r.get(more ? "loadId" : "maxId"), 0);
			List<Feed> out = new ArrayList<Feed>();
			for (Feed f : feeds(timeline(r.type, me))) {
				if (out.size() < (edge > 0 && !more ? 100 : 20) && (edge <= 0 || (more ? f.id < edge : f.id > edge))) {
					out.add(f);
				}
			}
			return obj("data", feedList(out, me));
		}
		case "Jirgee/userFeeds": {
			final int uid = target(r.get("uid"), me).uid;
			return feedList(page(feeds(f -> f.uid == uid), r.get("page"), limit(r, 20)), me);
		}
		case "Jirgee/topic": {
			final String topic = r.get("topic_name").trim();
			return feedList(page(feeds(f -> f.topics.contains(topic)), r.blank(0), 10), me);
		}
		case "JirgeeMessage/mentions_feed": {
			List<Feed> all = feeds(f -> f.mentions.contains(me.uid));
			if (num(r.get("page"), 1) <= 1) {
				me.seenMention = feedSeq;
			}
			return feedList(page(all, r.get("page"), 10), me);
		}
		case "Jirgee/feedInfo":
			return feedJson(feed(r.blank(0)), me);
		case "Jirgee/commentInfo": {
			Feed f = feed(r.blank(0));
			List<Object> out = new ArrayList<Object>();
			for (Comment c : page(comments(c -> c.feed == f.id), r.get("page"), 20)) {
				User u = users.get(c.uid);
				Map<String, Object> m = obj("comment_id", s(c.id), "uid", s(u.uid), "uname", u.uname, "avatar_small",
						avatar(u, "small"), "ctime", s(c.time / 1000), "content", c.content);
				putGroups(m, "user_group", u);
				out.add(m);
			}
			return obj("comments", out);
		}
		case "Jirgee/addcomment":
			return comment(r, me);
		case "JirgeeMessage/comments_by_me_new":
		case "JirgeeMessage/comments_to_me_true_new": {
			final boolean byMe = route.contains("by_me");
			List<Comment> all = comments(c -> !feedById.get(c.feed).deleted && (byMe ? c.uid == me.uid
					: c.uid != me.uid && (feedById.get(c.feed).uid == me.uid || c.toUid == me.uid)));
			if (!byMe && num(r.get("page"), 1) <= 1) {
				me.seenComment = commentSeq;
			}
			List<Object> out = new ArrayList<Object>();
			for (Comment c : page(all, r.get("page"), 10)) {
				out.add(obj("feed_id", s(c.feed), "uname", users.get(c.uid).uname, "feed_content", c.content, "avatar_small",
						avatar(users.get(c.uid), "small"), "publish_time", s(c.time), "from", c.from));
			}
			return out;
		}
		case "JirgeeMessage/getUnreadCount": {
			int atme = feeds(f -> f.id > me.seenMention && f.mentions.contains(me.uid)).size();
			int cmt = comments(c -> c.id > me.seenComment && c.uid != me.uid && !feedById.get(c.feed).deleted
					&& (feedById.get(c.feed).uid == me.uid || c.toUid == me.uid)).size();
			int msg = 0;
			for (Msg m : msgs) {
				if (m.to == me.uid && m.unread && !m.hidden.contains(me.uid)) {
					msg++;
				}
			}
			int fol = me.newFollowers.size();
			return obj("unread_atme", s(atme), "unread_comment", s(cmt), "unread_message", s(msg), "new_folower_count", s(fol),
					"unread_notify", "0", "unread_total", s(atme + cmt + msg + fol));
		}
		case "JirgeeMessage/doPost":
		case "JirgeeMessage/doReply":
			return message(r, me, route.endsWith("Post"));
		case "JirgeeMessage/getAllUnreadMessageList":
		case "JirgeeMessage/loadMessage":
		case "JirgeeMessage/getMessageListByTime":
			return messages(r, me, route);
		case "JirgeeMessage/doDelete": {
			int list = num(r.get("list_id"), -1);
			for (Msg m : msgs) {
				if (m.list == list && (m.from == me.uid || m.to == me.uid)) {
					m.hidden.add(me.uid);
				}
			}
			return 1;
		}
		case "JirgeeSquare/getAllTopic":
		case "JirgeeSquare/getRecommendTopic":
			return topics(r, route.contains("Recommend"));
		case "JirgeeSquare/search_user_name": {
			final String key = r.get("key").trim().toLowerCase();
			return obj("finderdata", searchUsers(u -> u.uname.toLowerCase().contains(key), r.blank(0), limit(r, 10), me));
		}
		case "JirgeeSquare/getSerchUser":
			return obj("serchuserlistdata", searchByType(r, me));
		case "JirgeeSquare/getAreaList": {
			String parent = r.get("area").isEmpty() ? "0" : r.get("area");
			List<Object> out = new ArrayList<Object>();
			for (String[] a : areas) {
				if (a[1].equals(parent)) {
					out.add(obj("id", a[0], "title", a[2]));
				}
			}
			return obj("arealistdata", out);
		}
		case "JirgeeSquare/getOfficialMenu": {
			List<Object> out = new ArrayList<Object>();
			for (String[] o : official) {
				out.add(obj("id", o[0], "title", o[1]));
			}
			return obj("officiamenulistdata", out);
		}
		case "JirgeeSquare/getAllChannel": {
			List<Object> out = new ArrayList<Object>();
			for (Channel c : channels.values()) {
				out.add(obj("channel_category_id", c.id, "title", c.title, "status", c.followers.contains(me.uid) ? "1" : "0"));
			}
			return obj("allchanneldata", out);
		}
		case "JirgeeSquare/doFollowChannel":
		case "JirgeeSquare/unFollowChannel": {
			Channel c = channels.get(r.blank(0));
			if (c == null) {
				throw new Fail("no such channel");
			}
			if (route.contains("do")) {
				c.followers.add(me.uid);
			} else {
				c.followers.remove(me.uid);
			}
			return 1;
		}
		case "JirgeeSquare/getChannelFeedData": {
			final Channel c = channels.get(r.blank(0));
			if (c == null) {
				throw new Fail("no such channel");
			}
			return obj("channelfeeddata", feedList(page(feeds(f -> f.topics.contains(c.topic)), r.blank(1), limit(r, 10)), me));
		}
		case "JirgeeSquare/checkInForCallenix":
		case "JirgeeSquare/checkInfo": {
			long today = LocalDate.now().toEpochDay();
			boolean checkIn = route.contains("For");
			if (checkIn) {
				me.checkins.add(today);
			}
			int run = 0;
			for (long d = me.checkins.contains(today) ? today : today - 1; me.checkins.contains(d); d--) {
				run++;
			}
			return checkIn ? obj("connum", s(run), "totalnumdata", s(me.checkins.size()))
					: obj("con_num", s(run), "total_num", s(me.checkins.size()));
		}
		case "JirgeeWeiba/weibaList": {
			List<Object> out = new ArrayList<Object>();
			for (Weiba w : page(new ArrayList<Weiba>(weibas.values()), r.blank(0), limit(r, 20))) {
				out.add(weibaJson(w, me, false));
			}
			return obj("sambaradata", out);
		}
		case "JirgeeWeiba/sambaraDetail":
			return weibaJson(weiba(r.get("weiba_id")), me, true);
		case "JirgeeWeiba/doFollowWeiba":
		case "JirgeeWeiba/unFollowWeiba": {
			Weiba w = weiba(r.get("weiba_id"));
			if (route.contains("do")) {
				w.followers.add(me.uid);
			} else {
				w.followers.remove(me.uid);
			}
			return 1;
		}
		case "JirgeeWeiba/postList":
		case "JirgeeWeiba/sambaraPostList":
		case "JirgeeWeiba/mySambara":
			return obj("postlistdata", postList(r, me, route));
		case "JirgeeWeiba/postDetail": {
			Post p = post(r.get("post_id"));
			p.reads++;
			User u = users.get(p.uid);
			return obj("post_id", s(p.id), "weiba_id", s(p.weiba), "weiba_name", weibas.get(p.weiba).name, "title", p.title,
					"content", p.content, "uname", u.uname, "post_uid", s(u.uid), "post_time", s(p.time / 1000),
					"reply_count", s(p.replies.size()), "read_count", s(p.reads));
		}
		case "JirgeeWeiba/getPostReplyList": {
			Post p = post(r.get("post_id"));
			List<Object> out = new ArrayList<Object>();
			for (Reply y : page(p.replies, r.blank(0), limit(r, 20))) {
				User u = users.get(y.uid);
				out.add(obj("post_id", s(p.id), "uid", s(u.uid), "uname", u.uname, "avatar_small", avatar(u, "small"),
						"content", y.content, "ctime", s(y.time / 1000)));
			}
			return obj("postreplylistdata", out);
		}
		case "JirgeeWeiba/doPost": {
			Weiba w = weiba(r.get("weiba_id"));
			String content = r.get("content").trim();
			if (content.isEmpty()) {
				throw new Fail("the post is empty");
			}
			Post p = new Post();
			p.id = ++postSeq;
			p.weiba = w.id;
			p.uid = me.uid;
			p.content = render(content, null, null);
			String title = r.get("title").trim();
			p.title = esc(title.isEmpty() ? content.substring(0, Math.min(20, content.length())) : title);
			p.time = System.currentTimeMillis();
			posts.add(p);
			return s(p.id);
		}
		case "JirgeeWeiba/addReply": {
			Post p = post(r.get("post_id"));
			String content = r.get("content").trim();
			if (content.isEmpty()) {
				throw new Fail("the reply is empty");
			}
			Reply y = new Reply();
			y.id = ++replySeq;
			y.uid = me.uid;
			y.content = render(content, null, null);
			y.time = System.currentTimeMillis();
			p.replies.add(0, y);
			return y.id;
		}
		case "JirgeeVersion/androidVersion":
			return obj("androidVersionCode", version);
		case "JirgeeVersion/androidURl":
			return obj("androidURL", versionUrl);
		default:
			throw new Fail("unknown call " + route);
		}
	}

	// ---------------------------------------------------------------- accounts

	private Object login(BackendServer.Req r, String[] cookie) {
		String id = r.get("login_email").trim();
		User u = null;
		for (User x : users.values()) {
			if (x.email.equalsIgnoreCase(id)) {
				u = x;
			}
		}
		if (id.isEmpty() || u == null || !u.password.equals(r.get("login_password"))) {
			throw new Fail("wrong e-mail or password");
		}
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder sid = new StringBuilder();
		for (byte x : b) {
			sid.append(String.format("%02x", x));
		}
		sessions.put(sid.toString(), u.uid);
		cookie[0] = sid.toString();
		return obj("uid", s(u.uid), "uname", u.uname, "avatar_small", avatar(u, "small"));
	}

	private Object register(BackendServer.Req r) {
		String email = r.get("email").trim(), uname = r.get("uname").trim(), pw = r.get("password");
		if (email.isEmpty() || uname.isEmpty() || pw.isEmpty()) {
			throw new Fail("e-mail, name and password are needed");
		}
		if (!email.contains("@")) {
			throw new Fail("not an e-mail address");
		}
		if (!pw.equals(r.get("repassword"))) {
			throw new Fail("the passwords differ");
		}
		for (User x : users.values()) {
			if (x.email.equalsIgnoreCase(email) || x.uname.equals(uname)) {
				throw new Fail(x.uname.equals(uname) ? "the name is taken" : "the e-mail is registered");
			}
		}
		User u = new User();
		u.uid = ++userSeq;
		u.email = email;
		u.uname = uname;
		u.password = pw;
		if (r.blanks() > 0 && !r.blank(0).trim().isEmpty()) {
			u.sex = r.blank(0).trim();
		}
		String[] ids = r.get("city_ids").split(",");
		u.province = ids[0].trim();
		u.city = ids.length > 1 ? ids[1].trim() : "";
		u.area = ids.length > 2 ? ids[2].trim() : "";
		u.location = r.get("city_names").trim();
		users.put(u.uid, u);
		return obj("uid", s(u.uid));
	}

	private Object saveProfile(BackendServer.Req r, User me) {
		if (r.has("uname")) {
			String name = r.get("uname").trim();
			if (name.isEmpty()) {
				throw new Fail("the name is empty");
			}
			User other = byName(name);
			if (other != null && other != me) {
				throw new Fail("the name is taken");
			}
			me.uname = name;
		}
		if (r.has("intro")) {
			me.intro = r.get("intro").trim();
		}
		if (r.blanks() > 0 && !r.blank(0).trim().isEmpty()) {
			me.sex = r.blank(0).trim();
		}
		if (r.has("province")) {
			me.province = r.get("province");
			me.city = r.get("city");
			me.area = r.get("area");
			me.location = r.get("city_names").trim();
		}
		return 1;
	}

	private Object saveAvatar(BackendServer.Req r, User me) {
		int i = r.fileFields.indexOf("image");
		if (r.files.isEmpty()) {
			throw new Fail("no image");
		}
		byte[] img = r.files.get(Math.max(i, 0));
		me.avatarVer++;
		me.avatarExt = BackendServer.imageExt(img);
		for (String size : new String[] {"small", "middle", "big"}) {
			srv.putImage("avatar_" + me.uid + "_" + size + "_" + me.avatarVer + "." + me.avatarExt, img);
		}
		return 1;
	}

	private String avatar(User u, String size) {
		return u.avatarVer == 0 ? srv.imageUrl("avatar_default_" + size + ".png")
				: srv.imageUrl("avatar_" + u.uid + "_" + size + "_" + u.avatarVer + "." + u.avatarExt);
	}

	private User user(String uid) {
		User u = users.get(num(uid, -1));
		if (u == null) {
			throw new Fail("no such user");
		}
		return u;
	}

	/** The user named by uid, or the caller when uid is absent. */
	private User target(String uid, User me) {
		return uid.isEmpty() || "null".equals(uid) || "0".equals(uid) ? me : user(uid);
	}

	private User byName(String name) {
		for (User u : users.values()) {
			if (u.uname.equals(name)) {
				return u;
			}
		}
		return null;
	}

	private String officialOf(User u) {
		for (String[] o : official) {
			if (!o[2].isEmpty() && u.uname.startsWith(o[2])) {
				return o[0];
			}
		}
		return "0";
	}

	private boolean verified(User u) {
		return !verifyPrefix.isEmpty() && u.uname.startsWith(verifyPrefix);
	}

	private void putGroups(Map<String, Object> m, String key, User u) {
		List<Object> g = new ArrayList<Object>();
		if (!"0".equals(officialOf(u))) {
			g.add(obj("user_group_id", "1", "user_group_name", "official", "user_group_icon_url", srv.imageUrl("group_official.png")));
		}
		if (verified(u)) {
			g.add(obj("user_group_id", "2", "user_group_name", "verified", "user_group_icon_url", srv.imageUrl("group_verify.png")));
		}
		if (!g.isEmpty()) {
			m.put(key, g);
		}
	}

	/** A user as the model of the caller takes it: only the keys named, groups only when there are some. */
	private Map<String, Object> user(User u, User me, String keys) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys.split(" ")) {
			if ("user_group".equals(k) || "userGroupData".equals(k)) {
				putGroups(m, k, u);
			} else if (k.startsWith("avatar_")) {
				m.put(k, avatar(u, k.substring(7)));
			} else if ("feed_count".equals(k)) {
				final int uid = u.uid;
				m.put(k, s(feeds(f -> f.uid == uid).size()));
			} else if ("following".equals(k) || "follower".equals(k)) {
				m.put(k, ("following".equals(k) ? me.following.contains(u.uid) : u.following.contains(me.uid)) ? "1" : "0");
			} else {
				m.put(k, userField(u, k));
			}
		}
		return m;
	}

	private String userField(User u, String k) {
		switch (k) {
		case "uid":
			return s(u.uid);
		case "uname":
			return u.uname;
		case "sex":
			return u.sex;
		case "intro":
			return u.intro;
		case "location":
			return u.location;
		case "province":
			return u.province;
		case "city":
			return u.city;
		case "area":
			return u.area;
		case "follower_count":
		case "followercount":
			return s(u.followers.size());
		case "following_count":
			return s(u.following.size());
		case "user_official_category_id":
			return officialOf(u);
		case "user_verified_category_id":
			return verified(u) ? "1" : "0";
		default:
			throw new IllegalArgumentException(k);
		}
	}

	private Object follow(User me, User u, boolean on) {
		if (u == me) {
			throw new Fail("you cannot follow yourself");
		}
		if (on) {
			me.following.add(u.uid);
			if (u.followers.add(me.uid)) {
				u.newFollowers.add(me.uid);
			}
		} else {
			me.following.remove(u.uid);
			u.followers.remove(me.uid);
			u.newFollowers.remove(me.uid);
		}
		return obj("follower", u.following.contains(me.uid) ? "1" : "0");
	}

	private static final String SEARCH_KEYS = "uid uname avatar_small avatar_middle avatar_big sex location province city area "
			+ "followercount follower following user_official_category_id user_verified_category_id userGroupData";

	private List<Object> searchUsers(Predicate<User> p, String page, int limit, User me) {
		List<User> all = new ArrayList<User>();
		for (User u : users.values()) {
			if (p.test(u)) {
				all.add(u);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (User u : page(all, page, limit)) {
			out.add(user(u, me, SEARCH_KEYS));
		}
		return out;
	}

	/** Type official (with the menu id), verify, or area; an area code narrows each. */
	private List<Object> searchByType(BackendServer.Req r, User me) {
		final String area = r.get("area").trim(), type = r.type;
		final String cid = r.blanks() > 1 ? r.blank(0) : "";
		String page = r.blank(r.blanks() > 1 ? 1 : 0);
		return searchUsers(u -> (area.isEmpty() || area.equals(u.province) || area.equals(u.city) || area.equals(u.area))
				&& ("official".equals(type) ? !"0".equals(officialOf(u)) && (cid.isEmpty() || cid.equals(officialOf(u)))
						: !"verify".equals(type) || verified(u)), page, limit(r, 20), me);
	}

	// ---------------------------------------------------------------- feeds and comments

	private Feed feed(String id) {
		Feed f = feedById.get(num(id, -1));
		if (f == null || f.deleted) {
			throw new Fail("no such feed");
		}
		return f;
	}

	/** Feeds not deleted, newest first. */
	private List<Feed> feeds(Predicate<Feed> p) {
		List<Feed> out = new ArrayList<Feed>();
		for (int i = feeds.size() - 1; i >= 0; i--) {
			if (!feeds.get(i).deleted && p.test(feeds.get(i))) {
				out.add(feeds.get(i));
			}
		}
		return out;
	}

	private Predicate<Feed> timeline(String type, final User me) {
		String t = type.startsWith("new") ? type.substring(3) : type;
		if ("following".equals(t)) {
			return f -> f.uid == me.uid || me.following.contains(f.uid);
		}
		if ("channel".equals(t)) {
			return f -> {
				for (Channel c : channels.values()) {
					if (c.followers.contains(me.uid) && f.topics.contains(c.topic)) {
						return true;
					}
				}
				return false;
			};
		}
		return f -> true;
	}

	private Feed newFeed(User u, String type, String content, List<Integer> attach, Integer source, String from) {
		Feed f = new Feed();
		f.id = ++feedSeq;
		f.uid = u.uid;
		f.type = type;
		f.content = content;
		f.body = render(content, f.topics, f.mentions);
		f.attach.addAll(attach);
		f.source = source;
		f.from = from.isEmpty() ? "2" : from;
		f.time = System.currentTimeMillis();
		for (String t : f.topics) {
			if (!topicIds.containsKey(t)) {
				topicIds.put(t, topicIds.size() + 1);
			}
		}
		feeds.add(f);
		feedById.put(f.id, f);
		return f;
	}

	private Object post(BackendServer.Req r, User me) {
		String body = r.get("body");
		List<Integer> attach = new ArrayList<Integer>();
		for (String a : r.get("attach_id").split("\\|")) {
			Integer owner = attachOwner.get(num(a, -1));
			if (owner != null && owner == me.uid) {
				attach.add(num(a, -1));
			}
		}
		if (body.trim().isEmpty() && attach.isEmpty()) {
			throw new Fail("the post is empty");
		}
		newFeed(me, r.get("type").isEmpty() ? "post" : r.get("type"), body, attach, null, r.get("from"));
		return obj();
	}

	private Object saveImages(BackendServer.Req r, User me) {
		List<Object> ids = new ArrayList<Object>();
		for (byte[] img : r.files) {
			int id = ++attachSeq;
			String ext = BackendServer.imageExt(img);
			srv.putImage("attach_" + id + "_small." + ext, img);
			srv.putImage("attach_" + id + "_middle." + ext, img);
			attachOwner.put(id, me.uid);
			attachExt.put(id, ext);
			ids.add(s(id));
		}
		if (ids.isEmpty()) {
			throw new Fail("no image");
		}
		return ids;
	}

	private Object repost(BackendServer.Req r, User me) {
		Feed cur = feedById.get(num(r.get("curid"), -1));
		String content = r.get("content");
		Feed f = repostOf(me, content, feed(r.blank(0)), cur, r.get("from"));
		if ("1".equals(r.get("comment")) && cur != null && !cur.deleted && !content.trim().isEmpty()) {
			addComment(cur, me, content, 0, r.get("from"));
		}
		return f.id;
	}

	/** A repost of src made from cur (src itself or a repost of it): both count it. */
	private Feed repostOf(User me, String content, Feed src, Feed cur, String from) {
		Feed f = newFeed(me, "repost", content, new ArrayList<Integer>(), src.id, from);
		src.reposts++;
		if (cur != null && cur != src && !cur.deleted) {
			f.via = cur.id;
			cur.reposts++;
		}
		return f;
	}

	private Object comment(BackendServer.Req r, User me) {
		Feed f = feed(r.get("row_id"));
		String content = r.get("content");
		if (content.trim().isEmpty()) {
			throw new Fail("the comment is empty");
		}
		Comment c = addComment(f, me, content, num(r.get("to_uid"), 0), r.get("from"));
		if ("1".equals(r.get("ifShareFeed"))) {
			repostOf(me, content, f.source != null ? feedById.get(f.source) : f, f, r.get("from"));
		}
		return c.id;
	}

	private Comment addComment(Feed f, User me, String content, int toUid, String from) {
		Comment c = new Comment();
		c.id = ++commentSeq;
		c.feed = f.id;
		c.uid = me.uid;
		c.toUid = toUid;
		c.content = render(content, null, null);
		c.from = from.isEmpty() ? "2" : from;
		c.time = System.currentTimeMillis();
		comments.add(c);
		f.comments++;
		return c;
	}

	/** Comments, newest first. */
	private List<Comment> comments(Predicate<Comment> p) {
		List<Comment> out = new ArrayList<Comment>();
		for (int i = comments.size() - 1; i >= 0; i--) {
			if (p.test(comments.get(i))) {
				out.add(comments.get(i));
			}
		}
		return out;
	}

	private List<Object> feedList(List<Feed> fs, User me) {
		List<Object> out = new ArrayList<Object>();
		for (Feed f : fs) {
			out.add(feedJson(f, me));
		}
		return out;
	}

	private Map<String, Object> feedJson(Feed f, User me) {
		User u = users.get(f.uid);
		Map<String, Object> m = obj("feedid", s(f.id), "uid", s(u.uid), "uname", u.uname, "avatar_small", avatar(u, "small"),
				"avatar_middle", avatar(u, "middle"), "publish_time", s(f.time), "from", f.from, "type", f.type, "app", "public",
				"body", f.body, "content", f.content, "repost_count", s(f.reposts), "comment_count", s(f.comments));
		putAttach(m, f.attach);
		putGroups(m, "user_group", u);
		if (f.source != null) {
			Feed src = feedById.get(f.source);
			User su = users.get(src.uid);
			Map<String, Object> si = obj("feed_id", s(src.id), "uid", s(su.uid), "uname", su.uname, "type", src.type,
					"source_content", src.deleted ? "" : src.body, "publish_time", s(src.time),
					"repost_count", s(src.reposts), "comment_count", s(src.comments));
			if (!src.deleted) {
				putAttach(si, src.attach);
			}
			m.put("sourceInfo", si);
		}
		return m;
	}

	/** attach only when there are some. */
	private void putAttach(Map<String, Object> m, List<Integer> ids) {
		List<Object> out = new ArrayList<Object>();
		for (int id : ids) {
			String ext = attachExt.get(id);
			out.add(obj("attach_small", srv.imageUrl("attach_" + id + "_small." + ext), "attach_middle",
					srv.imageUrl("attach_" + id + "_middle." + ext)));
		}
		if (!out.isEmpty()) {
			m.put("attach", out);
		}
	}

	/** Text to the HTML the app shows: #topic#, @name, [face] and web links become the app's links. */
	private String render(String raw, Set<String> topics, Set<Integer> mentions) {
		StringBuilder sb = new StringBuilder();
		Matcher m = TOKEN.matcher(raw);
		int last = 0;
		while (m.find()) {
			sb.append(esc(raw.substring(last, m.start())));
			last = m.end();
			if (m.group(1) != null && !m.group(1).trim().isEmpty()) {
				String t = m.group(1).trim();
				if (topics != null) {
					topics.add(t);
				}
				sb.append("<a href=\"http://T").append(enc(t)).append("\">#").append(esc(t)).append("#</a>");
			} else if (m.group(2) != null) {
				String name = m.group(2);
				User u = null;
				int k = name.length();
				for (; k > 0 && u == null; k--) {
					u = byName(name.substring(0, k));
				}
				if (u == null) {
					sb.append(esc(m.group()));
				} else {
					if (mentions != null) {
						mentions.add(u.uid);
					}
					sb.append("<a href=\"http://A").append(u.uid).append("\">@").append(esc(u.uname)).append("</a>")
							.append(esc(name.substring(k + 1)));
				}
			} else if (m.group(3) != null) {
				sb.append("<img src=\"face/").append(esc(m.group(3))).append(".png\" />");
			} else if (m.group(4) != null) {
				sb.append("<a href=\"http://~").append(esc(m.group(4))).append("\">").append(esc(m.group(4))).append("</a>");
			} else {
				sb.append(esc(m.group()));
			}
		}
		return sb.append(esc(raw.substring(last))).toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\n", "<br>");
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private Object topics(BackendServer.Req r, boolean byCount) {
		final Map<String, Integer> count = new LinkedHashMap<String, Integer>();
		for (Feed f : feeds(f -> true)) {
			for (String t : f.topics) {
				count.put(t, count.containsKey(t) ? count.get(t) + 1 : 1);
			}
		}
		List<String> names = new ArrayList<String>(count.keySet());
		if (byCount) {
			names.sort((a, b) -> count.get(b) - count.get(a));
		}
		List<Object> out = new ArrayList<Object>();
		for (String t : page(names, r.blank(0), limit(r, 20))) {
			out.add(obj("topic_id", s(topicIds.get(t)), "topic_name", t, "count", s(count.get(t))));
		}
		return obj(byCount ? "recommendtopic" : "alltopic", out);
	}

	// ---------------------------------------------------------------- messages

	/** doPost and doReply: the other user is the first blank-named value; the pair's conversation is its list. */
	private Object message(BackendServer.Req r, User me, boolean isNew) {
		String content = r.get(isNew ? "content" : "reply_content");
		User to = user(r.blank(0));
		if (to == me) {
			throw new Fail("you cannot write to yourself");
		}
		if (content.trim().isEmpty()) {
			throw new Fail("the message is empty");
		}
		String key = Math.min(me.uid, to.uid) + "-" + Math.max(me.uid, to.uid);
		if (!lists.containsKey(key)) {
			lists.put(key, ++listSeq);
		}
		Msg m = new Msg();
		m.id = ++msgSeq;
		m.list = lists.get(key);
		m.from = me.uid;
		m.to = to.uid;
		m.content = render(content, null, null);
		m.time = System.currentTimeMillis();
		msgs.add(m);
		return obj("mtime", s(m.time / 1000));
	}

	/** Unread messages to me (then read), one conversation by list_id, or the messages with uid since a time. */
	private Object messages(BackendServer.Req r, User me, String route) {
		List<Object> out = new ArrayList<Object>();
		int list = num(r.get("list_id"), -1), since = num(r.get("since_id"), 0), max = num(r.get("max_id"), 0);
		int other = num(r.get("uid"), -1);
		long sinceTime = num(r.get("since_time"), 0);
		boolean unreadOnly = route.endsWith("UnreadMessageList"), byList = route.endsWith("loadMessage");
		for (Msg m : msgs) {
			boolean mine = m.from == me.uid || m.to == me.uid;
			boolean take = mine && !m.hidden.contains(me.uid) && (unreadOnly ? m.to == me.uid && m.unread
					: byList ? m.list == list && m.id > since && (max <= 0 || m.id < max)
							: (m.from == other || m.to == other) && m.time / 1000 > sinceTime);
			if (take) {
				User from = users.get(m.from);
				out.add(obj("content", m.content, "mtime", s(m.time / 1000), "user_avatar_small", avatar(from, "small"),
						"from_uname", from.uname, "from_uid", s(from.uid), "user_id", s(m.to), "unread", m.unread ? "1" : "0"));
				if (m.to == me.uid) {
					m.unread = false;
				}
			}
		}
		return route.endsWith("ByTime") ? out : obj("data", out);
	}

	// ---------------------------------------------------------------- circles

	private Weiba weiba(String id) {
		Weiba w = weibas.get(num(id, -1));
		if (w == null) {
			throw new Fail("no such circle");
		}
		return w;
	}

	private Post post(String id) {
		for (Post p : posts) {
			if (p.id == num(id, -1)) {
				return p;
			}
		}
		throw new Fail("no such post");
	}

	private Map<String, Object> weibaJson(Weiba w, User me, boolean detail) {
		User admin = byName(w.admin);
		String adminUid = admin == null ? "0" : s(admin.uid);
		int threads = 0;
		for (Post p : posts) {
			threads += p.weiba == w.id ? 1 : 0;
		}
		Map<String, Object> m = obj("weiba_id", s(w.id), "weiba_name", w.name, "logo", srv.imageUrl("weiba_logo_" + w.id + ".png"),
				"intro", w.intro, "notify", w.notify, "follower_count", s(w.followers.size()), "thread_count", s(threads),
				"ctime", s(w.ctime), "uid", adminUid, "admin_uid", adminUid);
		String following = w.followers.contains(me.uid) ? "1" : "0";
		if (detail) {
			m.put("weiba_following", following);
			m.put("admin_count", admin == null ? "0" : "1");
		} else {
			m.put("following", following);
		}
		return m;
	}

	/** postList: all; sambaraPostList: one circle; mySambara type "": posted or replied, myFavorite: followed circles, myPost, myReply. */
	private List<Object> postList(BackendServer.Req r, User me, String route) {
		int weiba = num(r.get("weiba_id"), -1);
		List<Post> all = new ArrayList<Post>();
		for (int i = posts.size() - 1; i >= 0; i--) {
			Post p = posts.get(i);
			boolean replied = false;
			for (Reply y : p.replies) {
				replied |= y.uid == me.uid;
			}
			boolean take = route.endsWith("postList") ? true
					: route.endsWith("sambaraPostList") ? p.weiba == weiba
							: "myFavorite".equals(r.type) ? weibas.get(p.weiba).followers.contains(me.uid)
									: "myPost".equals(r.type) ? p.uid == me.uid
											: "myReply".equals(r.type) ? replied : p.uid == me.uid || replied;
			if (take) {
				all.add(p);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (Post p : page(all, r.blank(0), limit(r, 20))) {
			User u = users.get(p.uid);
			long last = p.replies.isEmpty() ? p.time : p.replies.get(0).time;
			out.add(obj("post_id", s(p.id), "weiba_id", s(p.weiba), "weiba", weibas.get(p.weiba).name, "title", p.title,
					"uname", u.uname, "post_uid", s(u.uid), "post_time", s(p.time / 1000), "reply_count", s(p.replies.size()),
					"read_count", s(p.reads), "last_reply_time", s(last / 1000)));
		}
		return out;
	}

	// ---------------------------------------------------------------- small helpers

	private static String s(Object o) {
		return String.valueOf(o);
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static int limit(BackendServer.Req r, int def) {
		int l = num(r.get("limit"), def);
		return l > 0 ? Math.min(l, 100) : def;
	}

	/** One page (numbered from 1) of a list. */
	private static <T> List<T> page(List<T> all, String page, int size) {
		int from = (Math.max(1, num(page, 1)) - 1) * size;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}
}
