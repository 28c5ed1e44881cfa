/*
 * Looks up the signed-in user's avatar on a worker thread. On the UI thread it removes backslashes
 * and double quotes from the result and passes it to MoreActivity.updateAvatar.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.more.MoreActivity;

public final class UserAvatarTask extends AsyncTask
{
	MoreActivity activity;
	private Handler handler = new Handler();

	public UserAvatarTask(MoreActivity activity)
	{
		this.activity = activity;
	}

	private String loadUserAvatar()
	{
		String avatar = null;
		// Without a non-empty session uid no request is made and null is returned, so nothing is
		// updated.
		if ((UserSession.uid != null) && (!"".equals(UserSession.uid)))
		{
			try
			{
				avatar = MoreActivity.getJirgigeApplication().getApi().UserAvatar(UserSession.uid);
			}
			catch (ApiException e)
			{
				this.handler.post(new UserAvatarErrorRunnable(this, e));
			}
		}
		return avatar;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadUserAvatar();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String avatar = (String)result;
		if (avatar != null)
		{
			// For example, the quoted text "img\/a.png" becomes img/a.png.
			avatar = avatar.replace("\\", "").replace("\"", "");
			MoreActivity.updateAvatar(avatar);
		}
		super.onPostExecute(avatar);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}
}
