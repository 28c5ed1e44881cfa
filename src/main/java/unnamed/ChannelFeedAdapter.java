/*
 * Binds ChannelFeedModel items to rows of a channel's feed list. Each row shows the first
 * attachment as a square thumbnail or hides the image. It renders the user name with one icon per
 * user group and parses the body as HTML through the holder's MessageSpanBuilder. Click listeners
 * for the image, the row and the body are made anew on each bind of a non-null item.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AttachModel;
import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.api.models.UserGroupModel;

import java.util.List;

public final class ChannelFeedAdapter extends ArrayAdapter {
    private Activity activity;

    public ChannelFeedAdapter(Activity activity, List list) {
        super(activity, -1, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(
                    com.callenix.jirgige.android.R.layout.view_channel_feedlist_item, null);
        }
        // The holder lives in the row's tag, so view lookups and the span builder are made once
        // per row.
        ChannelFeedViewHolder channelFeedViewHolder = (ChannelFeedViewHolder) view
                .getTag();
        if (channelFeedViewHolder == null) {
            channelFeedViewHolder = new ChannelFeedViewHolder(view, getContext());
            view.setTag(channelFeedViewHolder);
        }
        ChannelFeedModel channelFeedModel = (ChannelFeedModel) getItem(i);
        if (channelFeedModel != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Only the first attachment is shown; a null or empty attachment list hides the image
            // view so a recycled row drops its old picture.
            if (channelFeedModel.getAttach() != null && channelFeedModel.getAttach().size() > 0) {
                channelFeedViewHolder.attachImage.setVisibility(View.VISIBLE);
                AttachModel attachModel = (AttachModel) channelFeedModel
                        .getAttach().get(0);
                imageLoader.loadRotatedImage(channelFeedViewHolder.attachImage,
                        attachModel.getAttach_small());
                ViewGroup.LayoutParams layoutParams = channelFeedViewHolder.attachImage
                        .getLayoutParams();
                // Width and height both take DisplayConfig.thumbnailSize, giving a square
                // thumbnail whatever the layout file sets.
                layoutParams.width = DisplayConfig.thumbnailSize;
                layoutParams.height = DisplayConfig.thumbnailSize;
                channelFeedViewHolder.attachImage.setLayoutParams(layoutParams);
                // ChannelFeedImageClickListener reads this tag at click time and passes it as the
                // urls extra.
                channelFeedViewHolder.attachImage.setTag(attachModel
                        .getAttach_middle());
            } else {
                channelFeedViewHolder.attachImage.setVisibility(View.GONE);
            }
            if (channelFeedModel == null
                    || channelFeedModel.getUser_group() == null
                    || channelFeedModel.getUser_group().size() <= 0) {
                // Without groups the name alone is parsed as HTML, so entities such as &amp; show
                // as their characters.
                channelFeedViewHolder.unameText.setText(Html
                        .fromHtml(channelFeedModel.getUname()));
            } else {
                // User name followed by the icons of the user's groups
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(channelFeedModel.getUname());
                // Each group adds a non-breaking space and an img tag, so name "abc" with one icon
                // becomes "abc&nbsp;<img src='url'/>".
                for (int i2 = 0; i2 < channelFeedModel.getUser_group().size(); i2++) {
                    UserGroupModel userGroupModel = (UserGroupModel) channelFeedModel
                            .getUser_group().get(i2);
                    stringBuffer.append("&nbsp;");
                    stringBuffer.append("<img src='");
                    stringBuffer.append(userGroupModel.getUser_group_icon_url());
                    stringBuffer.append("'/>");
                }
                // The parsed text, with one image span per img tag, goes through the holder's span
                // builder before it is set.
                Spanned fromHtml = Html.fromHtml(stringBuffer.toString());
                channelFeedViewHolder.unameText.setText(channelFeedViewHolder.spanBuilder
                        .buildSpannable(channelFeedViewHolder.unameText,
                                fromHtml, 15, 15));
            }
            // The body goes through the same HTML parse and span builder; links it yields can be
            // tapped because the holder sets LinkMovementMethod on this view.
            Spanned fromHtml2 = Html.fromHtml(channelFeedModel.getBody());
            channelFeedViewHolder.contentText.setText(channelFeedViewHolder.spanBuilder
                    .buildSpannable(channelFeedViewHolder.contentText,
                            fromHtml2, 100, 100));
            channelFeedViewHolder.attachImage
                    .setOnClickListener(new ChannelFeedImageClickListener(
                            channelFeedViewHolder));
            // Each listener is built with this bind's model, so replacing them here keeps a reused
            // row from acting on an earlier feed.
            channelFeedViewHolder.itemView
                    .setOnClickListener(new ChannelFeedClickListener(
                            channelFeedViewHolder, channelFeedModel));
            channelFeedViewHolder.contentText.setOnClickListener(new FeedItemClickListener(
                    channelFeedViewHolder, channelFeedModel));
        }
        return view;
    }
}
