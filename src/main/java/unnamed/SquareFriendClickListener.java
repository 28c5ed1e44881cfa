/*
 * Opens a profile screen when a friend entry in the square is tapped. The entry's user id decides
 * between the tapped user's detail screen and the logged-in user's own profile, and either screen
 * is started from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class SquareFriendClickListener implements View.OnClickListener {

	private FriendPageAdapter owner;
	private final String fromUid;
	private final String fromUname;
	private final String fromAvatar;
	
    SquareFriendClickListener(FriendPageAdapter owner, String fromUid, String fromUname, String fromAvatar) {
		super();
		this.owner = owner;
		this.fromUid = fromUid;
		this.fromUname = fromUname;
		this.fromAvatar = fromAvatar;
	}

	@Override
	public final void onClick(View view) {
		// Comparing with the logged-in uid sends a tap on oneself to UserInfoActivity instead of
		// DetailJahdalActivity, which gets only the other user's id and name.
		if (!UserSession.uid.equals(fromUid)){
	       Intent intent = new Intent();
	       intent.putExtra("from_uid", fromUid);
	       intent.putExtra("from_uname", fromUname);
	       intent.putExtra("", fromAvatar);
	       
	       intent.setClass(owner.activity, DetailJahdalActivity.class);
	       owner.activity.startActivity(intent);
	    } else {
	      Intent intent = new Intent();
	      intent.putExtra("uid", UserSession.uid);
	      intent.setClass(owner.activity, UserInfoActivity.class);
	      owner.activity.startActivity(intent);
	    }
	}
}
