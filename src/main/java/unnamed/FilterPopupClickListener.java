/*
 * Shows the filter popup and then, only if it is showing, sets the bottom image to
 * namebottemicon1. FilterPopupDismissListener sets it back when the popup closes.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 显示过滤器Popup点击的监听器
 */
public final class FilterPopupClickListener implements View.OnClickListener {
	private FeedListActivity activity;

	public FilterPopupClickListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		FeedListActivity.showFilterPopup(activity);
		if(FeedListActivity.getFilterPopup(activity).isShowing())
			FeedListActivity.getBottomImageView(activity).setImageResource(R.drawable.namebottemicon1);
	}
}
