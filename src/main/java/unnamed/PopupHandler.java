package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Hides the "N new feeds" popup when its timer fires.
 */
public final class PopupHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        PopupState.popupWindow.dismiss();
        PopupState.timer.cancel();
    }
}
