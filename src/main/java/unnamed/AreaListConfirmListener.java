/*
 * Confirms the picked area. In model 2 it saves the area path to the profile; otherwise it returns
 * the front path button's area id to the caller with result code 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class AreaListConfirmListener implements View.OnClickListener {
    private AreaListActivity activity;

    public AreaListConfirmListener(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    @Override
    public final void onClick(View view) {
        if ("2".equals(this.activity.getIntent().getExtras()
                .getString("model"))) {
            // SaveProfileTask sets the result and finishes the activity itself in its
            // onPostExecute.
            new SaveProfileTask(this.activity).execute(new Void[0]);
        } else {
            // Index 0 holds the latest pick.
            AreaListActivity.setAreaCode(
                    this.activity,
                    AreaListActivity.getAreaLayout(this.activity)
                            .getChildAt(0).getTag().toString());
            Intent intent = new Intent();
            intent.putExtra("areaCode", AreaListActivity.getAreaCode(this.activity));
            this.activity.setResult(5, intent);
            this.activity.finish();
        }
    }
}
