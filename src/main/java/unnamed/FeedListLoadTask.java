/*
 * Loads feeds newer than the activity's top id on a worker thread and puts them at the front of
 * the activity's feed list on the UI thread. Tab 0 asks for all new feeds and tab 1 for new feeds
 * from followed users. Any other tab yields an empty list. The number of new feeds becomes the
 * popup text, and onLoadFinished runs after every load.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;

import java.util.ArrayList;
import java.util.List;

public final class FeedListLoadTask extends AsyncTask
{
  FeedListActivity activity;
  /**
   * Bound to the looper of the thread that builds the task, so error toasts run there rather than
   * on the worker thread.
   */
  private Handler handler = new Handler();

  public FeedListLoadTask(FeedListActivity activity)
  {
    this.activity = activity;
  }

  private List loadFeeds()
  {
    List feeds = new ArrayList();
    try
    {
      if (FeedListActivity.getTab(this.activity) != 2)
      {
        if (FeedListActivity.getTab(this.activity) == 0)
        {
          feeds = FeedListActivity.getApp(this.activity).getApi().loadNewFeed(FeedListActivity.getTopId(this.activity), FeedListActivity.getFilterKey(this.activity), "newall");
        }
        if (FeedListActivity.getTab(this.activity) == 1)
        {
          feeds = FeedListActivity.getApp(this.activity).getApi().loadNewFeed(FeedListActivity.getTopId(this.activity), FeedListActivity.getFilterKey(this.activity), "newfollowing");
        }
      }
    }
    catch (ApiException e)
    {
      // After an error the empty list stays in place, so onPostExecute adds nothing and only
      // finishes the load.
      this.handler.post(new FeedListLoadErrorRunnable(this, e));
    }
    return feeds;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadFeeds();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List feeds = (List)result;
    if ((feeds != null) && (feeds.size() > 0))
    {
      FeedListActivity.setPendingPopup(this.activity, true);
      // Inserting at index 0 keeps the newest feeds on top, and five new feeds set the popup text
      // to 5.
      FeedListActivity.getFeeds(this.activity).addAll(0, feeds);
      FeedListActivity.setPopupText(this.activity, String.valueOf(feeds.size()));
      FeedListActivity.getFeedAdapter(this.activity).notifyDataSetChanged();
    }
    FeedListActivity.onLoadFinished(this.activity);
    super.onPostExecute(feeds);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
