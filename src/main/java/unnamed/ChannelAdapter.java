/*
 * Binds channel models to list rows. Each row view is inflated once and keeps a holder in its tag,
 * then gets the channel's id and title. Its follow view gets a click listener, and the whole row
 * gets a listener that opens that channel's feed.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.ChannelModel;

import java.util.List;

public final class ChannelAdapter extends ArrayAdapter{
	Activity activity;

	public ChannelAdapter(Activity activity, List items) {
		// The resource id -1 is passed because this adapter inflates its own layout in getView and
		// never uses the superclass's default row.
		super(activity, -1, items);
		this.activity = activity;
	}

	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.view_channel_list_item, null);
		}

		// A recycled row already carries its holder in its tag, so the findViewById lookups in
		// ChannelViewHolder run only once per inflated view.
		ChannelViewHolder viewHolder = (ChannelViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new ChannelViewHolder(view, this.getContext());
			view.setTag(viewHolder);
		}

		ChannelModel model = (ChannelModel)getItem(i);
		if (model != null) {
			
			viewHolder.channelId = model.getChannel_category_id();
			
			if(model.getStatus().equals(""))
				viewHolder.followView.setText("");
			viewHolder.followView.setOnClickListener(new FollowButtonClickListener(viewHolder));
					
			viewHolder.titleView.setText(model.getTitle());
		}
		
		view.setOnClickListener(new ChannelItemClickListener(this,model));
		return view;
	}
}
