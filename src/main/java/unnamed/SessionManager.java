package unnamed;

/**
 * Changes a field of the logged-in user in UserSession after the server saved it.
 * Key 1 is the user name.
 */
public final class SessionManager {
	private static SessionManager instance;

	public static synchronized SessionManager getInstance() {
		if (instance == null)
			instance = new SessionManager();
		return instance;
	}

	public final void update(int key, String value) {
		if (key == 1) {
			UserSession.userName = value;
		}
	}
}
