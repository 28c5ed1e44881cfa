/*
 * Requests the next page of sambars when the button is clicked. It increments the stored page,
 * shows the loading bar, hides the load-more button and starts a SambarLoadMoreTask, but only when
 * the activity already holds at least one sambar.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListLoadMoreListener implements View.OnClickListener {

	private SambarListActivity activity;

	public SambarListLoadMoreListener(SambarListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {

		// With a null or empty sambar list nothing happens, so the page counter is left unchanged.
		if (SambarListActivity.getSambars(activity) != null && SambarListActivity.getSambars(activity).size() > 0) {
			int sambarPage = SambarListActivity.getSambarPage(activity);
			sambarPage++;
			SambarListActivity.setSambarPage(activity, sambarPage);
			SambarListActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
			SambarListActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
			SambarLoadMoreTask task = new SambarLoadMoreTask(activity);
			task.execute(new Void[0]);
		}

	}

}
