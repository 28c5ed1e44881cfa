/*
 * Binds SerchUserModel items to recycled view_serch_user_item rows, reusing a SerchUserViewHolder
 * kept in each row's tag. Each call rebinds the whole row: name, follower count (or location when
 * the count is null), avatar through ImageLoader, sex icon and follow button text. It also
 * attaches two fresh click listeners, one on the avatar and one on the whole row, and both open
 * the user's profile.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.SerchUserModel;

import java.util.List;

public final class SerchUserAdapter
  extends ArrayAdapter<SerchUserModel>
{
  Activity activity;
  
  public SerchUserAdapter(Activity context, List<SerchUserModel> users)
  {
    // ArrayAdapter never inflates -1 because getView is overridden.
    super(context, -1, users);
    this.activity = context;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    SerchUserViewHolder holder;
    if (view == null) {
      view = this.activity.getLayoutInflater().inflate(R.layout.view_serch_user_item, null);
    }
    holder = (SerchUserViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new SerchUserViewHolder(view, getContext());
      view.setTag(holder);
    }
    SerchUserModel user = getItem(position);
    holder.unameView.setText(user.getUname());
    String followercount = user.getFollowercount();
    if("".equals(followercount) || "".equals(followercount)){
      followercount = "";
    }
    holder.followerCountView.setText("" + followercount);
	// Checked after the text is set, so a null count first shows "null" from the concatenation and
	// is then replaced by the location.
	if(followercount == null){
		holder.followerCountView.setText(user.getLocation());
	}
      
      
    ImageLoader.getInstance().loadAvatar(holder.avatarView, user.getAvatar_small());
      
    if(user.getSex().equals("")){
    	holder.sexView.setBackgroundResource(R.drawable.sex_f);
    }else{
    	holder.sexView.setBackgroundResource(R.drawable.sex_w);
    }
      
	if(user.getFollower().equals("") && user.getFollowing().equals("")){
		holder.followButton.setText("");
	}else{
		if(user.getFollowing().equals("")){
			holder.followButton.setText("");
		}else{
			holder.followButton.setText("");
		}
	}
      
    holder.avatarView.setOnClickListener(new SerchUserAvatarClickListener(holder, user));
    view.setOnClickListener(new SerchUserItemClickListener(this, user));

    return view;
  }
}
