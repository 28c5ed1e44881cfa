/*
 * Loads the area list for the id given to execute in the background and replaces the activity's
 * list with it. On an API error it posts a toast and returns an empty list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.area.AreaListActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoadAreaListTask extends AsyncTask {
    AreaListActivity activity;
    private Handler handler = new Handler();

    public LoadAreaListTask(AreaListActivity areaListActivity) {
        this.activity = areaListActivity;
    }

    private List loadAreas(String... strArr) {
        List areas = new ArrayList();
        try {
            areas = AreaListActivity.getJirgigeApp(this.activity).getApi()
                    .getAreaList(strArr[0]);
        } catch (ApiException e) {
            this.handler.post(new LoadAreaErrorRunnable(this, e));
        }
        return areas;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // The cast holds because every caller passes a String[] whose first element is the id.
        return loadAreas((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        // Empty results, from a failure or an empty reply, leave the current list shown.
        if (list != null && list.size() > 0) {
            AreaListActivity.getAreas(this.activity).clear();
            AreaListActivity.getAreas(this.activity).addAll(0, list);
            AreaListActivity.notifyAreasChanged(this.activity);
        }
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
