/*
 * Holds the views of one sambar list row. They are found by id once, when the row is built, and
 * reused on every bind. SambarListAdapter stores the application object here, and
 * FollowClickListener sets weibaId before FollowTask or UnfollowTask read it. This makes the
 * holder the state that a row shares with its follow requests.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

public final class SambarItemHolder {
	AvatarImageView avatarView;
	/**
	 * Holds "0" until a tap on the follow button copies the item's id in.
	 */
	String weibaId = "0";
	private View root;
	MnTextView introView;
	MnButton followButton;
	MnTextView followerView;
	MnTextView nameView;
	MnTextView timeView;
	MnTextView threadView;
	Context context;
	JirgigeApplication app;

	public SambarItemHolder(View root, Context context) {
		this.root = root;
		this.context = context;
		nameView = (MnTextView) this.root.findViewById(R.id.sambaritem_uname);
		avatarView = (AvatarImageView) root.findViewById(R.id.sambaritem_avatar);
		introView = (MnTextView) this.root.findViewById(R.id.sambaritem_intro);
		followerView = (MnTextView) root.findViewById(R.id.sambaritem_follower_count);
		threadView = (MnTextView) root.findViewById(R.id.sambaritem_thread_count);
		timeView = (MnTextView) root.findViewById(R.id.sambaritem_ctime);
		followButton = (MnButton) this.root.findViewById(R.id.sambaritem_followbtn);
	}
}
