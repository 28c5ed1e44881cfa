/*
 * Loads the message list for a detail screen on a worker thread, then refreshes that screen with
 * it. doInBackground queries the activity's store with the activity's database and sender uid.
 * onPostExecute runs on the main thread: it replaces the activity's item list with the result,
 * notifies the adapter, sets the list selection and tells the list view the load is complete.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;

import java.util.List;

public final class DetailLoadTask extends AsyncTask {

	private DetailJahdalActivity activity;
    
	public DetailLoadTask(DetailJahdalActivity activity) {
		super();
		this.activity = activity;
		new Handler();
	}
    
    protected final Object doInBackground(Object... params) {
    	return activity.store.queryMessages(DetailJahdalActivity.getDatabase(activity), DetailJahdalActivity.getFromUid(activity));
	}
    
	protected final void onPostExecute(Object result) {
		List jahdals = (List)result;
		DetailJahdalActivity.getItems(activity).clear();
		// A null result leaves the item list empty, because it was already cleared above.
		if (jahdals !=null) {
			DetailJahdalActivity.getItems(activity).clear();
			DetailJahdalActivity.getItems(activity).addAll(jahdals);
		}
		DetailJahdalActivity.getAdapter(activity).notifyDataSetChanged();
		DetailJahdalActivity.getListView(activity).setSelection(DetailJahdalActivity.getListView(activity).getBottom());
		DetailJahdalActivity.getListView(activity).onLoadComplete();
		super.onPostExecute(jahdals);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
