package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

/**
 * Deletes the shown feed (the button is shown on your own feeds only).
 */
public final class DeleteFeedListener implements View.OnClickListener {

	private DetailFeedActivity activity;

	public DeleteFeedListener(DetailFeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new DeleteFeedTask(activity).execute();
	}
}
