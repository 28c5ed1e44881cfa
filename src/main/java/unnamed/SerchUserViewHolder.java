/*
 * Holds the views of one search result row, each looked up once from the inflated item layout,
 * plus the context used to start activities from the row. SerchUserAdapter writes the name,
 * follower count, avatar, sex icon and follow text into these fields, and
 * SerchUserAvatarClickListener launches through context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

public final class SerchUserViewHolder
{
  AvatarImageView avatarView;
  Context context;
  MnButton followButton;
  MnTextView followerCountView;
  private View itemView;
  ImageView sexView;
  MnTextView unameView;

  
  public SerchUserViewHolder(View view, Context context)
  {
    this.itemView = view;
    this.context = context;
    
    this.unameView = ((MnTextView)this.itemView.findViewById(R.id.serch_item_uname));
    this.followerCountView = ((MnTextView)this.itemView.findViewById(R.id.serch_item_followercount));
    this.avatarView = ((AvatarImageView)this.itemView.findViewById(R.id.serch_item_image));
    
    this.sexView = (ImageView)this.itemView.findViewById(R.id.serch_item_sex);
    this.followButton = ((MnButton)this.itemView.findViewById(R.id.serch_item_followbtn));
  }
}
