/*
 * Keeps per-tab paging state for the sambar screen and starts post loads. Each known tab name maps
 * to its own PageState, and currentTab names the tab being shown. PostListLoadTask reads and
 * updates both.
 */
package unnamed;

import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

import java.util.HashMap;
import java.util.Map;

public final class SambarListController {

	String currentTab = "start";
	Map pageStates;
	SambarListActivity activity;
	JirgigeApi api;

	public SambarListController(SambarListActivity activity, JirgigeApi api) {
		super();
		pageStates = new HashMap();
		this.activity = activity;
		this.api = api;
		pageStates.put("start", new PageState(this));
		pageStates.put("default", new PageState(this));
		pageStates.put("myFavorite", new PageState(this));
		pageStates.put("myPost", new PageState(this));
		pageStates.put("sambar", new PageState(this));
		pageStates.put("myReply", new PageState(this));	

	}

	/**
	 * Mode 2 fetches only for a tab with no items yet. A tab that already has items, and is not
	 * the current one, gets its stored items shown instead.
	 */
	public final void loadTab(String tab) {
			new PostListLoadTask(this).execute(new String[] {
					tab, "2"
			});
	

	}

	public final boolean hasNoMore() {		
		// This throws NullPointerException if currentTab is not one of the mapped names.
		return ((PageState) pageStates.get(currentTab)).noMore;
	}
}
