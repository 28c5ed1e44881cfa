/*
 * Renders each PostListCommentInfoModel as a comment row. It reuses or inflates the row layout and
 * keeps a CommentViewHolder in the row's tag, so the row's views are found only once. It then sets
 * the avatar, name, formatted time and HTML content from the item at that position.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.PostListCommentInfoModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter to list the replies of a post, in the comment row of the feed detail.
 */
public final class PostCommentAdapter extends ArrayAdapter {

    Activity activity;

    public PostCommentAdapter(final Activity activity, final List objects) {
        // The -1 resource id is never used, because getView is overridden and inflates its own
        // layout.
        super(activity, -1, objects);
        this.activity = activity;
    }

    @Override
    public final View getView(final int position, final View theConvertView,
            final ViewGroup parent) {
        View convertView = theConvertView;
        // A null convertView means no row is being recycled, so a new one is inflated with no
        // parent.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.view_detail_feed_repostandcomment_listitem, null);
        }
        CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
        // A recycled row already carries its holder in the tag; only a row without one gets a new
        // holder.
        if (holder == null) {
            holder = new CommentViewHolder(convertView, getContext());
            convertView.setTag(holder);
        }
        PostListCommentInfoModel item = (PostListCommentInfoModel) getItem(position);
        ImageLoader.getInstance().loadAvatar(holder.avatarView, item.getAvatar_small());
        holder.nameView.setText(item.getUname());
        // ctime is in seconds; append "000" to get milliseconds
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // For example, ctime "60" becomes 60000 ms; a null or non-numeric ctime makes parseLong
        // throw NumberFormatException.
        holder.timeView.setText(format.format(new Date(Long.parseLong(item.getCtime() + "000"))));
        if (item.getContent() != null) {
            Spanned span = Html.fromHtml(item.getContent());
            holder.contentView.setText(holder.spanBuilder.buildSpannable(holder.contentView, span, 100, 100));
        }
        return convertView;
    }
}
