/*
 * Click handler for a comment's content text. It opens DetailFeedActivity for that comment's feed,
 * passing the feed id as the "feedId" extra and launching from the holder's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.CommentModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

final class CommentContentClickListener implements View.OnClickListener
{
	private CommentListViewHolder holder;
	/**
	 * The adapter builds a new listener on every bind, so this model always matches the row's
	 * current position.
	 */
	private final CommentModel model;
	
	CommentContentClickListener(CommentListViewHolder holder,CommentModel model)
	{
		this.holder=holder;
		this.model=model;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("feedId", model.getFeed_id());
		intent.setClass(holder.context, DetailFeedActivity.class);
		holder.context.startActivity(intent);
		
	}
}
