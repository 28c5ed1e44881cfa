/*
 * Opens DetailSambarActivity for a tapped sambar row, putting the item's weiba id into the intent
 * extras and starting it from the adapter's activity. A new instance is created on every bind, so
 * it carries the item the row currently shows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.SambarWeibaModel;
import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

final class SambarItemOpenListener implements View.OnClickListener {
	SambarItemOpenListener(SambarListAdapter sambarlistadapter, SambarWeibaModel sambarweibamodel) {
		super();
		adapter = sambarlistadapter;
		item = sambarweibamodel;
	}

	public final void onClick(View view) {
	    Intent intent = new Intent();
        intent.putExtra("", item.getWeiba_id());
        intent.setClass(adapter.activity, DetailSambarActivity.class);
        adapter.activity.startActivity(intent);
	}

	private final SambarWeibaModel item;
    private SambarListAdapter adapter;
}
