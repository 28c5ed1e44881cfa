package unnamed;

import com.callenix.jirgige.android.ui.square.SquareActivity;

public final class SquareRefreshCallback implements FeedActionCallback {

	private SquareActivity activity;

	public SquareRefreshCallback(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reload() {
		// asks the server now; new messages reach the store, which reloads the inbox
		UnreadMessagePoller.getInstance().start(activity);
		new LoadSquareTask(activity).execute(new Void[0]);
	}
}
