/*
 * Binds FriendAndFollow items to recycled view_friendpage_item rows, caching a FriendViewHolder in
 * each row's tag. The holder remembers which item it last showed, so the avatar, name, intro and
 * sex icon are rebound only when the row now holds a different object. The row click listener is
 * replaced on every call.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FriendAndFollow;

import java.util.List;

public final class FriendPageAdapter
  extends ArrayAdapter<FriendAndFollow>
{
  Activity activity;
  
  public FriendPageAdapter(Activity context, List<FriendAndFollow> userTasks)
  {
    // Passes -1 as the layout id because getView inflates its own layout and never uses
    // ArrayAdapter's default view.
    super(context, -1, userTasks);
    this.activity = context;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    FriendViewHolder holder;
    if (view == null) {
      view = this.activity.getLayoutInflater().inflate(R.layout.view_friendpage_item, null);
    }
    holder = (FriendViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new FriendViewHolder(view, getContext());
      view.setTag(holder);
    }
    FriendAndFollow friendAndFollow = getItem(position);
    String uid = friendAndFollow.getUid();
    String uname = friendAndFollow.getUname();
    String avatar_small = friendAndFollow.getAvatar_small();
    // This is a reference comparison: a different object with equal content still triggers a full
    // rebind.
    if (holder.friend != friendAndFollow)
    {
      holder.friend = friendAndFollow;
      ImageLoader.getInstance().loadAvatar(holder.avatarView, friendAndFollow.getAvatar_small());
      holder.nameView.setText(friendAndFollow.getUname());
      // Falls back to the location when the intro is the literal text "null" or is empty.
      if(("null".equals(friendAndFollow.getIntro())) || ("".equals(friendAndFollow.getIntro()))){
      	holder.introView.setText(friendAndFollow.getLocation());
      }else{
      	holder.introView.setText(friendAndFollow.getIntro());
      }
        
      if ("1".equals(friendAndFollow.getSex())) {
      	holder.sexView.setImageResource(R.drawable.sex_f);
      }else{
      	holder.sexView.setImageResource(R.drawable.sex_w);
      }
      holder.avatarView.setOnClickListener(new FriendClickListener(holder, friendAndFollow));
    }
    // Set outside the reference check so the row listener always carries this position's uid, name
    // and avatar, even when rebinding was skipped.
    view.setOnClickListener(new SquareFriendClickListener(this, uid, uname, avatar_small));
    return view;
  }
}
