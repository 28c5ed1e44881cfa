/*
 * Loads posts for a named tab on a worker thread and hands them to the controller's activity. The
 * two string parameters are the tab name and a mode. The tab's PageState decides which page is
 * requested and merges the results, and the tab name selects the API call. onPostExecute then adds
 * to the current tab, switches to another tab, or refreshes the feed, depending on the tab and
 * mode.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.List;

public final class PostListLoadTask extends AsyncTask {
    
	SambarListController controller;
	private Handler handler;
	private String tab;
	private int page;

	public PostListLoadTask(SambarListController controller) {
		super();
		handler = new Handler();
		page = 0;
		this.controller = controller;
	}

	private List loadPosts(String args[]) {
		tab = args[0];
		// Callers in this code pass "1" for a refresh and "2" for loadTab. A non-numeric value
		// would make Integer.valueOf throw NumberFormatException.
		page = Integer.valueOf(args[1]);
		List result = null;
		PageState pagestate = (PageState) controller.pageStates.get(args[0]);
		List posts = null;
		try {
			if ("start".equals(tab)) {
				// A fetch runs only for an empty tab or a mode below 2. With mode 2 on a tab that
				// already has items, no call is made and posts stays null.
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					posts = controller.api.getPostList(
							String.valueOf(pagestate.resolvePage(page)), "20");
					result = pagestate.mergeItems(posts, page);
				}
			}else if ("default".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					posts = controller.api.getSambarPostList(
							"", 
							String.valueOf(pagestate.resolvePage(page)), "20");
					result = pagestate.mergeItems(posts, page);
				}
			} else if ("myFavorite".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					posts = controller.api.getSambarPostList("myFavorite",
							String.valueOf(pagestate.resolvePage(page)), "20");
					result = pagestate.mergeItems(posts, page);
				}
			} else if ("myPost".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					posts = controller.api.getSambarPostList(
							"myPost", 
							String.valueOf(pagestate.resolvePage(page)), "20");
					result = pagestate.mergeItems(posts, page);
				}
			} else if ("myReply".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					posts = controller.api.getSambarPostList(
							"myReply", 
							String.valueOf(pagestate.resolvePage(page)), "20");
					result = pagestate.mergeItems(posts, page);
				}
			}
		} catch (ApiException e) {
			// Undoes the page step taken before the failed fetch.
			pagestate.updatePage(false);
			e.printStackTrace();
			handler.post(new PostListErrorToast(this, e));
		}
		// For the current tab, mode 1 returns only the newer posts the merge found, and any other
		// mode, or a null merge result, returns the fetched posts. For another tab, all of that
		// tab's accumulated items are returned so the screen can show the tab in full.
		if (tab.equals(controller.currentTab)) {
			if (result == null || page != 1)
				result = posts;
		} else {
			result = pagestate.items;
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {
		return loadPosts((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List itemList = (List) result;
		if (itemList != null && itemList.size() > 0) {
			// The same tab adds to what is already shown, while a different tab replaces the list
			// and becomes the current one.
			if (tab.equals(controller.currentTab)) {
				controller.currentTab = tab;
				controller.activity.addPosts(itemList, page);
			} else {
				controller.currentTab = tab;
				controller.activity.showPosts(itemList);
			}
		} else {
			// If nothing came back, mode 1 refreshes the feed and mode 0 still passes the null or
			// empty list to addPosts.
			if (page == 1)
				controller.activity.refreshFeed();
			if (page == 0)
				controller.activity.addPosts(itemList, page);
		}
		super.onPostExecute(itemList);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
