package unnamed;

import android.view.View;

/**
 * Wraps the platform's View.AccessibilityDelegate, which getBridge() returns.
 */
public class AccessibilityDelegateCompat {
	private final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

	public Object getBridge() {
		return delegate;
	}
}
