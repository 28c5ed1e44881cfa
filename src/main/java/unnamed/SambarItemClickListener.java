/*
 * Handles a tap on a sambar list row: it hides the view returned by getGoneLayout and reads the
 * adapter item at the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarItemClickListener implements AdapterView.OnItemClickListener {
	private SambarListActivity activity;

	public SambarItemClickListener(SambarListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adview, View view,
			int position, long id) {
		SambarListActivity.getGoneLayout(activity).setVisibility(View.GONE);
		SambarListActivity.getSambarList(activity).getAdapter().getItem(position);
	}
}
