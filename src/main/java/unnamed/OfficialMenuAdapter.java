/*
 * Shows each OfficialMenuModel's title in a recycled view_officialmenu_list_item row. An
 * OfficialMenuViewHolder kept in the row's tag means the view lookup happens once per row. Every
 * call attaches a new click listener bound to the item at that position, and that listener opens
 * the user list for the menu.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.OfficialMenuModel;

import java.util.List;

public final class OfficialMenuAdapter extends ArrayAdapter<OfficialMenuModel> {
    Activity activity;

    public OfficialMenuAdapter(Activity activity, List<OfficialMenuModel> items) {
        super(activity, -1, items);
        this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.view_officialmenu_list_item, null);
        }
        OfficialMenuViewHolder viewHolder = (OfficialMenuViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new OfficialMenuViewHolder(convertView, getContext());
            convertView.setTag(viewHolder);
        }

        OfficialMenuModel model = getItem(position);
        // For a null item the title is not touched, so a recycled row keeps the text it showed
        // before.
        if (model != null) {
            viewHolder.titleView.setText(model.getTitle());
        }

        convertView.setOnClickListener(new OfficialMenuItemClickListener(this, model));
        return convertView;
    }
}
