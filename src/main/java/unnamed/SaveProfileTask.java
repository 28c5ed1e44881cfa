/*
 * Saves the picked area path to the profile and then returns the path to the caller. The save runs
 * only when the path layout holds four children; it sends the tags of children 2, 1 and 0 with
 * their titles, and the last child is skipped. The API's reply is not kept, so onPostExecute
 * receives null and finishes the activity with result code 5 after a failed save too.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.callenix.jirgige.android.api.models.StatusMessage;
import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class SaveProfileTask extends AsyncTask {
    AreaListActivity activity;
    private Handler handler = new Handler();

    public SaveProfileTask(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    private StatusMessage saveProfile() {
        StatusMessage statusMessage = null;
        // With fewer or more than four children no request is sent, yet onPostExecute still
        // finishes the activity.
        if (AreaListActivity.getAreaLayout(this.activity).getChildCount() == 4) {
            // Collect area titles and ids from the outermost to the innermost
            String titles = "";
            for (int childCount = AreaListActivity
                    .getAreaLayout(this.activity).getChildCount() - 2; childCount >= 0; childCount--) {
                TextView textView = (TextView) AreaListActivity.getAreaLayout(
                        this.activity).getChildAt(childCount);
                // With titles X at 2, Y at 1 and Z at 0, the string becomes X Y Z followed by a
                // space.
                titles = titles + textView.getText().toString() + " ";
                // A comma goes before each id only when the keyword already holds text, so ids 11,
                // 12, 13 on an empty keyword give 11,12,13.
                if (!"".equals(AreaListActivity.getKeyword(this.activity))) {
                    AreaListActivity.setKeyword(this.activity,
                            AreaListActivity.getKeyword(this.activity) + ",");
                }
                AreaListActivity.setKeyword(this.activity,
                        AreaListActivity.getKeyword(this.activity)
                                + textView.getTag().toString());
            }
            try {
                // The keyword built above is not sent; only the three tags and the titles are.
                AreaListActivity.getJirgigeApp(this.activity)
                        .getApi()
                        .doSaveProfile(
                                AreaListActivity.getAreaLayout(this.activity)
                                        .getChildAt(2).getTag().toString(),
                                AreaListActivity.getAreaLayout(this.activity)
                                        .getChildAt(1).getTag().toString(),
                                AreaListActivity.getAreaLayout(this.activity)
                                        .getChildAt(0).getTag().toString(), titles);
            } catch (ApiException e) {
                this.handler.post(new SaveProfileErrorRunnable(this, e));
            }
        }
        return statusMessage;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return saveProfile();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        StatusMessage statusMessage = (StatusMessage) obj;
        String str = "";
        // The titles are rebuilt here the same way, since the background method does not hand them
        // back.
        if (AreaListActivity.getAreaLayout(this.activity).getChildCount() == 4) {
            String str2 = "";
            for (int childCount = AreaListActivity
                    .getAreaLayout(this.activity).getChildCount() - 2; childCount >= 0; childCount--) {
                str = ((TextView) AreaListActivity
                        .getAreaLayout(this.activity).getChildAt(childCount))
                        .getText().toString();
                str2 = str2 + str + " ";
            }
            str = str2;
        }
        Intent intent = new Intent();
        // The titles go under areacode and the comma-joined ids under city_ids.
        intent.putExtra("areacode", str);
        intent.putExtra("city_ids", AreaListActivity.getKeyword(this.activity));
        this.activity.setResult(5, intent);
        this.activity.finish();
        super.onPostExecute(statusMessage);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
