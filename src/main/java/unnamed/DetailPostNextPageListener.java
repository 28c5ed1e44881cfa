/*
 * Click handler that loads the next page of replies on the post detail screen. It advances the
 * activity's page counter, swaps the load-more button for the loading bar, and starts a
 * PostReplyLoadTask.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

public final class DetailPostNextPageListener
        implements View.OnClickListener
{
    private DetailPostListActivity activity;

    public DetailPostNextPageListener(DetailPostListActivity context)
    {
        this.activity = context;
    }

    public final void onClick(View view)
    {
        DetailPostListActivity.setPage(this.activity, DetailPostListActivity.getPage(activity) + 1);
        DetailPostListActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
        // Hiding the button stops further clicks, each of which would advance the page again, for
        // as long as it stays hidden.
        DetailPostListActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);
        new PostReplyLoadTask(this.activity).execute(new Void[0]);
    }
}
