/*
 * Tracks paging for one post tab: the accumulated items, the current page number, and whether the
 * last fetch reached the end. PostListLoadTask calls updatePage before a fetch, resolvePage to
 * pick the page it requests, and mergeItems to fold the results into items.
 */
package unnamed;

import com.callenix.jirgige.android.api.models.PostListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PageState {
	boolean noMore;
	List items;
	private int page;

	public PageState(SambarListController controller) {
		super();
		noMore = false;
		items = new ArrayList();
		page = 0;
	}

	/**
	 * Returns 1 when asked for mode 1, and otherwise the stored page. For example, with page 3
	 * stored, resolvePage(2) gives 3 and resolvePage(1) gives 1.
	 */
	public final int resolvePage(int i) {
		int j = page;
		switch (i) {
		case 1:
			j = i;
			break;
		}
		return j;
	}

	// Page 0 appends; other pages prepend the posts newer than the current first one and return them.
	public final List mergeItems(List list, int i) {
		if (i == 0) {
			items.addAll(list);
			// Fewer results than 20, the page size the loader requests, marks the end. For
			// example, 12 posts set noMore.
			if (list.size() < 20)
				noMore = true;
		} else if (items != null && items.size() > 0) {
			List newer = new ArrayList();
			String firstId = ((PostListModel) items.get(0)).getPost_id();
			PostListModel postlistmodel;
			Iterator iterator = list.iterator();
			// Collects posts until the one whose id matches the current first item. For example,
			// with first id C and input [A, B, C, D], newer becomes [A, B]. With no match, every
			// post is taken.
			for (boolean flag = true; flag && iterator.hasNext();) {
				postlistmodel = (PostListModel) iterator.next();
				if (postlistmodel.getPost_id().equals(firstId))
					flag = false;
				else
					newer.add(postlistmodel);
			}
			items.addAll(0, newer);
			return newer;
		} else {
			items.addAll(list);
			return null;
		}
		return null;
	}

	/**
	 * Steps forward one page unless noMore is set, or back one page when flag is false, then
	 * clamps to at least 1. For example, a backward step from 1 gives 0, which is clamped to 1.
	 */
	public final void updatePage(boolean flag) {
		if (flag) {
			if (!noMore)
				page = page + 1;
		} else {
			page = page - 1;
		}
		if (page <= 0)
			page = 1;
	}

}
