/*
 * Holds the views of one channel feed row, plus the context and span builder its bind and click
 * code need. It is built once per row and kept in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import com.callenix.jirgige.android.R;
import com.callenix.android.widget.MnTextView;

public final class ChannelFeedViewHolder {
    MessageSpanBuilder spanBuilder;
    View itemView;
    /**
     * Used by the row's click listeners to start activities.
     */
    Context context;
    ImageView attachImage;
    MnTextView unameText;
    MnTextView contentText;

    public ChannelFeedViewHolder(View view, Context context) {
        this.spanBuilder = new MessageSpanBuilder(context);
        this.itemView = view;
        this.context = context;
        this.attachImage = (ImageView) this.itemView
                .findViewById(com.callenix.jirgige.android.R.id.channel_feedlist_image);
        this.unameText = (MnTextView) this.itemView
                .findViewById(com.callenix.jirgige.android.R.id.channel_feedlist_uname);
        this.contentText = (MnTextView) this.itemView
                .findViewById(com.callenix.jirgige.android.R.id.channel_feedlist_content);
        // Lets links in the spanned body respond to taps.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
