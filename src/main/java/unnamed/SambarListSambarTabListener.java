/*
 * Does the reverse of SambarListMySambarTabListener: highlights the sambar button, hides the
 * getGoneLayout layout and the post list, and shows the sambar list.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListSambarTabListener implements
		View.OnClickListener {

	private SambarListActivity activity;
	
    public SambarListSambarTabListener(SambarListActivity activity) {
        this.activity = activity;
    }

	public final void onClick(final View view) {
		
		SambarListActivity.getStartButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.getMySambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
        SambarListActivity.getSambarButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
        // No category is set and nothing is loaded here, so the sambar list shows whatever it
        // already holds.
        SambarListActivity.getGoneLayout(activity).setVisibility(View.GONE);
    	SambarListActivity.getPostList(activity).setVisibility(View.GONE);
    	SambarListActivity.getSambarList(activity).setVisibility(View.VISIBLE);
	    
	} 
	
}
