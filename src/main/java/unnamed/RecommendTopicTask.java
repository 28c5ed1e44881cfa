/*
 * Fetches recommended topics on a worker thread and appends them to MoreActivity's topic list on
 * the UI thread. The activity then binds its topic buttons whether or not any topics arrived.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.more.MoreActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecommendTopicTask extends AsyncTask
{
  MoreActivity activity;
  private Handler handler = new Handler();

  public RecommendTopicTask(MoreActivity activity)
  {
    this.activity = activity;
  }

  private List loadRecommendTopics()
  {
    List topics = new ArrayList();
    try
    {
      topics = MoreActivity.getJirgigeApplication().getApi().getRecommendTopic("1", "3");
    }
    catch (ApiException e)
    {
      // On failure the empty list is returned, so no topics are added.
      this.handler.post(new RecommendTopicErrorRunnable(this, e));
    }
    return topics;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadRecommendTopics();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List topics = (List)result;
    if ((topics != null) && (topics.size() > 0))
      MoreActivity.getTopics(this.activity).addAll(topics);
    MoreActivity.bindTopicButtons(this.activity);
    super.onPostExecute(topics);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
