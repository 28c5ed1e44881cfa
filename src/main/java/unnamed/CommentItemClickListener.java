/*
 * Click handler for a whole comment row. It starts DetailFeedActivity with the row's feed id as
 * the "feedId" extra, using the adapter's activity both as context and as launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

final class CommentItemClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;
	/**
	 * Captured at bind time; a recycled row gets a new listener with its new feed id.
	 */
	private final String feedId;
	
	CommentItemClickListener(CommentListAdapter adapter,String feedId)
	{
		this.adapter=adapter;
		this.feedId=feedId;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("feedId", feedId);
		intent.setClass(adapter.activity, DetailFeedActivity.class);
		adapter.activity.startActivity(intent);
		
	}
}
