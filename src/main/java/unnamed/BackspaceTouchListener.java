package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

import java.util.Timer;
import java.util.TimerTask;

/**
 * While backspace is held, a timer asks the keyboard's handler to delete one character every
 * 100 ms after a 500 ms wait. Returns false so the click still deletes the first one.
 */
public final class BackspaceTouchListener implements View.OnTouchListener {
	private MnKeyBoard keyboard;

	public BackspaceTouchListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			Timer timer = new Timer(true);
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					MnKeyBoard.getKeyBoardHandler().sendEmptyMessage(0);
				}
			};
			MnKeyBoard.setTimer(keyboard, timer);
			MnKeyBoard.setTimerTask(task);
			timer.schedule(task, 500, 100);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (MnKeyBoard.getTimerTask() != null) {
				MnKeyBoard.getTimerTask().cancel();
			}
			if (MnKeyBoard.getTimer(keyboard) != null) {
				MnKeyBoard.getTimer(keyboard).cancel();
			}
		}
		return false;
	}
}
