/*
 * Click handler that closes the feed detail screen by finishing the DetailFeedActivity passed in
 * at construction.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

public final class DetailFeedBackClickListener implements View.OnClickListener
{
		private DetailFeedActivity activity;

		public DetailFeedBackClickListener(final DetailFeedActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onClick(View v)
		{
			activity.finish();
		}
}
