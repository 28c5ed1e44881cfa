/*
 * Binds SambarWeibaModel items to rows of the sambar list. Row views are reused, each with a
 * SambarItemHolder kept in its tag. Each bind fills in the avatar, name, intro, follower and
 * thread counts, and creation time, and sets the follow button label from the item's following
 * field. It also gives the holder the application object, which the follow tasks use for API
 * calls, and wires the follow button and row click listeners for the item.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.SambarWeibaModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class SambarListAdapter extends ArrayAdapter {

    Activity activity;
    private JirgigeApplication app;
    
    public SambarListAdapter(Activity activity, List sambars, JirgigeApplication app) {
        super(activity, -1, sambars);
        this.activity = activity;
        this.app = app;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.view_sambar_list_item, null);
        }
        SambarItemHolder holder = (SambarItemHolder) convertView.getTag();
        if (holder == null) {
            holder = new SambarItemHolder(convertView, getContext());
            convertView.setTag(holder);
        }
        SambarWeibaModel item = (SambarWeibaModel)getItem(position);
        item.getLogo();
        // This is set on every bind because FollowTask and UnfollowTask reach the API through the
        // holder.
        holder.app = app;
		ImageLoader.getInstance().loadAvatar(holder.avatarView, item.getLogo());
		
        holder.nameView.setText(item.getWeiba_name());
        holder.introView.setText(item.getIntro());
        holder.followerView.setText(item.getFollower_count() + "");
        holder.threadView.setText(item.getThread_count() + "");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("");
        // getCtime() is turned into text and parsed as a long for the Date constructor, which
        // takes milliseconds since the epoch. A non-numeric value throws NumberFormatException.
        String time = simpledateformat.format(new Date(Long.parseLong("" + item.getCtime() + "")));
        holder.timeView.setText(time);
        if (item.getFollowing().equals("")){
        	holder.followButton.setText("");
        }
        if (item.getFollowing().equals("")){
        	holder.followButton.setText("");
        }
        // New listeners on each bind tie a recycled row to the item it now shows, including the
        // weiba id the follow tasks will use.
        holder.followButton.setOnClickListener(new FollowClickListener(holder, item));
        convertView.setOnClickListener(new SambarItemOpenListener(this, item));
        return convertView;
    }
}
