/*
 * Looks up the avatar, name, intro and sex views of a friend row once, when the row is created, so
 * binding code and FriendClickListener can reuse them along with the context it keeps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FriendAndFollow;

public final class FriendViewHolder {
	FriendAndFollow friend;
	AvatarImageView avatarView;
	MnTextView nameView;
	MnTextView introView;
	ImageView sexView;
	Context context;
	private View view;

	public FriendViewHolder(View view, Context context) {
		this.view = view;
		this.context = context;

		// The row must come from a layout holding these four ids, or findViewById returns null.
		avatarView = (AvatarImageView) this.view.findViewById(R.id.friend_item_avatar);
		nameView = (MnTextView) this.view.findViewById(R.id.friend_item_name);
		introView = (MnTextView) this.view.findViewById(R.id.friend_item_intro);
		sexView = (ImageView) this.view.findViewById(R.id.friend_item_sex);
	}
}
