/*
 * Fetches the check-to-Callenix model from the application API on a worker thread. On the UI
 * thread it copies the model's con and total numbers into a CheckModel and passes it to
 * MoreActivity.showCheckResult. API errors are posted to the handler and shown as toasts instead
 * of being thrown.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.CheckModel;
import com.callenix.jirgige.android.api.models.CheckToCallenixModel;
import com.callenix.jirgige.android.ui.more.MoreActivity;

public final class CheckCallenixTask extends AsyncTask
{
  MoreActivity activity;
  /**
   * Bound to the looper of the thread that constructs the task, so error runnables run there and
   * not on the worker thread.
   */
  private Handler handler = new Handler();

  public CheckCallenixTask(MoreActivity activity)
  {
    this.activity = activity;
  }

  private CheckToCallenixModel loadCheckModel()
  {
    CheckToCallenixModel model = new CheckToCallenixModel();
    // On an ApiException the freshly built model is returned unchanged, and the error message is
    // posted for display.
    try
    {
      model = MoreActivity.getJirgigeApplication().getApi().checkToCallenix();
    }
    catch (ApiException e)
    {
      this.handler.post(new CheckCallenixErrorRunnable(this, e));
    }
    return model;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadCheckModel();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    CheckToCallenixModel model = (CheckToCallenixModel)result;
    if (model != null)
    {
      // Nothing is shown when the con num is null or empty, and this early return also skips the
      // super call.
      if ((model.getConnum() == null) || ("".equals(model.getConnum())))
        return;
      CheckModel checkModel = new CheckModel();
      checkModel.setCon_num(model.getConnum());
      checkModel.setTotal_num(model.getTotalnumdata());
      MoreActivity.showCheckResult(this.activity, checkModel);
    }
    super.onPostExecute(model);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
