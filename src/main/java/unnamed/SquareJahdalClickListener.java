/*
 * Opens a screen when a message row is tapped on the square screen. A message from another sender
 * opens the conversation detail with that sender's uid, name and small avatar. The user's own
 * message opens their profile instead. Taps from any other activity do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.JahdalModel;
import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class SquareJahdalClickListener implements View.OnClickListener {
    private MessageListAdapter adapter;
    private final JahdalModel model;

    SquareJahdalClickListener(MessageListAdapter adapter, JahdalModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's activity may be another screen; only the square screen reacts.
        if (adapter.activity instanceof SquareActivity) {
            // Compares against the logged-in uid held in UserSession; from_uid must be non-null or
            // equals throws.
            if (!model.getFrom_uid().equals(UserSession.uid)) {
                Intent detailJahdalIntent = new Intent();
                detailJahdalIntent.putExtra("from_uid", model.getFrom_uid());
                detailJahdalIntent.putExtra("from_uname", model.getFrom_uname());
                detailJahdalIntent.putExtra("", model.getUser_avatar_small());
                detailJahdalIntent.setClass(adapter.activity, DetailJahdalActivity.class);
                adapter.activity.startActivity(detailJahdalIntent);
            } else {
                // Own message: open the current user's profile.
                Intent userinfoIntent = new Intent();
                userinfoIntent.putExtra("uid", UserSession.uid);
                userinfoIntent.setClass(adapter.activity, UserInfoActivity.class);
                adapter.activity.startActivity(userinfoIntent);
            }
        }
    }
}
