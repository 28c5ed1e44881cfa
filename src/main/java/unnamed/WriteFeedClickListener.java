/*
 * Opens the writing screen for a new feed. The intent carries 0 under "model", and WriteActivity
 * is started from the feed list activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

/**
 * 写话题按钮点击的监听器
 */
public final class WriteFeedClickListener implements
		View.OnClickListener {
	private FeedListActivity activity;

	public WriteFeedClickListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("model", 0);
		intent.setClass(activity, WriteActivity.class);
		activity.startActivity(intent);
	}

}
