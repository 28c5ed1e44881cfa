/*
 * Logs in with the stored email and password on a background thread, then opens either the home
 * page or the login page on the main thread. doInBackground calls login, and its result reaches
 * onPostExecute. If the API throws an ApiException, login returns null and posts a toast through
 * the handler.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.ResultLoginModel;
import com.callenix.jirgige.android.ui.welcome.WelComeToCallenix;

public final class AutoLoginTask extends AsyncTask
{
	WelComeToCallenix activity;
	 /**
	  * Created with the constructing thread's Looper, so the task must be built on the main thread
	  * for the posted toast to show there.
	  */
	 private Handler handler;
	
	
	 /**
	  * Returns null when the API throws, which onPostExecute treats as a failed login.
	  */
	 private ResultLoginModel login()
	  {
	        ResultLoginModel result=null;
	        try
	        {
	            result = WelComeToCallenix.getJirgigeApplication(activity).getApi().Login(WelComeToCallenix.getLoginEmail(activity), WelComeToCallenix.getLoginPassword(activity), "1");
	        }
	        catch(ApiException e)
	        {
	        	handler.post(new ToastMessageTask(this, e));
	        
	            e.printStackTrace();
	        }
	        return result;
	  }
	  public AutoLoginTask(WelComeToCallenix activity)
	    {
		  this.activity = activity;
		  handler = new Handler();
	    }
	
	 @Override
	 protected final Object doInBackground(Object params[])
	    {
	        return login();
	    }
	 
	 @Override
	 protected final void onPostExecute(Object result)
	    {
	        ResultLoginModel rlm = (ResultLoginModel)result;
	        // A uid that is null, empty or the text "null" counts as a failure, so a uid of "null"
	        // opens the login page.
	        if(rlm!=null&&rlm.getUid()!=null&& !"null".equals(rlm.getUid())&& !"".equals(rlm.getUid()))
	        {
	        	// The unread poller starts only after a successful login, before the home page
	        	// opens.
	        	UnreadMessagePoller.getInstance().start(activity);
	        	WelComeToCallenix.openHomePage(activity);
	        }
	        else
	        {
	        	WelComeToCallenix.openLoginPage(activity);
	        }
	   super.onPostExecute(rlm);
	 }
	 @Override
	 protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
