/*
 * Opens the photo dialog of the EditMyInfoActivity when the avatar is tapped, through its static
 * showPhotoDialog helper.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class EditMyInfoAvatarListener implements View.OnClickListener {

	private EditMyInfoActivity activity;
	
	public EditMyInfoAvatarListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		EditMyInfoActivity.showPhotoDialog(activity);
		
	}

}
