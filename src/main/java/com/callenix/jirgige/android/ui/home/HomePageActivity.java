package com.callenix.jirgige.android.ui.home;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.channel.ChannelListActivity;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;
import com.callenix.jirgige.android.ui.more.MoreActivity;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * 首页: the top-level screens as tabs; the timeline comes first.
 */
@SuppressWarnings("deprecation")
public class HomePageActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		addTab(tabHost, "feed", R.string.tab_feed, FeedListActivity.class);
		addTab(tabHost, "square", R.string.tab_square, SquareActivity.class);
		addTab(tabHost, "sambar", R.string.tab_sambar, SambarListActivity.class);
		addTab(tabHost, "channel", R.string.tab_channel, ChannelListActivity.class);
		addTab(tabHost, "more", R.string.tab_more, MoreActivity.class);
	}

	private void addTab(TabHost tabHost, String tag, int label, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label))
				.setContent(new Intent(this, screen)));
	}
}
