/*
 * Handles a click on one button of the area path: it reloads the areas for that button's id and
 * trims the path back to that button.
 */
package unnamed;

import android.view.View;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.ui.area.AreaListActivity;

final class AreaButtonClickListener implements View.OnClickListener {
    private AreaItemClickListener owner;
    private final MnButton button;

    AreaButtonClickListener(AreaItemClickListener areaItemClickListener,
            MnButton mnButton) {
        this.owner = areaItemClickListener;
        this.button = mnButton;
    }

    @Override
    public final void onClick(View view) {
        new LoadAreaListTask(this.owner.activity).execute(new String[] { this.button
                .getTag().toString() });
        // Remove the buttons in front of the clicked one
        int childCount = AreaListActivity.getAreaLayout(this.owner.activity)
                .getChildCount();
        // New buttons are inserted at index 0, so with path C, B, A clicking B removes C and stops
        // once B is first; childCount bounds the loop if no tag matches.
        for (int i = 0; i < childCount
                && !this.button.getTag().toString()
                        .equals(
                                AreaListActivity.getAreaLayout(this.owner.activity)
                                        .getChildAt(0).getTag().toString()); i++) {
            AreaListActivity.getAreaLayout(this.owner.activity).removeViewAt(0);
        }
    }
}
