/*
 * Asks the API for the current server version on a worker thread when a user is signed in and
 * stores the result on MoreActivity. When the installed versionCode is numerically lower, it marks
 * an update as available by setting the checked flag and turning the update button text red.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.more.MoreActivity;

public final class VersionCheckTask extends AsyncTask
{
  MoreActivity activity;
  private Handler handler = new Handler();

  public VersionCheckTask(MoreActivity activity)
  {
    this.activity = activity;
  }

  private String loadVersion()
  {
    String version = null;
    // With no signed-in uid, null is returned and onPostExecute changes nothing.
    if ((UserSession.uid != null) && (!"".equals(UserSession.uid)))
      try
      {
        version = MoreActivity.getJirgigeApplication().getApi().compareVerson();
      }
      catch (ApiException e)
      {
        this.handler.post(new VersionCheckErrorRunnable(this, e));
      }
    return version;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadVersion();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String version = (String)result;
    if (version != null)
    {
      version = version.replace("", "");
      // The version is stored before the comparison, so getVersion below reads this value.
      MoreActivity.setVersion(this.activity, version);
      // empty values are ruled out before they are parsed as numbers
      if ((!MoreActivity.getVersion(this.activity).equals("")) && (!MoreActivity.versionCode.equals("")) && (!MoreActivity.versionCode.equals(MoreActivity.getVersion(this.activity))) && (Integer.parseInt(MoreActivity.versionCode) < Integer.parseInt(MoreActivity.getVersion(this.activity))))
      {
        // Reached only when the strings differ and the installed version is lower as an integer,
        // for example installed 12 and server 13. Non-numeric text makes parseInt throw
        // NumberFormatException.
        MoreActivity.markChecked(this.activity, true);
        MoreActivity.getUpdateButton(this.activity).setText("");
        MoreActivity.getUpdateButton(this.activity).setTextColor(Color.RED);
      }
    }
    super.onPostExecute(version);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
