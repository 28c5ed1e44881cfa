/*
 * Selects the favourite tab. Its button gets the highlighted btn_bg_mine_sambar1 background while
 * the post, reply and follow buttons get the plain one. The category is then set to "myFavorite"
 * and the feed loader loads that tab.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListMyFavoriteTabListener implements View.OnClickListener {
	private SambarListActivity activity;

	public SambarListMyFavoriteTabListener(SambarListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SambarListActivity.getMyFavoriteButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
		SambarListActivity.getMyPostButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		SambarListActivity.getMyReplyButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		SambarListActivity.getMyFollowButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		// The category is stored before loadTab reads it back through getCategory, so the
		// activity's state and the loaded tab agree.
		SambarListActivity.setCategory(activity, "myFavorite");
		SambarListActivity.getFeedLoader(activity).loadTab(SambarListActivity.getCategory(activity));
	}
}
