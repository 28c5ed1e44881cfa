/*
 * Opens WriteActivity to reply to the sender shown on the detail screen. It passes the sender's
 * uid and name, one extra copied from the launching intent, and a "model" value of 8. A check on
 * the sender uid decides whether the screen opens at all.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class ReplyClickListener implements View.OnClickListener {
	private DetailJahdalActivity activity;

	public ReplyClickListener(DetailJahdalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!"".equals(DetailJahdalActivity.getFromUid(activity))) {
			Intent intent = new Intent();
			intent.putExtra("from_uid", DetailJahdalActivity.getFromUid(activity));
			intent.putExtra("", activity.getIntent().getExtras().getString(""));
			intent.putExtra("from_uname", DetailJahdalActivity.getFromName(activity));
			intent.putExtra("model", 8);
			intent.setClass(activity, WriteActivity.class);
			activity.startActivity(intent);
		}
	}
}
