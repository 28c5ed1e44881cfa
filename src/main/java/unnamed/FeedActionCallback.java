package unnamed;

/**
 * Called by RefreshableListView when the list is pulled down far enough to refresh.
 */
public interface FeedActionCallback {
	void reload();
}
