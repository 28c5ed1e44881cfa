package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an event to the callback registered under its id. A later register under the same id
 * replaces the earlier callback (a screen created again registers its new instance).
 */
public final class EventDispatcher {
	private static EventDispatcher instance;
	private Map<Integer, DataCallback> callbacks = new HashMap<Integer, DataCallback>();

	public static synchronized EventDispatcher getInstance() {
		if (instance == null)
			instance = new EventDispatcher();
		return instance;
	}

	public final synchronized void register(int eventId, DataCallback callback) {
		callbacks.put(Integer.valueOf(eventId), callback);
	}

	/** Drops the callback registered under the id, if it is still this one. */
	public final synchronized void unregister(int eventId, DataCallback callback) {
		if (callbacks.get(Integer.valueOf(eventId)) == callback)
			callbacks.remove(Integer.valueOf(eventId));
	}

	public final void dispatch(int eventId, Object eventData) {
		DataCallback callback;
		synchronized (this) {
			callback = callbacks.get(Integer.valueOf(eventId));
		}
		if (callback != null)
			callback.dispatchEvent(eventId, eventData);
	}
}
