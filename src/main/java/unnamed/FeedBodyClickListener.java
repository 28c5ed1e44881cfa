/*
 * Opens DetailFeedActivity for a feed row when its body text is tapped. It passes the feed id
 * stored as the name view's tag under the feedId extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

final class FeedBodyClickListener
  implements View.OnClickListener
{
  private FeedItemViewHolder holder;

  FeedBodyClickListener(FeedItemViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    // A set clicked flag swallows this tap without opening anything.
    if (!this.holder.textHelper.clicked)
    {
      String feedId = (String)this.holder.unameView.getTag();
      // A row that is already inside DetailFeedActivity does not open another copy of it.
      if (!(this.holder.context instanceof DetailFeedActivity))
      {
        Intent intent = new Intent();
        intent.putExtra("feedId", feedId);
        intent.setClass(this.holder.context, DetailFeedActivity.class);
        this.holder.context.startActivity(intent);
      }
    }
    // The flag is reset on every tap, so it blocks at most one tap.
    this.holder.textHelper.clicked = false;
  }
}
