/*
 * Fills the area list rows with each AreaModel's title. It reuses recycled rows and keeps an
 * AreaViewHolder in each row's tag, so the text view is looked up only once per row.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AreaModel;

import java.util.List;

public final class AreaAdapter extends ArrayAdapter {
    private Activity activity;

    public AreaAdapter(Activity activity, List list) {
        // The -1 layout id is unused since getView inflates view_area_list_item itself.
        super(activity, -1, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(
                    com.callenix.jirgige.android.R.layout.view_area_list_item, null);
        }
        AreaViewHolder viewHolder = (AreaViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new AreaViewHolder(view, getContext());
            view.setTag(viewHolder);
        }
        AreaModel areaModel = (AreaModel) getItem(i);
        // A null item leaves the recycled row showing its previous title.
        if (areaModel != null) {
            viewHolder.areaText.setText(areaModel.getTitle());
        }
        return view;
    }
}
