/*
 * Fills post list rows from PostListModel items, reusing recycled row views and caching their
 * child views in a PostListViewHolder stored as the row's tag. Each row shows the formatted post
 * time, the title, the weiba name in brackets and the user name. Each row also gets a click
 * listener that opens that post.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.PostListModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter to list the posts
 */
public final class PostListAdapter extends
		ArrayAdapter<PostListModel> {

	/**
	 * Activity
	 */
	Activity activity;

	/**
	 * Create post list adapter
	 * 
	 * @param activity
	 * @param objects
	 */
	public PostListAdapter(final Activity activity,
			final List<PostListModel> objects) {
		// The resource id is -1 because getView inflates its own row layout and never uses the
		// adapter's default view creation.
		super(activity, -1, objects);
		this.activity = activity;
	}

	@Override
	public final View getView(final int position, final View theConvertView,
			final ViewGroup parent) {
		View convertView = theConvertView;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.view_post_list_item, null);
		}
		PostListViewHolder holder = (PostListViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new PostListViewHolder(convertView, getContext());
			convertView.setTag(holder);
		}
		PostListModel item = this.getItem(position);
		// set the items of the post list
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  ");
		// post_time holds seconds, and appending three zeros turns it into milliseconds; for
		// example "1400000000" becomes 1400000000000. Long.parseLong throws if the time is not
		// numeric.
		String date = format.format(new Date(Long.parseLong(item.getPost_time() + "000")));
		holder.timeView.setText(date);
		holder.titleView.setText(item.getTitle());
		holder.weibaView.setText("[" + item.getWeiba() + "]");
		holder.unameView.setText(item.getUname());

		// Replaced on every bind, so a recycled row opens the post it currently shows and not the
		// one it showed before.
		convertView.setOnClickListener(new PostItemClickListener(this, item));

		return convertView;
	}

}
