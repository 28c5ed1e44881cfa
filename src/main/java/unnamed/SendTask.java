/*
 * Sends the composed text in the background, in the way picked by the write activity's send mode.
 * The request reads widgets and extras from the activity, and the feed or post held statically by
 * the detail screens. An ApiException is turned into a toast posted through the handler, and the
 * result becomes "". onPostExecute then runs on the UI thread: for mode 8 it stores the sent
 * message locally, then it finishes the activity.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.callenix.jirgige.android.api.models.JahdalModel;
import com.callenix.jirgige.android.api.models.SourceInfoModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SendTask extends AsyncTask {

	WriteActivity activity;
	/**
	 * The handler binds to the looper of the thread that builds the task, which is the click
	 * handler's thread. Toasts posted from doInBackground therefore run there.
	 */
	private Handler handler = new Handler();

	public SendTask(WriteActivity writeActivity) {
		super();
		this.activity = writeActivity;
	}

	/**
	 * Returns the API's result string. null means text-only mode 0 had empty text, so no call was
	 * made, or the API returned null. "" means an API error, or a mode with no case, which
	 * onPostExecute treats as non-null.
	 */
	private String sendContent() {
		String result = null;
		switch (WriteActivity.getSendMode(activity)) {
		case 0:
			try {

				String data = null;
				// Each child's tag must be a String file path. The files are uploaded first, and
				// the returned data is passed to the second call that publishes the post.
				if (WriteActivity.getAddImageLayout(activity).getChildCount() > 0) {
					for (int i = 0; i < WriteActivity.getAddImageLayout(activity).getChildCount(); i++)
						WriteActivity.getImages(activity).add(
							new File((String)WriteActivity.getAddImageLayout(activity).getChildAt(i)
								.getTag()));

					data = WriteActivity.getJirgigeApplication(activity).getApi()
						.SendImage("post", "public",
							WriteActivity.getContentEditText(activity).getText().toString(),
							WriteActivity.getImages(activity));
					String content = WriteActivity.getContentEditText(activity).getText().toString();
					// An empty or literal "null" text is sent as "", so a post with only images is
					// still published.
					if (content == null || "".equals(content) || "null".equals(content))
						content = "";
					result = WriteActivity.getJirgigeApplication(activity).getApi()
						.SendWeibo("postimage", "public", content, data);
					// The image list is cleared only when the upload returned data. Otherwise its
					// files stay, and the next send appends the layout's children again.
					if (data != null && data.length() > 0)
						WriteActivity.getImages(activity).clear();
				} else {
					data = WriteActivity.getContentEditText(activity).getText().toString();
					// With no images and empty or "null" text, nothing is sent and result stays
					// null.
					if (data != null && !"".equals(data) && !"null".equals(data))
						result = WriteActivity.getJirgigeApplication(activity).getApi()
							.SendWeibo("post", "public", data, null);
				}
			} catch (ApiException e) {
				handler.post(new PostErrorToast(this, e));
				result = "";
			}
			break;
		case 1: {
			if (WriteActivity.getCommentCheckBox(activity).isChecked())
				WriteActivity.setCommentFlag(activity, "1");
			else
				WriteActivity.setCommentFlag(activity, "0");
			// A repost points at the original feed when there is source info, else at this feed.
			// Two feed types switch the forward type, and a matching app overrides both with the
			// post id. For example, feed 10 with source 7 gives sourceId "7".
			SourceInfoModel sourceInfo = DetailFeedActivity.feed.getSourceInfo();
			String sourceId = sourceInfo == null ? DetailFeedActivity.feed
				.getFeedid() : sourceInfo.getFeed_id();
			String forwordType = "feed";
			String feedType = DetailFeedActivity.feed.getType();
			if (feedType.equals("weiba_repost") || feedType.equals("weiba_post"))
				forwordType = "weiba_post";
			if ("weiba".equals(DetailFeedActivity.feed.getApp())) {
				sourceId = DetailFeedActivity.feed.getSambar().getPost_id();
				forwordType = "weiba_post";
			}
			try {
				result = WriteActivity.getJirgigeApplication(activity).getApi()
					.repost(WriteActivity.getContentEditText(activity).getText().toString(),
						forwordType, DetailFeedActivity.feed.getApp(), sourceId,
						WriteActivity.getCommentFlag(activity), DetailFeedActivity.feed.getFeedid(),
						"feed", DetailFeedActivity.feed.getFrom());
			} catch (ApiException e) {
				handler.post(new RepostErrorToast(this, e));
				result = "";
			}
			break;
		}
		case 2: {
			if (WriteActivity.getPostCheckBox(activity).isChecked())
				WriteActivity.setShareFeedFlag(activity, "1");
			else
				WriteActivity.setShareFeedFlag(activity, "0");

			String sourceId = null;
			String forwordType = "feed";

			// A comment uses a null source and type "feed" unless the app matches. The reply-to
			// comment and uid are both "0".
			if ("weiba".equals(DetailFeedActivity.feed.getApp())) {
				sourceId = DetailFeedActivity.feed.getSambar().getPost_id();
				forwordType = "weiba_post";
			}
			try {
				result = WriteActivity.getJirgigeApplication(activity).getApi()
					.addComment(DetailFeedActivity.feed.getApp(), "feed",
						DetailFeedActivity.feed.getUid(), DetailFeedActivity.feed.getFeedid(), "0",
						"0", sourceId, forwordType,
						WriteActivity.getContentEditText(activity).getText().toString(),
						WriteActivity.getShareFeedFlag(activity), "0");
			} catch (ApiException e) {
				handler.post(new CommentErrorToast(this, e));
				result = "";
			}
			break;
		}

		case 3:
			try {
				// The target board id comes from the "weiba_id" extra; the second argument is
				// always empty.
				result = WriteActivity
					.getJirgigeApplication(activity)
					.getApi()
					.doPost(activity.getIntent().getExtras().getString("weiba_id"),
						"",
						WriteActivity.getContentEditText(activity).getText().toString());
			} catch (ApiException e) {
				handler.post(new WeibaPostErrorToast(this, e));
				result = "";
			}
			break;

		case 5:
			if (WriteActivity.getPostCheckBox(activity).isChecked())
				WriteActivity.setShareFeedFlag(activity, "1");
			else
				WriteActivity.setShareFeedFlag(activity, "0");

			try {
				// Replies to the post held statically in DetailPostListActivity.postDetail, with
				// the second argument null and a fixed "2" last.
				result = WriteActivity
					.getJirgigeApplication(activity)
					.getApi()
					.addReplay(
						DetailPostListActivity.postDetail.getPost_id(),
						null,
						WriteActivity.getContentEditText(activity).getText().toString(),
						WriteActivity.getShareFeedFlag(activity), "2");
			} catch (ApiException e) {
				handler.post(new ReplyErrorToast(this, e));
				result = "";
			}

			break;

		case 6: {
			if (WriteActivity.getCommentCheckBox(activity).isChecked())
				WriteActivity.setCommentFlag(activity, "1");
			else
				WriteActivity.setCommentFlag(activity, "0");

			String sourceId = null;
			String forwordType = "feed";

			if ("weiba".equals(DetailFeedActivity.feed.getApp())) {
				sourceId = DetailFeedActivity.feed.getSambar().getPost_id();
				forwordType = "weiba_post";
			}
			try {
				// Replies to one comment, with its id and author taken from the extras. The text
				// gets "@" and the uname in front with no separator: uname "amy" and text "hi"
				// give "@amyhi". The share argument is fixed to "1" here.
				result = WriteActivity
					.getJirgigeApplication(activity)
					.getApi()
					.addComment(
						DetailFeedActivity.feed.getApp(),
						"feed",
						DetailFeedActivity.feed.getUid(),
						DetailFeedActivity.feed.getFeedid(),
						activity.getIntent().getExtras().getString("to_comment_id"),
						activity.getIntent().getExtras().getString("to_uid"),
						sourceId,
						forwordType,
						(new StringBuilder("@"))
							.append(activity.getIntent().getExtras().getString("uname"))
							.append("").append(
								WriteActivity.getContentEditText(activity).getText().toString())
							.toString(), "1", "0");
			} catch (ApiException e) {
				handler.post(new CommentErrorToast(this, e));
				result = "";
			}
			break;
		}

		case 8:
			try {
				// Sends to the uid that SendClickListener copied from the "from_uid" extra.
				result = WriteActivity
					.getJirgigeApplication(activity)
					.getApi()
					.DoPostMessage(WriteActivity.getFromUid(activity),
						WriteActivity.getContentEditText(activity).getText().toString());
			} catch (ApiException e) {
				handler.post(new MessageErrorToast(this, e));
				result = "";
			}

			break;

		default:
			// Mode 4 and any value without a case send nothing.
			result = "";
			break;
		}

		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		return sendContent();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String res = (String)result;
		if (res != null) {

			// A successful private message is kept locally, and the server's result string is used
			// as its time.
			if (WriteActivity.getSendMode(activity) == 8) {
				String content = WriteActivity.getContentEditText(activity).getText().toString();

				List messages = new ArrayList();
				JahdalModel message = new JahdalModel();
				// The matcher scans the original text while replacements build up in content. Each
				// "[name]" becomes an img tag for face/name.png, so "hi [smile]" turns into "hi
				// <img src=\"face/smile.png\" />". Repeats of a tag are all replaced on its first
				// match.
				Pattern pat = Pattern.compile("\\[(.*?)\\]");
				Matcher mat = pat.matcher(content);
				while (mat.find()) {
					content = content.replace(("[" + mat.group(1)) + "]",
						("<img src=\"face/" + mat.group(1)) + ".png\" />");
				}
				message.setContent(content);
				message.setFrom_uid(WriteActivity.getFromUid(activity));
				message.setFrom_uname(WriteActivity.getFromUname(activity));
				message.setIsme(1);
				message.setMtime(res);
				message.setUnread("0");
				message.setUser_avatar_small(WriteActivity.getFromAvatar(activity));
				message.setUser_id(UserSession.uid);
				messages.add(message);
				MessageDbHelper dbHelper = MessageDbHelper.getInstance(activity);
				dbHelper.getReadableDatabase();
				dbHelper.saveMessages(messages);
			}
			// The views are restored only for a non-null result; the activity finishes either way.
			WriteActivity.getSendText(activity).setVisibility(View.VISIBLE);
			WriteActivity.getProgressBar(activity).setVisibility(View.GONE);
		}
		activity.finish();
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
