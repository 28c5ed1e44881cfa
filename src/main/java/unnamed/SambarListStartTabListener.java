/*
 * Switches the sambar list to the "start" tab. It gives the start button the selected background
 * and resets the mine and sambar buttons, stores the category and makes the post list the only
 * visible one of the three content views. It then asks the feed loader to load the tab.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListStartTabListener implements
		View.OnClickListener {

	private SambarListActivity activity;
	
    public SambarListStartTabListener(SambarListActivity activity) {
        this.activity = activity;
    }

	public final void onClick(final View view) {
		
	    SambarListActivity.getStartButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
        SambarListActivity.getMySambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.getSambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.setCategory(activity, "start");
        // The visibility changes run before loadTab, so the start tab shows the post list and not
        // the sambar list or the other layout.
        SambarListActivity.getPostList(activity).setVisibility(View.VISIBLE);
        SambarListActivity.getGoneLayout(activity).setVisibility(View.GONE);
    	SambarListActivity.getSambarList(activity).setVisibility(View.GONE);
        
        SambarListActivity.getFeedLoader(activity).loadTab(SambarListActivity.getCategory(activity));
        
	} 
	
}
