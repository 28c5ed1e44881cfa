/*
 * Switches the screen to the my-sambar view. The my-sambar button is highlighted and the start and
 * sambar buttons are plain. The layout from getGoneLayout and the post list are shown while the
 * sambar list is hidden. Finally the "default" category is stored and loaded.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListMySambarTabListener implements
		View.OnClickListener {

	private SambarListActivity activity;
	
    public SambarListMySambarTabListener(SambarListActivity activity) {
        this.activity = activity;
    }

	public final void onClick(final View view) {
	    SambarListActivity.getStartButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.getMySambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
        SambarListActivity.getSambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.getGoneLayout(activity).setVisibility(View.VISIBLE);
        SambarListActivity.getPostList(activity).setVisibility(View.VISIBLE);
        SambarListActivity.getSambarList(activity).setVisibility(View.GONE);
        SambarListActivity.setCategory(activity, "default");
        // Loads the literal "default" instead of reading the category back, so both strings must
        // change together.
        SambarListActivity.getFeedLoader(activity).loadTab("default");
	    
	} 
	
}
