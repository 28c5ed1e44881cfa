/*
 * Starts WriteActivity from the feed detail screen with the integer extra model set to 1; it
 * passes only model, not the feed itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

/**
 * Opens the write screen to repost the shown feed (model 1).
 */
public final class OpenWriteListener implements View.OnClickListener{

     private DetailFeedActivity activity;
     public OpenWriteListener(DetailFeedActivity activity)
     {
        this.activity=activity;	
     }

	@Override
	public final void onClick(View v)
	{
		 Intent intent = new Intent();
		 // model is put as an int, so the receiver must read it with getIntExtra; getStringExtra
		 // would return null.
		 intent.putExtra("model", 1);
		 intent.setClass(activity, WriteActivity.class);
		 activity.startActivity(intent);
	}

}
