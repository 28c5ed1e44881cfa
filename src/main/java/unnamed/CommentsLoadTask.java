/*
 * Loads one page of comments on a background thread and appends it to the comment screen's list.
 * The activity's mode picks the API call: mode 1 calls getCommentsToMeTrueNew and mode 0 calls
 * getCommentsByMeNew, each sent the current page as a string. On an API error, a toast is posted
 * and the page counter is stepped back. On success, results are appended and the adapter is
 * refreshed. A page of fewer than ten items disables further loading.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.json.JirgigeApiImpl;
import com.callenix.jirgige.android.ui.comment.CommentActivity;

import java.util.List;

public final class CommentsLoadTask extends
		AsyncTask<Object, Object, Object>
{

	CommentActivity activity;
	/**
	 * Tied to the looper of the thread that constructs the task, so the task must be built on the
	 * main thread for the toast to show there.
	 */
	private Handler mainHandler = new Handler();

	public CommentsLoadTask(CommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	/**
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Object doInBackground(Object... params)
	{
		return loadComments();
	}

	private List loadComments()
	{
		// Stays null for any mode other than 0 or 1, and on error; onPostExecute then only shows
		// the load-more button.
		List list = null;
		try
		{
			if (CommentActivity.getModel(activity) == 1)
			{
				list = JirgigeApiImpl
						.getInstance()
						.getCommentsToMeTrueNew(
								CommentActivity.getPage(activity) + "");
			}
			else if (CommentActivity.getModel(activity) == 0)
			{
				list = JirgigeApiImpl.getInstance().getCommentsByMeNew(
						CommentActivity.getPage(activity) + "");
			}
		}
		catch (ApiException e)
		{
			mainHandler.post(new CommentsErrorToastRunnable(this, e));
			// set page back
			CommentActivity.setPage(activity,
					CommentActivity.getPage(activity) - 1);
		}
		return list;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		List comments = (List) result;
		if (comments != null && comments.size() > 0)
		{
			CommentActivity.getComments(activity).addAll(comments);
			CommentActivity.getAdapter(activity).notifyDataSetChanged();
			// fewer than 10 items means no more data, disable the load more
			// button
			if (comments.size() < 10)
			{
				CommentActivity.getLoadMoreButton(activity).setText("");
				CommentActivity.getLoadMoreButton(activity).setClickable(false);
			}
		}
		// Runs for every result, including null or empty, so the button is shown after each load.
		CommentActivity.showLoadMoreButton(activity);
		super.onPostExecute(result);
	}

}
