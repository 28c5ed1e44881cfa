/*
 * Handles the confirm button of the name-editing screen by its model name, and does nothing while
 * the text field is empty. Models "5" and "4" return the text to the caller as "content" or
 * "title", with the model number as the result code, and close the screen. Model "3" opens a user
 * search for the text. Any other model saves the text in the background with EditNameSaveTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class EditNameConfirmListener implements View.OnClickListener {
	
	private EditNameActivity activity;
	
	public EditNameConfirmListener(EditNameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		if (EditNameActivity.getEditText(activity).getText().toString().length() != 0) {
			if ("5".equals(EditNameActivity.getModelName(activity))) {
				Intent i = new Intent(activity,WriteActivity.class);
				i.putExtra("content",
				EditNameActivity.getEditText(activity).getText().toString());
				activity.setResult(5, i);
				activity.finish();
			} else if ("4".equals(EditNameActivity.getModelName(activity))) {
				Intent i = new Intent(activity,WriteActivity.class);
				i.putExtra("title",
				EditNameActivity.getEditText(activity).getText().toString());
				activity.setResult(4, i);
				activity.finish();
			} else if ("3".equals(EditNameActivity.getModelName(activity))) {
				Intent i = new Intent();
				i.putExtra("model", 0);
				i.putExtra("uname", EditNameActivity.getEditText(activity).getText().toString());
				i.setClass(activity, SerchUserActivity.class);
				// The screen is not finished here, so the user returns to it after the search.
				activity.startActivity(i);
				
			}else{
				// The progress bar is shown and the send button hidden before the task starts, so
				// the button cannot be pressed again while the save runs.
				EditNameActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
				EditNameActivity.getSendView(activity).setVisibility(View.GONE);
				EditNameSaveTask task = new EditNameSaveTask(activity);
				task.execute(new String[]{EditNameActivity.getModelName(activity)});
				
			}
		}
		
	}

}
