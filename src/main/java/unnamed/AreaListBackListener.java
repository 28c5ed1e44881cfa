/*
 * Finishes the area list activity when its back control is clicked; no result is set here.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class AreaListBackListener implements View.OnClickListener {
    private AreaListActivity activity;

    public AreaListBackListener(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
