package com.callenix.jirgige.android;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Shared test plumbing: the backend stand-in from stubs/, and waiting for the app's background tasks. */
public final class TestSupport {

	private static BackendServer server;

	private TestSupport() {
	}

	/** Starts the stand-in once per JVM and points the app at it through jirgige.host, unless that is given. */
	public static synchronized String backend() throws Exception {
		if (server == null && System.getProperty("jirgige.host") == null) {
			server = BackendServer.start(0);
			System.setProperty("jirgige.host", "http://127.0.0.1:" + server.port() + "/");
		}
		return System.getProperty("jirgige.host");
	}

	/** The stand-in started by backend(). */
	public static BackendServer server() {
		return server;
	}

	/** Runs the main looper until the condition holds, while AsyncTasks work in the background. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}
}
