/*
 * Runs after a resume to decide whether the gap since the last pause ended the tracker's session.
 * If so, the session is closed at the pause time, its JSON is stored in LogStore and flushed, and
 * the same StatSession is restarted now. The new start is then logged and StatController is told.
 * As constructed, contextType is 1, so the weakly held Context supplies the flush and restart
 * context.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

final class SessionRunnable
	implements Runnable
{
		
	public SessionRunnable(SessionTracker tracker, long lastPause, long resumeTime, Context context, BaseFragment fragment, Object view, int type)
	{		
		this.tracker = tracker;
		
		contextType = 1;
		
		this.lastPause = lastPause;
		
		this.resumeTime = resumeTime;
		// A weak reference lets the Context be collected before run; if it is, run returns without
		// ending the session.
		contextRef = new WeakReference(context);		
		activityRef = new WeakReference(null);		
		viewRef = new WeakReference(null);
		contextType = 1;
		
	}

	public final void run()
	{
		
		// Only a timed-out session that still has a live owner is stored and restarted
		if (resumeTime - lastPause < tracker.getSessionTimeout() ||
			lastPause <= 0L || 
			(contextRef.get() == null && activityRef.get() == null && viewRef.get() == null) )
		{
			// Example: with a timeout of 30000, a pause at 1000 and a resume at 20000 differ by
			// 19000, so the session continues; a lastPause of 0 or less also returns here.
			return;
		}
		
		// The session ends at the last pause, not at the time run executes.
		tracker.session.endTime = lastPause;
		// Serialized before the reset below, so the stored record keeps the old start, end, count
		// and events.
		String s = tracker.session.toJson().toString();
		StatLog.log("stat", "new session:" + s);
		LogStore.getInstance().addSession(s);
		// Only types 1 and 3 fill context; for type 2 it stays null, and that null reaches
		// onNewSession below.
		Context context = null;
		if (contextType == 1)
		{
			context = (Context)contextRef.get();
			LogStore.getInstance().flush(context);
		} else if (contextType == 2)
		{
			LogStore.getInstance().flush(((BaseFragment)activityRef.get()).getOwnerContext());
		} else if (contextType == 3)
		{
			context = SessionTracker.contextOf(viewRef.get());
			LogStore.getInstance().flush(context);
		}
		// Reset in place rather than replaced, so anything else holding this StatSession sees the
		// fresh one: end and count become 0, events are emptied and start becomes now.
		StatSession statsession = tracker.session;
		statsession.startTime = 0L;
		statsession.endTime = 0L;
		statsession.activityCount = 0;
		statsession.events.clear();
		statsession.startTime = System.currentTimeMillis();
		if (contextType == 1)
		{
			SessionTracker.logSessionStart(tracker, (Context)contextRef.get());
		} 
		else if (contextType == 2)
		{
			SessionTracker.logSessionStart(tracker, ((BaseFragment)activityRef.get()).getOwnerContext());
		} 
		else 
		{
			SessionTracker.logSessionStart(tracker, context);
		}
		StatController.getInstance().onNewSession(context);
	}

	private int contextType;
	private long lastPause;
	private long resumeTime;
	private WeakReference contextRef;
	private WeakReference activityRef;
	private WeakReference viewRef;
	private SessionTracker tracker;
}
