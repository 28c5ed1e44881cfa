/*
 * On click, opens UserInfoActivity for the uid taken from the source info of DetailFeedActivity's
 * static feed, and does nothing when that feed is null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

/**
 * Opens the user page of the name shown over a circle post (the source's user).
 */
public final class OpenUserInfoListener implements View.OnClickListener{

     private DetailFeedActivity activity;
     public OpenUserInfoListener(DetailFeedActivity activity)
     {
        this.activity=activity;	
     }
	@Override
	public final void onClick(View v) {
		 // A feed that has not been loaded yet makes the tap a no-op instead of failing.
		 if(DetailFeedActivity.feed==null){}
		 else{
		   Intent intent = new Intent();
		   intent.putExtra("uid", DetailFeedActivity.feed.getSourceInfo().getUid());
		   intent.setClass(activity, UserInfoActivity.class);
		   activity.startActivity(intent);
		 }
	}
	}
