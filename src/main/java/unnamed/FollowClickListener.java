/*
 * Handles a tap on a sambar row's follow button by choosing between an UnfollowTask and a
 * FollowTask from the button's current label, so the label acts as the follow state.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.api.models.SambarWeibaModel;

final class FollowClickListener implements View.OnClickListener {
	FollowClickListener(SambarItemHolder sambaritemholder, SambarWeibaModel sambarweibamodel) {
		super();
		holder = sambaritemholder;
		model = sambarweibamodel;
	}

	public final void onClick(View view) {
		// Both tasks read the id from the shared holder, so it has to be set before either task
		// starts.
		holder.weibaId = model.getWeiba_id();
		if (holder.followButton.getText().toString().equals("")) {
			new UnfollowTask(holder).execute(new Void[0]);
		} else {
			new FollowTask(holder).execute(new Void[0]);
		}
	}

	private final SambarWeibaModel model;
	private SambarItemHolder holder;
}
