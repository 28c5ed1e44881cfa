package unnamed;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * Runs on the main thread after a conversation was left: shows the number of unread messages on
 * the messages tab and reloads the inbox, whose unread marks may have changed.
 */
public final class UnreadCountRunnable implements Runnable {
	private SquareActivity activity;

	public UnreadCountRunnable(SquareActivity activity, int cmd) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		int count = MessageDbHelper.getInstance(activity).getUnreadCount();
		String label = activity.getString(R.string.square_tab_message);
		SquareActivity.getMessageTab(activity).setText(count > 0 ? label + " " + count : label);
		new LoadSquareTask(activity).execute(new Void[0]);
	}
}
