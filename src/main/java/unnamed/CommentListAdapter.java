/*
 * Binds CommentModel items to reusable rows of the comment list. Each getView call inflates a row
 * only when no recycled one is given, and caches a CommentListViewHolder in the row's tag. It then
 * fills the avatar, name, HTML content, time and source fields. Listeners are attached on every
 * bind, and a tap on the content or the row opens the feed detail screen for that comment.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.CommentModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class CommentListAdapter extends ArrayAdapter
{

	/**
	 * Used to inflate rows and build holders, and read by CommentItemClickListener as the context
	 * for starting activities.
	 */
	Activity activity;

	public CommentListAdapter(final Activity context, final List items)
	{
		// The resource id is -1 because getView is overridden and inflates its own layout, so
		// ArrayAdapter's default view creation never runs.
		super(context, -1, items);
		this.activity = context;
	}

	/**
	 * Get the view
	 *
	 * @param pos
	 * @param convertView
	 * @param parent
	 * @return View
	 */
	@Override
	public final View getView(final int pos, final View convertView,
			final ViewGroup parent)
	{
		View row = convertView;

		// try to load the view
		if (row == null)
			row = activity.getLayoutInflater()
					.inflate(R.layout.view_comment_list_item, null);

		// A recycled row already carries its holder in the tag; only a freshly inflated row has
		// none, and it gets one built below.
		CommentListViewHolder holder = (CommentListViewHolder) row.getTag();

		// try to load the holder
		if (holder == null)
		{
			holder = new CommentListViewHolder(activity, row);
			row.setTag(holder);
		}

		getItem(pos);
		// The list is untyped, so any element that is not a CommentModel makes this cast throw
		// ClassCastException.
		CommentModel model = (CommentModel) getItem(pos);
		// Avatar
		ImageLoader.getInstance().loadAvatar(holder.avatarView,
				model.getAvatar_small());

		// Name
		holder.nameView.setText(model.getUname());
		// Content
		Spanned ss = Html.fromHtml(model.getFeed_content());
		holder.contentView.setText(holder.spanBuilder.buildSpannable(
				holder.contentView, ss, 100, 100));
		// LinkMovementMethod makes links parsed from the HTML content respond to taps.
		holder.contentView.setMovementMethod(LinkMovementMethod
				.getInstance());
		holder.contentView.setOnClickListener(new CommentContentClickListener(holder,model));
		
		// The publish time is turned into a string and parsed as epoch milliseconds; a non-numeric
		// value throws NumberFormatException.
		String publishtime = new SimpleDateFormat("")
				.format(new Date(Long.parseLong(model.getPublish_time()
						+ "")));
		holder.timeView.setText(publishtime);
		// From
		if ("".equals(model.getFrom()))
		{
			holder.fromView.setText("");
		}
		else if ("".equals(model.getFrom()))
		{
			holder.fromView.setText("");
		}
		else if ("".equals(model.getFrom()))
		{
			holder.fromView.setText("");
		}
		else if ("".equals(model.getFrom()))
		{
			holder.fromView.setText("");
		}
		String feedId = model.getFeed_id();
		// A fresh listener on each bind keeps the row's click tied to this position's feed.
		row.setOnClickListener(new CommentItemClickListener(this,feedId));
		
		return row;
	}
}
