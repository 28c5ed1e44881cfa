/*
 * Turns each scroll gesture into a new horizontal offset for the CandidateView, marking it as
 * dragging, recording the target and redrawing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.callenix.ime.softkeyboard.CandidateView;

/**
 * Drags the candidate strip sideways, kept within its content width.
 */
public final class CandidateGestureListener extends GestureDetector.SimpleOnGestureListener {
	private CandidateView view;

	public CandidateGestureListener(CandidateView view) {
		this.view = view;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		CandidateView.setDragging(view, true);
		int width = view.getWidth();
		// distanceX is the finger's movement since the last event, positive when it moves left, so
		// adding it moves the content with the finger.
		int scrollX = view.getScrollX() + (int) distanceX;
		// The upper clamp runs first: with content 300 wide and view 400 wide the bound is -100,
		// and the lower check then lifts it to 0.
		if (scrollX > CandidateView.getContentWidth(view) - width) {
			scrollX = CandidateView.getContentWidth(view) - width;
		}
		if (scrollX < 0) {
			scrollX = 0;
		}
		CandidateView.setTargetScrollX(view, scrollX);
		view.scrollTo(scrollX, view.getScrollY());
		view.invalidate();
		return true;
	}
}
