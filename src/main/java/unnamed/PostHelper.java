package unnamed;

import android.content.Intent;

import com.callenix.jirgige.android.ui.write.WriteActivity;

/**
 * Opens the gallery for a picture to add to the post; WriteActivity.onActivityResult takes the
 * chosen image under request code 103.
 */
public final class PostHelper {
	public static void openGallery(WriteActivity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 103);
	}
}
