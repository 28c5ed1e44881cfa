/*
 * Switches the sambar list to the "myPost" tab. It gives the post button the selected background,
 * resets the favorite, reply and follow buttons to the plain background, stores the category and
 * asks the feed loader to load that tab.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListMyPostTabListener implements
		View.OnClickListener {

	private SambarListActivity activity;
	
    public SambarListMyPostTabListener(SambarListActivity activity) {
        this.activity = activity;
    }

	public final void onClick(final View view) {
		
		SambarListActivity.getMyFavoriteButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
	    SambarListActivity.getMyPostButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
	    SambarListActivity.getMyReplyButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
	    SambarListActivity.getMyFollowButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
	    SambarListActivity.setCategory(activity, "myPost");
        // The category is read back right after being set, so loadTab receives "myPost".
        SambarListActivity.getFeedLoader(activity).loadTab(SambarListActivity.getCategory(activity));

	}

}
