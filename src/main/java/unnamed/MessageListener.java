package unnamed;

import com.callenix.jirgige.android.api.models.MessageModel;

/**
 * Told of each message that UnreadMessagePoller receives.
 */
public interface MessageListener {
	void onMessage(MessageModel message);
}
