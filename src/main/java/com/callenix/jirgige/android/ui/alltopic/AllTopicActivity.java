/*
 * Shows a paged list of topics with a "load more" footer. onCreate starts page at 1, creates an
 * empty topics list shared with AllTopicAdapter, adds the footer and starts LoadAllTopicTask to
 * fetch the first page. The back button, item clicks and the footer's load-more button go to
 * external listeners, which work through the static accessors. Those accessors let callers add to
 * topics, advance page and switch the footer between its loading bar and its button.
 */
package com.callenix.jirgige.android.ui.alltopic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AllTopicBackListener;
import unnamed.AllTopicItemClickListener;
import unnamed.AllTopicLoadMoreListener;
import unnamed.LoadAllTopicTask;
import unnamed.AllTopicAdapter;

public class AllTopicActivity extends Activity {

	private ListView topicListView;
	private View loadMoreView;
	private MnButton loadMoreButton;
	/**
	 * The same list object is handed to the adapter, so changes made through getTopics show up
	 * only after the adapter is notified.
	 */
	private List topics;
	private Button backButton;
	private AllTopicAdapter topicAdapter;
	/**
	 * 1-based page counter; only setPage changes it after onCreate.
	 */
	private int page;
	private RelativeLayout loadingBar;

	private JirgigeApplication jirgigeApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_all_topic);

		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(new AllTopicBackListener(this));

		page = 1;
		// The footer view holds both the load-more button and the loading bar; showLoadMoreButton
		// switches between them.
		loadMoreView = this.getLayoutInflater().inflate(
				R.layout.view_loadmore, null);
		loadMoreButton = (MnButton) loadMoreView
				.findViewById(R.id.loadmore);
		loadingBar = (RelativeLayout) loadMoreView
				.findViewById(R.id.loaddingbar);
		loadMoreView.findViewById(R.id.loaddingtext);

		topicListView = (ListView) this.findViewById(R.id.alltopiclistview);
		topics = new ArrayList();
		jirgigeApp = (JirgigeApplication) this.getApplication();
		topicAdapter = new AllTopicAdapter(this, topics);

		// The footer is added before setAdapter, because older ListView versions reject
		// addFooterView once an adapter is set.
		topicListView.addFooterView(loadMoreView);
		topicListView.setAdapter(topicAdapter);

		topicListView.setOnItemClickListener(new AllTopicItemClickListener(this));
		loadMoreButton.setOnClickListener(new AllTopicLoadMoreListener(this));

		LoadAllTopicTask loadAllTopicTask = new LoadAllTopicTask(this);
		// Loads asynchronously with no arguments, so the list is empty until the task adds
		// results.
		loadAllTopicTask.execute(new Void[0]);
	}
											
	public static JirgigeApplication getJirgigeApp(
			AllTopicActivity alltopicactivity) {
		return alltopicactivity.jirgigeApp;
	}

	public static void setPage(AllTopicActivity alltopicactivity, int i) {
		alltopicactivity.page = i;
	}

	public static int getPage(AllTopicActivity alltopicactivity) {
		return alltopicactivity.page;
	}

	public static List getTopics(AllTopicActivity alltopicactivity) {
		return alltopicactivity.topics;
	}

	public static AllTopicAdapter getTopicAdapter(
			AllTopicActivity alltopicactivity) {
		return alltopicactivity.topicAdapter;
	}

	/**
	 * Hides the loading bar and shows the button, so the user can ask for the next page.
	 */
	public static void showLoadMoreButton(AllTopicActivity alltopicactivity) {
		alltopicactivity.loadingBar.setVisibility(View.GONE);
		alltopicactivity.loadMoreButton.setVisibility(View.VISIBLE);
	}

	public static ListView getTopicListView(AllTopicActivity alltopicactivity) {
		return alltopicactivity.topicListView;
	}

	public static RelativeLayout getLoadingBar(AllTopicActivity alltopicactivity) {
		return alltopicactivity.loadingBar;
	}

	public static MnButton getLoadMoreButton(AllTopicActivity alltopicactivity) {
		return alltopicactivity.loadMoreButton;
	}
	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reports each resume to ActivityTracker, paired with the onPause call above.
		ActivityTracker.onResume(this);
	}

}
