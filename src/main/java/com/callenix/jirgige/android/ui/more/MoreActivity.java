package com.callenix.jirgige.android.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.CheckModel;
import com.callenix.jirgige.android.api.models.RecommendTopicModel;
import com.callenix.jirgige.android.ui.alltopic.AllTopicActivity;
import com.callenix.jirgige.android.ui.comment.CommentActivity;
import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;
import com.callenix.jirgige.android.ui.update.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.CheckCallenixTask;
import unnamed.ImageLoader;
import unnamed.RecommendTopicTask;
import unnamed.UserAvatarTask;
import unnamed.VersionCheckTask;

/**
 * 更多: my avatar and info, the check-in counts, comments, mentions, topics and the version check.
 */
public class MoreActivity extends Activity implements View.OnClickListener {

	/** 本地版本号 */
	public static String versionCode = "";

	private static JirgigeApplication jirgigeApp;
	private static ImageView avatarView;

	private String version = "";
	private boolean checked;
	private Button updateButton;
	private TextView checkText;
	private List topics = new ArrayList();
	private Button[] topicButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		jirgigeApp = (JirgigeApplication) getApplication();
		try {
			versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
		} catch (NameNotFoundException e) {
		}
		avatarView = (ImageView) findViewById(R.id.more_avatar);
		checkText = (TextView) findViewById(R.id.more_check);
		updateButton = (Button) findViewById(R.id.more_update);
		topicButtons = new Button[] { (Button) findViewById(R.id.more_topic1),
				(Button) findViewById(R.id.more_topic2), (Button) findViewById(R.id.more_topic3) };
		int[] ids = { R.id.more_avatar, R.id.more_update, R.id.more_myinfo, R.id.more_comments_to_me,
				R.id.more_comments_by_me, R.id.more_mentions, R.id.more_alltopic, R.id.more_topic1,
				R.id.more_topic2, R.id.more_topic3 };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		new UserAvatarTask(this).execute();
		new CheckCallenixTask(this).execute();
		new VersionCheckTask(this).execute();
		new RecommendTopicTask(this).execute();
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.more_update:
			if (!checked) {
				return;
			}
			intent.setClass(this, UpdateActivity.class);
			break;
		case R.id.more_comments_to_me:
			intent.putExtra("model", 1);
			intent.setClass(this, CommentActivity.class);
			break;
		case R.id.more_comments_by_me:
			intent.putExtra("model", 0);
			intent.setClass(this, CommentActivity.class);
			break;
		case R.id.more_mentions:
			intent.putExtra("model", 1);
			intent.setClass(this, TopicListActivity.class);
			break;
		case R.id.more_alltopic:
			intent.setClass(this, AllTopicActivity.class);
			break;
		case R.id.more_topic1:
		case R.id.more_topic2:
		case R.id.more_topic3:
			intent.putExtra("model", 0);
			intent.putExtra("topic_name", ((Button) view).getText().toString());
			intent.setClass(this, TopicListActivity.class);
			break;
		default:
			intent.setClass(this, EditMyInfoActivity.class);
			break;
		}
		startActivity(intent);
	}

	public static JirgigeApplication getJirgigeApplication() {
		return jirgigeApp;
	}

	public static void showCheckResult(MoreActivity activity, CheckModel checkModel) {
		activity.checkText.setText(checkModel.getCon_num() + " / " + checkModel.getTotal_num());
	}

	public static void setVersion(MoreActivity activity, String version) {
		activity.version = version;
	}

	public static String getVersion(MoreActivity activity) {
		return activity.version;
	}

	public static void markChecked(MoreActivity activity, boolean checked) {
		activity.checked = checked;
	}

	public static Button getUpdateButton(MoreActivity activity) {
		return activity.updateButton;
	}

	public static void updateAvatar(String url) {
		ImageLoader.getInstance().loadAvatar(avatarView, url);
	}

	public static List getTopics(MoreActivity activity) {
		return activity.topics;
	}

	public static void bindTopicButtons(MoreActivity activity) {
		for (int i = 0; i < activity.topicButtons.length; i++) {
			if (i < activity.topics.size()) {
				activity.topicButtons[i].setText(((RecommendTopicModel) activity.topics.get(i)).getTopic_name());
				activity.topicButtons[i].setVisibility(View.VISIBLE);
			} else {
				activity.topicButtons[i].setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}
}
