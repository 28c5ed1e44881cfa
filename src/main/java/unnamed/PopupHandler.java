package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Hides the "N new feeds" popup when its timer fires.
 */
public final class PopupHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        if (PopupState.popupWindow != null && PopupState.popupWindow.isShowing()) {
            PopupState.popupWindow.dismiss();
        }
        if (PopupState.timer != null) {
            PopupState.timer.cancel();
        }
    }
}
