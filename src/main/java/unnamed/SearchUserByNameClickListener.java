package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * Search by name: the name is typed in EditNameActivity, whose model "3" opens the search results.
 */
public final class SearchUserByNameClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public SearchUserByNameClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("model", "3");
		intent.setClass(activity, EditNameActivity.class);
		activity.startActivity(intent);
	}
}
