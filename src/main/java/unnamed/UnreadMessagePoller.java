package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callenix.jirgige.android.api.models.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls the server for unread counts and unread private messages while a user is logged in. The
 * received messages are saved in the local message store, which tells its own listeners; the
 * counts go to the MessageListeners.
 */
public final class UnreadMessagePoller implements Runnable {
	private static UnreadMessagePoller instance;
	/** Time between two polls, in ms. */
	static final long INTERVAL = 30000;

	private final List listeners = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	Context context;

	private UnreadMessagePoller() {
	}

	public static synchronized UnreadMessagePoller getInstance() {
		if (instance == null) {
			instance = new UnreadMessagePoller();
		}
		return instance;
	}

	public void addListener(MessageListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(MessageListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Starts polling now; called once a user has logged in. Calling it again restarts the cycle.
	 */
	public void start(Context context) {
		this.context = context.getApplicationContext();
		handler.removeCallbacks(this);
		handler.post(this);
	}

	@Override
	public final void run() {
		new UnreadPollTask(this).execute(new Void[0]);
	}

	/**
	 * Main thread, after a poll: saves the received messages, tells the listeners and schedules the
	 * next poll.
	 */
	final void onPolled(MessageModel counts, List messages) {
		if (messages != null && messages.size() > 0) {
			MessageDbHelper.getInstance(context).saveMessages(messages);
		}
		if (counts != null) {
			for (MessageListener listener : (List<MessageListener>) new ArrayList(listeners)) {
				listener.onMessage(counts);
			}
		}
		handler.removeCallbacks(this);
		handler.postDelayed(this, INTERVAL);
	}
}
