/*
 * Asks the activity's store to delete the messages for the screen's from-uid, then closes the
 * DetailJahdalActivity.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;

public final class DeleteMessagesClickListener implements android.view.View.OnClickListener {
	private DetailJahdalActivity activity;

	public DeleteMessagesClickListener(DetailJahdalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.store.deleteMessages(DetailJahdalActivity.getFromUid(activity));
		activity.finish();
	}
}
