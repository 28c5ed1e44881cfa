package unnamed;

import android.os.AsyncTask;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.ui.square.SquareActivity;

import java.util.List;

/**
 * Loads one page of the user's friends (the page SquareActivity holds) and appends it to the
 * friend list.
 */
public final class LoadFriendsTask extends AsyncTask<Void, Void, List> {
	private SquareActivity activity;

	public LoadFriendsTask(SquareActivity activity) {
		this.activity = activity;
	}

	protected final List doInBackground(Void... args) {
		return ((JirgigeApplication) activity.getApplication()).getApi().getUserFriendsAndFollowingAndFollower("friends",
				SquareActivity.getCurrentPage(activity) + "", "20");
	}

	protected final void onPostExecute(List result) {
		if (result != null && result.size() > 0) {
			SquareActivity.getFriends(activity).addAll(result);
		} else {
			// Nothing loaded: step the page back, so the next load more asks for this page again
			SquareActivity.setCurrentPage(activity, SquareActivity.getCurrentPage(activity) - 1);
		}
		SquareActivity.showLoadMoreButton(activity);
		super.onPostExecute(result);
	}
}
