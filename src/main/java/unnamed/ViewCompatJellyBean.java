/*
 * Version-specific view helper that overrides the base implementation by calling the platform View
 * methods directly for accessibility delegates and horizontal scroll checks.
 */
package unnamed;

import android.view.View;

class ViewCompatJellyBean extends ViewCompatBaseImpl {
	ViewCompatJellyBean() {
		
	}

	@Override
	public final void setAccessibilityDelegate(View view, AccessibilityDelegateCompat accessibilityDelegateCompat) {
		// getBridge() must return a View.AccessibilityDelegate, otherwise the cast throws
		// ClassCastException.
		view.setAccessibilityDelegate((View.AccessibilityDelegate) accessibilityDelegateCompat.getBridge());
	}

	@Override
	public final boolean canScrollHorizontally(View view, int i) {
		// A negative direction checks scrolling left, and a positive one checks scrolling right.
		return view.canScrollHorizontally(i);
	}
}
