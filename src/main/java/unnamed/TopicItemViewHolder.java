/*
 * Holds the topic text view of one topic row, looked up once when the holder is built so later
 * binds skip findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

public final class TopicItemViewHolder {
    private View itemView;
    MnTextView topicText;

    public TopicItemViewHolder(View itemView, Context context) {
        this.itemView = itemView;

        this.topicText = (MnTextView) this.itemView.findViewById(R.id.topic_text);
    }
}
