/*
 * Runnable whose run does nothing; the SendTask argument is ignored.
 */
package unnamed;

final class NoOpRunnable implements Runnable {

	NoOpRunnable(SendTask task) {
		super();
	}

	@Override
	public final void run() {

	}
}
