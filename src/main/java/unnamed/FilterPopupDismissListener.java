/*
 * Sets the bottom image view back to namebottemicon when the filter popup closes, undoing the
 * change made by FilterPopupClickListener.
 */
package unnamed;

import android.widget.PopupWindow;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 过滤器Popup关闭的监听器
 */
public final class FilterPopupDismissListener implements
		PopupWindow.OnDismissListener {

	private FeedListActivity activity;

	public FilterPopupDismissListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		FeedListActivity.getBottomImageView(activity).setImageResource(R.drawable.namebottemicon);
	}
}
