package unnamed;

import android.view.View;

/**
 * Base of the ViewCompat implementations: what a view before Jelly Bean can do.
 */
class ViewCompatBaseImpl {
	public void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
	}

	public boolean canScrollHorizontally(View view, int direction) {
		return false;
	}

	public void postOnAnimation(View view, Runnable action) {
		view.postDelayed(action, 10L);
	}

	public void postInvalidateOnAnimation(View view) {
		view.postInvalidateDelayed(10L);
	}

	public void setImportantForAccessibility(View view, int mode) {
	}

	public int getImportantForAccessibility(View view) {
		return 0;
	}
}
