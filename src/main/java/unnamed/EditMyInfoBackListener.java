/*
 * On back, dispatches event 2 carrying the avatar view's current drawable, then closes
 * EditMyInfoActivity; the dispatch runs the registered callback before finish().
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class EditMyInfoBackListener implements View.OnClickListener {
	
	private EditMyInfoActivity activity;
	
    public EditMyInfoBackListener(EditMyInfoActivity activity) {
        this.activity = activity;
    }

	public final void onClick(final View view) {
        EventDispatcher.getInstance().dispatch(2, EditMyInfoActivity.getAvatarView(activity).getDrawable());
    	activity.finish();
		
	}

}
