package unnamed;

/**
 * The logged-in user and the app's folders, shared by all screens. JirgigeApiImpl.Login fills the
 * user and keeps the credentials for the re-login on code 1001.
 */
public final class UserSession {

	/** The local message table; screens listen for new messages under the same key. */
	public static final String TABLE_NAME = "jahdal";
	public static final String messageKey = TABLE_NAME;

	public static String uid;
	public static String userName;
	public static String avatarSmall;
	public static String loginEmail;
	public static String loginPassword;

	/** The app's private folder, also PictureStorage's root when there is no external storage. */
	public static String filesDir;
	public static String defaultStorageDir;

	public static int unreadCount;

	private UserSession() {
	}
}
