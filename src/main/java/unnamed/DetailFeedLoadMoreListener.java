/*
 * Requests the next page of the detail feed: advances the page counter, swaps the load-more button
 * for the loading bar, and starts a new DetailFeedTask.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

public final class DetailFeedLoadMoreListener implements View.OnClickListener
{

	private DetailFeedActivity activity;
	public DetailFeedLoadMoreListener(DetailFeedActivity activity)
	{
	   this.activity=activity;	
	}
	@Override
	public final void onClick(View v)
	{
		DetailFeedActivity.setPage(activity, DetailFeedActivity.getPage(activity) + 1);
		DetailFeedActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
		DetailFeedActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
		new DetailFeedTask(activity).execute();
	}

}
