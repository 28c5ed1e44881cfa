/*
 * Starts the device camera from the write screen so the shot is saved to a fixed file under
 * PictureStorage's root directory. A click then closes the photo popup if it is open.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.callenix.jirgige.android.ui.write.WriteActivity;

import java.io.File;

public final class CameraClickListener implements View.OnClickListener {

	private WriteActivity activity;

	public CameraClickListener(WriteActivity writeActivity) {
		this.activity = writeActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Only the side effect of getInstance is wanted; its return value is dropped before the
		// static rootDir is read.
		PictureStorage.getInstance();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PictureStorage.rootDir,
			"/Acme/Jirgige/Temp/myhead.jpg")));
		// Request code 1 tags this capture when the result returns to the activity.
		activity.startActivityForResult(intent, 1);
		if (WriteActivity.getPhotoPopup(activity).isShowing())
			WriteActivity.getPhotoPopup(activity).dismiss();
	}
}
