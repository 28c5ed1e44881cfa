/*
 * Starts TopicListActivity for the tapped topic, passing its name under "topic_name" after
 * URL-decoding it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.callenix.jirgige.android.api.models.AllTopicModel;
import com.callenix.jirgige.android.ui.topic.AllTopicActivity;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;

import java.net.URLDecoder;

/**
 * Opens the feeds of the tapped topic.
 */
public final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    private AllTopicActivity activity;

    public TopicItemClickListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i,
            long j) {
        // The model is read from the activity's list view adapter at the tapped position rather
        // than from the adapterView argument; a null item starts nothing.
        AllTopicModel allTopicModel = (AllTopicModel) AllTopicActivity
                .getListView(this.activity).getAdapter().getItem(i);
        if (allTopicModel != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, TopicListActivity.class);
            // The name goes through URLDecoder, so "%20" and "+" both become a space: "a%20b" and
            // "a+b" both arrive as "a b".
            intent.putExtra("topic_name",
                    URLDecoder.decode(allTopicModel.getTopic_name()));
            this.activity.startActivity(intent);
        }
    }
}
