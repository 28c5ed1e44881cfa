/*
 * Binds follower and following models to recycled rows, keeping a SerchUserViewHolder in each
 * row's tag. Each row shows the name, the follower count, the avatar and a sex icon, hides the
 * follow button, and opens the user's page on tap.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FollowerAndFollowingModel;

import java.util.List;

/**
 * Rows of a follower or following list, in the user search row layout.
 */
public final class FollowerListAdapter
  extends ArrayAdapter<FollowerAndFollowingModel>
{
  Activity activity;

  public FollowerListAdapter(Activity context, List<FollowerAndFollowingModel> users)
  {
    // The resource id -1 is never used, because getView is overridden and inflates rows itself.
    super(context, -1, users);
    this.activity = context;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    if (view == null) {
      view = this.activity.getLayoutInflater().inflate(R.layout.view_serch_user_item, null);
    }
    SerchUserViewHolder holder = (SerchUserViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new SerchUserViewHolder(view, getContext());
      view.setTag(holder);
    }
    FollowerAndFollowingModel user = getItem(position);
    holder.unameView.setText(user.getUname());
    holder.followerCountView.setText("" + user.getFollower_count());
    ImageLoader.getInstance().loadAvatar(holder.avatarView, user.getAvatar_small());
    // Sex "1" selects sex_f; any other value, null included, selects sex_w.
    if ("1".equals(user.getSex())) {
      holder.sexView.setBackgroundResource(R.drawable.sex_f);
    } else {
      holder.sexView.setBackgroundResource(R.drawable.sex_w);
    }
    holder.followButton.setVisibility(View.GONE);
    // A new listener is set on every bind, so a recycled row opens the uid of its current item.
    view.setOnClickListener(new FollowerItemClickListener(this, user.getUid()));
    return view;
  }
}
