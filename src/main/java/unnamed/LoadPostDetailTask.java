/*
 * Loads the detail of the post named by the "post_id" extra of the intent that started
 * DetailPostListActivity. The API calls run in doInBackground. An ApiException is toasted through
 * a handler and leaves the model null. On the UI thread a loaded model goes into the activity's
 * static postDetail, a null result decrements the page counter, and bindPost runs in both cases.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.PostDetailModel;
import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

// 瓶子详情接口
public final class LoadPostDetailTask extends AsyncTask<Void, Void, PostDetailModel>
{
  DetailPostListActivity activity;
  private Handler handler = new Handler();
  
  public LoadPostDetailTask(DetailPostListActivity activity)
  {
    this.activity = activity;
  }
  
  private PostDetailModel loadPostDetail()
  {
    PostDetailModel model = null;
    try
    {
      model = DetailPostListActivity.getApp(activity).getApi().getPostDetail(this.activity.getIntent().getExtras().get("post_id").toString());
        DetailPostListActivity.getApp(activity).getApi().getPostReplyList(DetailPostListActivity.getPostId(activity), "1", "10");
    }
    catch (ApiException error)
    {
      handler.post(new DetailPostErrorToastRunnable(this, error));
    }
    return model;
  }
  
  protected final PostDetailModel doInBackground(Void... args)
  {
    return loadPostDetail();
  }
  
  protected final void onPostExecute(PostDetailModel result)
  {
    if (result != null)
    {
        // Static, so the model is shared by every DetailPostListActivity instance and keeps its
        // old value when a later load fails.
        DetailPostListActivity.postDetail = result;
    }
    else
    {
        DetailPostListActivity.setPage(this.activity, DetailPostListActivity.getPage(activity)-1);
    }

    // 绑定瓶子
    DetailPostListActivity.bindPost(this.activity);
    super.onPostExecute(result);
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
