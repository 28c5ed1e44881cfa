/*
 * Renders comment rows: the commenter's avatar, a name followed by user-group icons, a formatted
 * time and HTML content with tappable links. Tapping the avatar opens the commenter's profile, and
 * tapping the row opens the writer to reply. Rows and their holders are reused through the view
 * tag.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.api.models.UserGroupModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class CommentAdapter extends ArrayAdapter {
	public CommentAdapter(Activity activity, List items) {
		super(activity, -1, items);
		this.activity = activity;
	}

	Activity activity;

	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(
					R.layout.view_detail_feed_repostandcomment_listitem, null);
		}

		CommentViewHolder viewHolder = (CommentViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new CommentViewHolder(view, this.getContext());
			view.setTag(viewHolder);
		}

		CommentInfoModel model = (CommentInfoModel) getItem(i);

		if (model != null) {
			// The placeholder is set before the loader call, so a recycled row does not keep the
			// previous commenter's avatar until the loader replaces it.
			viewHolder.avatarView.setImageResource(R.drawable.noavatar);
			ImageLoader.getInstance().loadAvatar(viewHolder.avatarView,
					model.getAvatar_small());
			viewHolder.avatarView.setOnClickListener(new CommentUserClickListener(viewHolder,model));
			
			// 用户名后附加用户组图标
			if (model != null && model.getUser_group() != null
					&& model.getUser_group().size() > 0) {
				// Each group icon is appended as an img tag after the name, so a user in two
				// groups yields the name plus two img tags. The parsed spans then go to
				// buildSpannable with DisplayConfig.iconSize passed twice.
				StringBuffer nameHtml = new StringBuffer();

				nameHtml.append(model.getUname());
				for (int i1 = 0; i1 < model.getUser_group().size(); i1++) {
					UserGroupModel group = model.getUser_group().get(i1);
					nameHtml.append("" + "<img src='" + group.getUser_group_icon_url()
							+ "'/>");

				}
				Spanned span = Html.fromHtml(nameHtml.toString());
				viewHolder.nameView.setText(viewHolder.spanBuilder.buildSpannable(
						viewHolder.nameView, span, DisplayConfig.iconSize, DisplayConfig.iconSize));
			} else
				viewHolder.nameView.setText(Html.fromHtml(model.getUname()));

			// ctime为秒，补齐为毫秒
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// For example, a ctime of 1400000000 becomes the string 1400000000000, which is parsed
			// as a millisecond timestamp; a non-numeric ctime makes parseLong throw
			// NumberFormatException.
			String createTime = model.getCtime() + "000";
			Date date = new Date(Long.parseLong(createTime));

			String timeStr = sdf.format(date);

			viewHolder.timeView.setText(timeStr);

			if (model.getContent() != null) {
				// A "//" placed directly before a link of this form is replaced by a line break,
				// so each such quoted link starts on its own line.
				String content = model.getContent().replaceAll("", "").replace("//<a href=\"http://A", "<br><a href=\"http://A");
					
				Spanned span = Html.fromHtml(content);
				viewHolder.contentView.setText(viewHolder.spanBuilder.buildSpannable(
						viewHolder.contentView, span, 100, 100));
				// LinkMovementMethod lets the anchors produced by Html.fromHtml respond to taps
				// inside the text view.
				viewHolder.contentView.setMovementMethod(LinkMovementMethod
						.getInstance());
			}

		}

		// The row listener carries the comment being bound, so a recycled row always replies to
		// its current comment.
		view.setOnClickListener(new CommentReplyClickListener(this,model));
		return view;
	}
}
