package unnamed;

import java.util.TimerTask;

/**
 * Asks the popup handler, on the main thread, to hide the "N new feeds" popup.
 */
public final class PopupTimerTask extends TimerTask {
    public PopupTimerTask(PopupState state) {
    }

    @Override
    public final void run() {
        PopupState.handler.sendEmptyMessage(0);
    }
}
