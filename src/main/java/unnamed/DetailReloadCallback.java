/*
 * Reloads the detail screen on request: each reload() call starts a new DetailLoadTask for the
 * held activity.
 */
package unnamed;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;

public final class DetailReloadCallback implements FeedActionCallback {

	private DetailJahdalActivity activity;
	
	public DetailReloadCallback(DetailJahdalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reload() {
		// A new task is built on every call, since an AsyncTask instance can be executed only
		// once.
		new DetailLoadTask(activity).execute(new Void[0]);
	}
}
