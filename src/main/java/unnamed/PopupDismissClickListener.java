package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class PopupDismissClickListener implements View.OnClickListener {

	private WriteActivity activity;

	public PopupDismissClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	@Override
	public final void onClick(View v) {
		new PictureStorage();
		if (IoUtils.isAvailable()) {
			PostHelper.send(activity);
		}
		if (WriteActivity.getPhotoPopup(activity).isShowing())
			WriteActivity.getPhotoPopup(activity).dismiss();
	}
}
