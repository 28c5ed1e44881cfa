/*
 * On the write page, opens the gallery only when PictureStorage's root folder is writable, then
 * closes the photo popup if it is showing, whether or not the gallery opened.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class GalleryClickListener implements View.OnClickListener {

	private WriteActivity activity;

	public GalleryClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	@Override
	public final void onClick(View v) {
		new PictureStorage();
		if (IoUtils.isAvailable()) {
			PostHelper.openGallery(activity);
		}
		if (WriteActivity.getPhotoPopup(activity).isShowing())
			WriteActivity.getPhotoPopup(activity).dismiss();
	}
}
