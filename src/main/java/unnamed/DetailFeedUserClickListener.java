/*
 * Click handler on the feed detail screen. It opens UserInfoActivity for the author of the
 * displayed feed, passing the feed's uid as the "uid" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class DetailFeedUserClickListener implements View.OnClickListener{

     private DetailFeedActivity activity;
     public DetailFeedUserClickListener(DetailFeedActivity activity)
     {
        this.activity=activity;	
     }
	@Override
	public final void onClick(View v) {
		 // feed is a static field read through the activity; while it is null, a click does
		 // nothing.
		 if(activity.feed==null){}
		 else{
		//跳转到用户中心
		   Intent intent = new Intent();
		   intent.putExtra("uid", DetailFeedActivity.feed.getUid());
		   intent.setClass(activity, UserInfoActivity.class);
		   activity.startActivity(intent);
		 }
	}
	}
