package unnamed;

/**
 * Receives the events that EventDispatcher dispatches under the id it registered for.
 */
public interface DataCallback {
	void dispatchEvent(int eventId, Object eventData);
}
