/*
 * Renders each topic as one text row wrapped in '#' marks. It reuses recycled row views and stores
 * their view lookups in a holder kept as the view's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AllTopicModel;

import java.util.List;

public final class TopicItemAdapter extends ArrayAdapter {
    private Activity activity;

    public TopicItemAdapter(Activity activity, List topics) {
        // The -1 layout id goes unused by the getView below, which inflates its own layout.
        super(activity, -1, topics);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.view_alltopic_item, null);
        }
        TopicItemViewHolder holder = (TopicItemViewHolder) convertView.getTag();
        // A recycled view already carries its holder; a fresh one gets a holder made and tagged
        // once.
        if (holder == null) {
            holder = new TopicItemViewHolder(convertView, getContext());
            convertView.setTag(holder);
        }
        AllTopicModel model = (AllTopicModel) getItem(position);
        // A null item leaves whatever text the recycled row held; topic name abc shows as #abc#.
        if (model != null) {
            holder.topicText.setText("#" + model.getTopic_name() + "#");
        }
        return convertView;
    }
}
