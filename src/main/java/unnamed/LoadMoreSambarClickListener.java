/*
 * A tap raises the activity's page by one, shows the loading bar, hides the load-more button so it
 * cannot start a second load, and then starts a DetailSambarLoadTask for the activity.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

/**
 * Loads the next page of the sambar's posts.
 */
public final class LoadMoreSambarClickListener implements View.OnClickListener {

    private DetailSambarActivity activity;

    public LoadMoreSambarClickListener(DetailSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        DetailSambarActivity.setPage(activity, DetailSambarActivity.getPage(activity) + 1);
        DetailSambarActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
        DetailSambarActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
        new DetailSambarLoadTask(activity).execute();
    }
}
