/*
 * Toggles a channel's follow state. The follow button's current label decides whether an
 * UnfollowChannelTask or a FollowChannelTask runs for the panel.
 */
package unnamed;

import android.view.View;

final class FollowButtonClickListener implements View.OnClickListener
{
	private ChannelViewHolder panel;

	FollowButtonClickListener(ChannelViewHolder channelViewHolder)
	{
		this.panel = channelViewHolder;
	}

	@Override
	public final void onClick(View v)
	{
		// An AsyncTask can run only once, so each click builds a new task.
		if ("".equals(panel.followView.getText().toString()))
			new UnfollowChannelTask(panel).execute();
		else
			new FollowChannelTask(panel).execute();
	}
}
