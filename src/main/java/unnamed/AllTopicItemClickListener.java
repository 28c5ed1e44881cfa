/*
 * Opens the topic list for a tapped topic: it reads the model at the tapped position from the list
 * view's adapter and starts TopicListActivity with the decoded topic name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.callenix.jirgige.android.api.models.AllTopicModel;
import com.callenix.jirgige.android.ui.alltopic.AllTopicActivity;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;

import java.net.URLDecoder;

public final class AllTopicItemClickListener implements AdapterView.OnItemClickListener {
    private AllTopicActivity activity;

    public AllTopicItemClickListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i,
            long j) {
        AllTopicModel allTopicModel = (AllTopicModel) AllTopicActivity
                .getTopicListView(this.activity).getAdapter().getItem(i);
        if (allTopicModel != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, TopicListActivity.class);
            // The name is URL-decoded with the platform default charset, so a stored a%20b or a+b
            // arrives as a b.
            intent.putExtra("topic_name",
                    URLDecoder.decode(allTopicModel.getTopic_name()));
            this.activity.startActivity(intent);
        }
    }
}
