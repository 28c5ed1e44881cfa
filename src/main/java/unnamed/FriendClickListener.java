/*
 * Built with a row's holder and friend; a tap starts UserInfoActivity with that friend's uid under
 * "uid", using the holder's context to start it, so the holder must carry a context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.FriendAndFollow;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

/**
 * A friend's avatar opens that friend's profile.
 */
final class FriendClickListener implements View.OnClickListener {
	private FriendViewHolder holder;
	private final FriendAndFollow friend;

	FriendClickListener(FriendViewHolder holder, FriendAndFollow friend) {
		this.holder = holder;
		this.friend = friend;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("uid", friend.getUid());
		intent.setClass(holder.context, UserInfoActivity.class);
		holder.context.startActivity(intent);
	}
}
