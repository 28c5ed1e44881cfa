package unnamed;

import android.view.View;

class ViewCompatJellyBean extends ViewCompatBaseImpl {
	ViewCompatJellyBean() {
		
	}

	@Override
	public final void setAccessibilityDelegate(View view, AccessibilityDelegateCompat accessibilityDelegateCompat) {
		// a() must return a View.AccessibilityDelegate, otherwise the cast throws
		// ClassCastException.
		view.setAccessibilityDelegate((View.AccessibilityDelegate) accessibilityDelegateCompat.a());
	}

	@Override
	public final boolean canScrollHorizontally(View view, int i) {
		return view.canScrollHorizontally(i);
	}
}
