/*
 * Supplies feed rows to a list view. Each row view is inflated once and keeps a FeedItemViewHolder
 * in its tag, and that holder is rebound to the item at the requested position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FeedModel;

import java.util.List;

public final class FeedListAdapter extends ArrayAdapter
{
  Activity activity;

  public FeedListAdapter(Activity activity, List feeds)
  {
    // The -1 resource id is never used because getView inflates its own layout.
    super(activity, -1, feeds);
    this.activity = activity;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    if (view == null)
      view = this.activity.getLayoutInflater().inflate(R.layout.view_feed_list_item, null);
    FeedItemViewHolder holder = (FeedItemViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new FeedItemViewHolder(view, getContext());
      view.setTag(holder);
    }
    FeedModel feed = (FeedModel)getItem(position);
    holder.bind(feed);
    // A new item listener carrying this feed's id is set on every call and replaces the one from
    // the row's previous feed.
    view.setOnClickListener(new FeedListItemClickListener(this, feed.getFeedid()));
    return view;
  }
}
