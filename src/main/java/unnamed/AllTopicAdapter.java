/*
 * Fills the all-topics list rows from AllTopicModel items. A row is inflated only when no recycled
 * view is given, and an AllTopicViewHolder is cached in the row's tag so its text view is looked
 * up once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AllTopicModel;

import java.util.List;

public final class AllTopicAdapter extends ArrayAdapter {
    private Activity activity;

    public AllTopicAdapter(Activity activity, List list) {
        // The -1 layout id is never used, because getView builds its own rows.
        super(activity, -1, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(
                    com.callenix.jirgige.android.R.layout.view_alltopic_item, null);
        }
        AllTopicViewHolder allTopicViewHolder = (AllTopicViewHolder) view
                .getTag();
        if (allTopicViewHolder == null) {
            allTopicViewHolder = new AllTopicViewHolder(view, getContext());
            view.setTag(allTopicViewHolder);
        }
        AllTopicModel allTopicModel = (AllTopicModel) getItem(i);
        if (allTopicModel != null) {
            // A topic named news shows as #news#; a null item leaves the recycled row's old text.
            allTopicViewHolder.topicText.setText("#"
                    + allTopicModel.getTopic_name() + "#");
        }
        return view;
    }
}
