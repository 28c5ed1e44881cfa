/*
 * Holds the five child views of a message row, each looked up once by id in the constructor, and
 * fills them from a JahdalModel in bind. Because the views are kept, bind sets every one of them
 * on each call, with blank content and a hidden unread mark as the fallbacks. As a result a holder
 * that is bound again shows nothing from its previous model.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.JahdalModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One message row: in the inbox the latest message of a conversation with its unread mark, in a
 * conversation one message.
 */
public final class MessageViewHolder {
	AvatarImageView avatarView;
	MnTextView nameView;
	MnTextView contentView;
	MnTextView timeView;
	MnTextView unreadView;
	private View view;

	/**
	 * Created per holder from the row's Context; it turns the HTML-parsed content into the text
	 * that is shown.
	 */
	MessageSpanBuilder spanBuilder;

	public MessageViewHolder(View view, Context context) {
		spanBuilder = new MessageSpanBuilder(context);
		this.view = view;

		avatarView = (AvatarImageView) this.view.findViewById(R.id.message_item_avatar);
		nameView = (MnTextView) this.view.findViewById(R.id.message_item_uname);
		contentView = (MnTextView) this.view.findViewById(R.id.message_item_content);
		timeView = (MnTextView) this.view.findViewById(R.id.message_item_time);
		unreadView = (MnTextView) this.view.findViewById(R.id.message_item_unread);
	}

	public final void bind(JahdalModel model, boolean inConversation) {
		ImageLoader.getInstance().loadAvatar(avatarView, model.getUser_avatar_small());
		nameView.setText(model.getFrom_uname());
		// A null content clears the field rather than leaving the previous model's text in place.
		if (model.getContent() != null) {
			Spanned span = Html.fromHtml(model.getContent());
			contentView.setText(spanBuilder.buildSpannable(contentView, span, 100, 100));
		} else {
			contentView.setText("");
		}
		// mtime is in seconds
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// For example, mtime "120" becomes 120000 ms; a null or non-numeric mtime makes parseLong
		// throw NumberFormatException.
		timeView.setText(sdf.format(new Date(Long.parseLong(model.getMtime() + "000"))));
		// The unread mark shows only in the inbox and only for the exact string "1"; any other
		// value, including null, hides it.
		if (!inConversation && "1".equals(model.getUnread())) {
			unreadView.setVisibility(View.VISIBLE);
		} else {
			unreadView.setVisibility(View.GONE);
		}
	}
}
