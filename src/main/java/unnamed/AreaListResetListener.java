/*
 * Resets the area picker to the top by loading the area list for id 0 and dropping every path
 * button but the last.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class AreaListResetListener implements View.OnClickListener {
    private AreaListActivity activity;

    public AreaListResetListener(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        new LoadAreaListTask(this.activity).execute(new String[] { "0" });
        // Keep only the last button in the area path
        if (AreaListActivity.getAreaLayout(this.activity).getChildCount() > 1) {
            // With four children the loop removes index 0 three times, leaving the single oldest
            // button; with one child nothing is removed.
            int childCount = AreaListActivity.getAreaLayout(this.activity)
                    .getChildCount() - 1;
            while (i < childCount) {
                AreaListActivity.getAreaLayout(this.activity).removeViewAt(0);
                i++;
            }
        }
    }
}
