/*
 * Opens DetailPostListActivity for a single post when its row is clicked, passing the post's id as
 * "post_id" and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.PostListModel;
import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

/**
 * Simple click listener
 */
final class PostItemClickListener implements View.OnClickListener {

	private PostListAdapter adapter;

	private final PostListModel item;

	PostItemClickListener(PostListAdapter adapter, final PostListModel item) {

		this.adapter = adapter;
		this.item = item;

	}

	public final void onClick(final View view) {

		Intent intent = new Intent();
		intent.putExtra("post_id", item.getPost_id());
		intent.setClass(adapter.activity, DetailPostListActivity.class);
		adapter.activity.startActivity(intent);

	}

}
