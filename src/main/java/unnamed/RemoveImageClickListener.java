/*
 * Takes one attached image off the write screen and lets the user add images again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class RemoveImageClickListener implements View.OnClickListener {

	private WriteActivity activity;
	private final ImageView imageView;

	public RemoveImageClickListener(WriteActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		// SendTask builds its upload list from this layout's children, so once the view is removed
		// its file is no longer sent. The count is lowered without any check against zero.
		WriteActivity.getAddImageLayout(activity).removeView(imageView);
		WriteActivity.setImageCount(activity, WriteActivity.getImageCount(activity) - 1);
		WriteActivity.getAddImageButton(activity).setVisibility(View.VISIBLE);
	}
}
