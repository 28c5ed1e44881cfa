/*
 * Toggles the photo popup of the write screen. A tap while the popup shows dismisses it. Any other
 * tap builds a fresh full-size PopupWindow around the stored popup view, stores it on the activity
 * and shows it under the face image.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class PhotoPopupClickListener implements View.OnClickListener {

	private WriteActivity activity;

	public PhotoPopupClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	@Override
	public final void onClick(View v) {
		// The null check comes first, so when no popup is stored the tap falls through to creating
		// one.
		if (WriteActivity.getPhotoPopup(activity) != null
			&& WriteActivity.getPhotoPopup(activity).isShowing()) {
			WriteActivity.getPhotoPopup(activity).dismiss();
			return;
		}
		WriteActivity.setPhotoPopup(activity,
			new PopupWindow(WriteActivity.getPhotoPopupView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false));
		WriteActivity.getPhotoPopup(activity).setOutsideTouchable(true);
		// A background drawable is set alongside outside-touchable so that touches outside the
		// popup dismiss it.
		WriteActivity.getPhotoPopup(activity).setBackgroundDrawable(new BitmapDrawable());
		// The offsets 0 and 3 keep the left edges aligned and place the popup 3 pixels below the
		// face image's bottom edge.
		WriteActivity.getPhotoPopup(activity).showAsDropDown(WriteActivity.getFaceImage(activity),
			0, 3);
	}
}
