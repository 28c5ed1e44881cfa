/*
 * Click handler on the feed detail screen that opens WriteActivity with the integer extra "model"
 * set to 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class DetailFeedWriteClickListener implements View.OnClickListener{

     private DetailFeedActivity activity;
     public DetailFeedWriteClickListener(DetailFeedActivity activity)
     {
        this.activity=activity;	
     }

	@Override
	public final void onClick(View v)
	{
		 Intent intent = new Intent();
		 // The value is put as an int, so the receiver must read it with getIntExtra rather than
		 // as a string.
		 intent.putExtra("model", 2);
		 intent.setClass(activity, WriteActivity.class);
		 activity.startActivity(intent);
	}

}
