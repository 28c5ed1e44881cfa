/*
 * Pull-to-refresh list for the feed screen; each constructor simply passes its arguments on to
 * RefreshableListView.
 */
package com.callenix.jirgige.android.ui.feed;

import android.content.Context;
import android.util.AttributeSet;

import com.callenix.android.widget.RefreshableListView;

public class FeedListView extends RefreshableListView {

	public FeedListView(Context context) {
		super(context);
	}

	public FeedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FeedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
