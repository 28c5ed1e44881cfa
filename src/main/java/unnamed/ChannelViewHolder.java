/*
 * Holds the title and follow text views of one channel row, looked up once from the row view. It
 * also keeps the row's channel id, the context and the application object cast from that context's
 * application context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

public final class ChannelViewHolder {
	String channelId;
	MnTextView titleView;
	MnTextView followView;

	Context context;
	private View view;
	JirgigeApplication app;

	public ChannelViewHolder(View view , Context context) {
		
		this.view = view;
		this.context = context;
		this.app = (JirgigeApplication)context.getApplicationContext();
		titleView = (MnTextView) this.view.findViewById(R.id.channel_title);
		followView = (MnTextView) this.view.findViewById(R.id.channel_follow);
		
	}
}
