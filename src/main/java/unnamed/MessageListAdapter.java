/*
 * Binds JahdalModel items to rows of a message list. Row views are reused, and each row caches a
 * MessageViewHolder in its tag. Outside SquareActivity, items marked as the user's own (getIsme()
 * == 1) get the session's avatar, name and uid before binding, and binding is called with true.
 * Inside SquareActivity, binding is called with false.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.JahdalModel;
import com.callenix.jirgige.android.ui.square.SquareActivity;

import java.util.List;

public final class MessageListAdapter extends ArrayAdapter {
               
    Activity activity;

    public MessageListAdapter(Activity activity, List list) {
        // The layout id -1 is never used, because getView inflates every row itself.
        super(activity, -1, list);
        this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
    	if (convertView == null) {
    		convertView = activity.getLayoutInflater().inflate(R.layout.view_messagepage_item, null);
    	}
    	MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
    	// A reused row already carries its holder in the tag, so the findViewById lookups run only
    	// once per row.
    	if (holder == null) {
    		holder = new MessageViewHolder(convertView, getContext());
    		convertView.setTag(holder);
    	}
    	JahdalModel item = (JahdalModel) getItem(position);
    	if (item !=null) {
    		if (!(activity instanceof SquareActivity)) {
    			if (item.getIsme() == 1) {
    				// These values are written into the model itself, so they stay on the item for
    				// later binds.
    				item.setUser_avatar_small(UserSession.avatarSmall);
    			    item.setFrom_uname(UserSession.userName);
    			    item.setFrom_uid(UserSession.uid);
    			}
    		    holder.bind(item, true);
    		} else {
    			holder.bind(item, false);
    		}
    	}
    	// A new listener is set on each bind, so a recycled row never keeps the item it showed
    	// before.
    	convertView.setOnClickListener(new SquareJahdalClickListener(this, item));
    	return convertView;
    }
}
