/*
 * Handles the send button. It swaps the send controls for a progress bar, copies the screen's mode
 * into the send mode that SendTask reads, and starts the task. Mode 8 first loads the recipient
 * from the intent extras. Modes without a case, such as 7, start no task and finish the activity
 * at once.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class SendClickListener implements View.OnClickListener {

	public SendClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	private WriteActivity activity;

	@Override
	public final void onClick(View v) {
		WriteActivity.getSendLayout(activity).setVisibility(View.GONE);
		WriteActivity.getSendText(activity).setVisibility(View.GONE);
		WriteActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		// One task is made per click. Cases 0 to 6 differ only in the value they store.
		SendTask task = new SendTask(activity);
		switch (WriteActivity.getMode(activity)) {
		case 0:
			WriteActivity.setSendMode(activity, 0);
			task.execute();
			break;
		case 1:
			WriteActivity.setSendMode(activity, 1);
			task.execute();
			break;
		case 2:
			WriteActivity.setSendMode(activity, 2);
			task.execute();
			break;
		case 3:
			WriteActivity.setSendMode(activity, 3);
			task.execute();
			break;
		case 4:
			WriteActivity.setSendMode(activity, 4);
			task.execute();
			break;
		case 5:
			WriteActivity.setSendMode(activity, 5);
			task.execute();
			break;
		case 6:
			WriteActivity.setSendMode(activity, 6);
			task.execute();
			break;
		case 8:

			WriteActivity.setSendMode(activity, 8);
			// If the extras are missing, the exception is swallowed and the from fields keep their
			// earlier values; the task still runs.
			try {
				WriteActivity.setFromUid(activity, activity.getIntent().getExtras()
					.getString("from_uid"));
				WriteActivity.setFromAvatar(activity, activity.getIntent().getExtras()
					.getString(""));
				WriteActivity.setFromUname(activity, activity.getIntent().getExtras()
					.getString("from_uname"));
			} catch (Exception e) {

			}
			task.execute();
			// falls through: this mode also closes the screen right away
		default:
			// Mode 8 gets here after execute, so the activity finishes while the task is still
			// running.
			activity.finish();
			break;
		}
	}
}
