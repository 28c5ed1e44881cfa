/*
 * Handler that shrinks a RefreshableListView header height one message at a time. arg1 carries the
 * current height, and what picks the target: 0 for the list's refresh height, 1 for zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.callenix.android.widget.RefreshableListView;

public final class RefreshHandler
	extends Handler
{
	private RefreshableListView view;

	public RefreshHandler(RefreshableListView view)
	{
		this.view = view;
	}
	
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any other what value keeps the target at 0, as case 1 does.
        int bottom = 0;
        switch ( msg.what ) {
        case 0:
        	bottom = RefreshableListView.getRefreshHeight(this.view);
        	break;
        case 1:
        	bottom = 0;
        	break;
        }

        // Example with target 0 from 10: heights 10, 5, 3, 2, 1 and 0 are applied, then -1 arrives
        // and stops here, so the header ends exactly on the target.
        if ( msg.arg1 < bottom )
            return;

        this.view.setHeaderHeight(msg.arg1);
        
        // Move halfway towards the target height on each step, at least by one
        int step = (msg.arg1 - bottom) / 2;
        if ( step == 0 ) {
             // Sent without delay, so the steps run back to back on the refresh handler's queue.
             RefreshableListView.getRefreshHandler(this.view).sendMessage( RefreshableListView.getRefreshHandler(this.view).obtainMessage
                     (msg.what, msg.arg1 - 1, 0 ) );
        }
        else {
             RefreshableListView.getRefreshHandler(this.view).sendMessage( RefreshableListView.getRefreshHandler(this.view).obtainMessage
                     (msg.what, msg.arg1 - step, 0 ) );
        }
    }

}
