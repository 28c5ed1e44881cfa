package unnamed;

import android.view.View;

/**
 * Wraps the platform's View.AccessibilityDelegate, which a() returns.
 */
public class AccessibilityDelegateCompat {
	private final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

	public Object a() {
		return delegate;
	}
}
