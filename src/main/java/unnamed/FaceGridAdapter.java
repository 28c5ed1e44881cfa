package unnamed;

import android.app.Activity;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The face grid of the MnKeyBoard: the same faces as FaceAdapter.
 */
public final class FaceGridAdapter extends FaceAdapter {

	public FaceGridAdapter(MnKeyBoard keyboard, Activity activity) {
		super(null, activity);
	}
}
