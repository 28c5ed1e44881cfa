/*
 * Shows one channel's feed as a paged list. onCreate adds a load-more footer to the list, reads
 * the channel id from the launching intent (falling back to "1"), backs an adapter with an empty
 * item list, and starts a LoadChannelFeedTask with this activity. That task and the back and
 * load-more listeners all receive this activity. The public static accessors expose its private
 * page counter, item list, adapter and footer widgets outside the class. showLoadMoreButton swaps
 * the footer from its loading bar back to the button.
 */
package com.callenix.jirgige.android.ui.channel;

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
import unnamed.ChannelFeedAdapter;
import unnamed.ChannelFeedCloseListener;
import unnamed.ChannelFeedLoadMoreListener;
import unnamed.LoadChannelFeedTask;

public class ChannelFeedListActivity extends Activity
{

	private ListView listView;
	private RelativeLayout loadingBar;
	private Button backButton;
	private MnButton loadMoreButton;

	private JirgigeApplication application;

	private int page;
	private String channelId;

	private List feedItems;
	private ChannelFeedAdapter adapter;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_channel_feed_list);
		// Paging starts at 1; setPage lets code outside this class move it between loads.
		page = 1;
		listView = (ListView) findViewById(R.id.channel_feedlist_listView);

		// The footer is inflated without a parent and holds both the load-more button and the
		// loading bar that showLoadMoreButton toggles between.
		View footerView = getLayoutInflater().inflate(R.layout.view_loadmore,null);
		backButton = (Button) findViewById(R.id.back);

		backButton.setOnClickListener(new ChannelFeedCloseListener(this));
		
		loadMoreButton = (MnButton)footerView.findViewById(R.id.loadmore);
		loadingBar =    (RelativeLayout) footerView.findViewById(R.id.loaddingbar);
		footerView.findViewById(R.id.loaddingtext);
		loadMoreButton.setOnClickListener(new ChannelFeedLoadMoreListener(this));
		// The footer is added before setAdapter below, which is the order older ListView versions
		// require for footer views.
		listView.addFooterView(footerView);

		Bundle extras = getIntent().getExtras();
		channelId = extras.getString("");
		// A missing id and an empty id both take the fallback.
		if(channelId == null || channelId.equals(""))
		{
			// fall back to the default channel
			channelId="1";
		}
		application = (JirgigeApplication) this.getApplication();
		// The list starts empty and is handed to the adapter; getFeedItems returns this same
		// reference.
		feedItems = new ArrayList();
		adapter = new ChannelFeedAdapter(this,feedItems);
		listView.setAdapter(adapter);
		new LoadChannelFeedTask(this).execute();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The pause is reported to ActivityTracker after the superclass call, paired with the
		// report in onResume.
		ActivityTracker.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityTracker.onResume(this);
	}


	/*********************************getter && setter*******************************************/

	public static JirgigeApplication getJirgigeApplication(ChannelFeedListActivity activity){
		return activity.application;
	}

	public static void setPage(ChannelFeedListActivity activity, int page){
		activity.page = page;
	}

	public static String getChannelId(ChannelFeedListActivity activity){
		return activity.channelId;
	}

	public static int getPage(ChannelFeedListActivity activity){
		return activity.page;
	}

	public static List getFeedItems(ChannelFeedListActivity activity){
		return activity.feedItems;
	}

	public static ChannelFeedAdapter getAdapter(ChannelFeedListActivity activity){
		return activity.adapter;
	}

	public static RelativeLayout getLoadingBar(ChannelFeedListActivity activity){
		return activity.loadingBar;
	}

	public static MnButton getLoadMoreButton(ChannelFeedListActivity activity){
		return activity.loadMoreButton;
	}


	/*********************************util method*******************************************/

	/**
	 * change the load more button and progress bar
	 */
	public static void showLoadMoreButton(ChannelFeedListActivity activity){
		// GONE removes the bar from the layout entirely, so the button takes its place in the
		// footer.
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
	}
}
