/*
 * Extends the area path when an area row is tapped. It builds a button titled with the area and
 * tagged with the area id, inserts it at the front of the path layout and loads the area list for
 * that id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.callenix.jirgige.android.R;
import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.api.models.AreaModel;
import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Read by AreaButtonClickListener to reach the activity.
     */
    AreaListActivity activity;

    public AreaItemClickListener(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view,
            int i, long j) {
        AreaModel areaModel = (AreaModel) AreaListActivity.getAreaListView(
                this.activity).getAdapter().getItem(i);
        // A full path of four children loses its front button, the last area picked, so the new
        // pick replaces it.
        if (AreaListActivity.getAreaLayout(this.activity).getChildCount() == 4) {
            AreaListActivity.getAreaLayout(this.activity).removeViewAt(0);
        }
        MnButton mnButton = new MnButton(this.activity);
        mnButton.setBackgroundResource(
                com.callenix.jirgige.android.R.drawable.selector_btn_bg_noround);
        mnButton.setText(areaModel.getTitle());
        // The tag carries the area id that AreaButtonClickListener, AreaListConfirmListener and
        // SaveProfileTask read back.
        mnButton.setTag(areaModel.getId());
        mnButton.setOnClickListener(new AreaButtonClickListener(this, mnButton));

        if (AreaListActivity.getAreaLayout(this.activity).getChildCount() < 4) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            AreaListActivity.getAreaLayout(this.activity).addView(mnButton, 0,
                    layoutParams);
            new LoadAreaListTask(this.activity).execute(new String[] { mnButton
                    .getTag().toString() });
        }
    }
}
