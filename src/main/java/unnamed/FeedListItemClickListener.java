/*
 * Opens DetailFeedActivity for one feed when its row is tapped, passing the feed id fixed at
 * construction under the "feedId" extra; the adapter supplies the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

final class FeedListItemClickListener
  implements View.OnClickListener
{
  private FeedListAdapter adapter;
  private final String feedId;

  FeedListItemClickListener(FeedListAdapter adapter, String feedId)
  {
    this.adapter = adapter;
    this.feedId = feedId;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("feedId", this.feedId);
    intent.setClass(this.adapter.activity, DetailFeedActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
