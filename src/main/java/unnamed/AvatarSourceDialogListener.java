/*
 * Handles the choice made in the avatar source dialog. Item 0 opens a content picker for any image
 * type with request code 0. Item 1 starts the camera, writing its picture to a fixed temp file
 * under PictureStorage.rootDir with request code 1. Any other item does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

import java.io.File;

public final class AvatarSourceDialogListener implements android.content.DialogInterface.OnClickListener {

	private EditMyInfoActivity activity;
	
	public AvatarSourceDialogListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(android.content.Intent.ACTION_GET_CONTENT);
			activity.startActivityForResult(intent, 0);
			break;
		case 1:
			Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			PictureStorage.getInstance();
			String rootDir = PictureStorage.rootDir;
			File file = new File(rootDir, "/Acme/Jirgige/Temp/" + "/myhead.jpg");
			// The camera needs the target folder to exist; if it neither exists nor can be
			// created, no capture is started and nothing is reported.
			if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
				it.putExtra (MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				activity.startActivityForResult(it,1);
			}
			break;

		default:
			break;
			}
	}

}
