/*
 * Adds direct platform calls for posting work and invalidation on the next animation frame, and
 * for reading and setting a view's accessibility importance.
 */
package unnamed;

import android.view.View;

class ViewCompatJellyBeanMr1 extends ViewCompatJellyBean {
	ViewCompatJellyBeanMr1() {
		
	}

	@Override
	public final void postOnAnimation(View view, Runnable runnable) {
		// The runnable runs on the UI thread at the next animation frame.
		view.postOnAnimation(runnable);
	}

	@Override
	public final void postInvalidateOnAnimation(View view) {
		view.postInvalidateOnAnimation();
	}

	@Override
	public final void setImportantForAccessibility(View view, int i) {
		view.setImportantForAccessibility(i);
	}

	@Override
	public final int getImportantForAccessibility(View view) {
		return view.getImportantForAccessibility();
	}
}
