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
		page = Integer.valueOf(args[1]);
		List dos = null;
		PageState pagestate = (PageState) controller.pageStates.get(args[0]);
		List sambars = null;
		try {
			if ("start".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					sambars = controller.api.getPostList(
							(new StringBuilder(String.valueOf(pagestate.resolvePage(page)))).toString(), "20");
					dos = pagestate.mergeItems(sambars, page);
				}
			}else if ("default".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					sambars = controller.api.getSambarPostList(
							"", 
							(new StringBuilder(String.valueOf(pagestate.resolvePage(page)))).toString(), "20");
					dos = pagestate.mergeItems(sambars, page);
				}
			} else if ("myFavorite".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					sambars = controller.api.getSambarPostList("myFavorite",
							(new StringBuilder(String.valueOf(pagestate.resolvePage(page)))).toString(), "20");
					dos = pagestate.mergeItems(sambars, page);
				}
			} else if ("myPost".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					sambars = controller.api.getSambarPostList(
							"myPost", 
							(new StringBuilder(String.valueOf(pagestate.resolvePage(page)))).toString(), "20");
					dos = pagestate.mergeItems(sambars, page);
				}
			} else if ("myReply".equals(tab)) {
				if (pagestate.items.size() == 0 || page < 2) {
					pagestate.updatePage(true);
					sambars = controller.api.getSambarPostList(
							"myReply", 
							(new StringBuilder(String.valueOf(pagestate.resolvePage(page)))).toString(), "20");
					dos = pagestate.mergeItems(sambars, page);
				}
			}
		} catch (ApiException e) {
			pagestate.updatePage(false);
			e.printStackTrace();
			handler.post(new PostListErrorToast(this, e));
		}
		if (tab.equals(controller.currentTab)) {
			if (dos == null || page != 1)
				dos = sambars;
		} else {
			dos = pagestate.items;
		}
		return dos;
	}

	protected final Object doInBackground(Object[] params) {
		return loadPosts((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List itemList = (List) result;
		if (itemList != null && itemList.size() > 0) {
			if (tab.equals(controller.currentTab)) {
				controller.currentTab = tab;
				controller.activity.addSambars(itemList, page);
			} else {
				controller.currentTab = tab;
				controller.activity.showSambars(itemList);
			}
		} else {
			if (page == 1)
				controller.activity.refreshFeed();
			if (page == 0)
				controller.activity.addSambars(itemList, page);
		}
		super.onPostExecute(itemList);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
