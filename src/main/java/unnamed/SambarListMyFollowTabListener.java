/*
 * Highlights only the follow button, giving it btn_bg_mine_sambar1 while the favourite, post and
 * reply buttons get btn_bg_mine_sambar. It then sets the category to "default" and loads that tab.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListMyFollowTabListener implements View.OnClickListener {
	private SambarListActivity activity;

	public SambarListMyFollowTabListener(SambarListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SambarListActivity.getMyFavoriteButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		SambarListActivity.getMyPostButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		SambarListActivity.getMyReplyButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		SambarListActivity.getMyFollowButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
		// The follow tab maps to the "default" category, the same one
		// SambarListMySambarTabListener loads.
		SambarListActivity.setCategory(activity, "default");
		SambarListActivity.getFeedLoader(activity).loadTab(SambarListActivity.getCategory(activity));
	}
}
