/*
 * Toggles the face popup of WriteActivity: a showing popup is dismissed; otherwise a new full-size
 * PopupWindow around the face view is created, stored on the activity and shown below the face
 * image.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class FaceGridPopupClickListener implements View.OnClickListener {

	private WriteActivity activity;

	public FaceGridPopupClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	@Override
	public final void onClick(View v) {
		if (WriteActivity.getFacePopup(activity) != null
			&& WriteActivity.getFacePopup(activity).isShowing()) {
			WriteActivity.getFacePopup(activity).dismiss();
			return;
		}
		WriteActivity.setFacePopup(activity,
			new PopupWindow(WriteActivity.getFaceView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false));
		WriteActivity.getFacePopup(activity).setFocusable(true);
		// A background drawable lets a focusable PopupWindow close on outside touches and back on
		// older platform versions.
		WriteActivity.getFacePopup(activity).setBackgroundDrawable(new BitmapDrawable());
		// The dropdown is offset 3 pixels below the anchor.
		WriteActivity.getFacePopup(activity).showAsDropDown(WriteActivity.getFaceImage(activity), 0,
			3);
	}
}
