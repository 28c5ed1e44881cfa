/*
 * Caches one all-topics row's text view, found once on first bind so AllTopicAdapter can reuse it
 * through the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.android.widget.MnTextView;

public final class AllTopicViewHolder {
    MnTextView topicText;
    private View itemView;

    public AllTopicViewHolder(View view, Context context) {
        this.itemView = view;
        this.topicText = (MnTextView) this.itemView
                .findViewById(com.callenix.jirgige.android.R.id.topic_text);
    }
}
