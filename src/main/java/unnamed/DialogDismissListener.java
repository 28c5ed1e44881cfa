/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the activity passed to
 * the constructor is not stored or used.
 */
package unnamed;

import android.content.DialogInterface;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

	public DialogDismissListener(EditMyInfoActivity editMyInfoActivity) {

	}
	
	public final void onClick(DialogInterface dialog,int which) {
		
		dialog.dismiss();
		
	}

}
