package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

/**
 * Holder for the views of the parts of a post list item cell
 */
public final class PostListViewHolder {
	private View rootView;

	MnTextView titleView;
	MnTextView weibaView;
	MnTextView unameView;
	MnTextView timeView;

	/**
	 * Create holder for postlist item
	 * 
	 * @param rootView
	 * @param context
	 */
	public PostListViewHolder(View rootView, Context context) {
		this.rootView = rootView;

		titleView = (MnTextView) this.rootView.findViewById(R.id.postlist_title);
		weibaView = (MnTextView) this.rootView.findViewById(R.id.postlist_weiba);
		unameView = (MnTextView) this.rootView.findViewById(R.id.postlist_uname);
		timeView = (MnTextView) this.rootView.findViewById(R.id.postlist_time);

	}

}
