package com.callenix.jirgige.android;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.json.JirgigeApiImpl;

import unnamed.DisplayConfig;

/**
 * The app: every screen reaches the backend through getApi().
 */
public class JirgigeApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// The sizes are read by the first screens, so they are set before any screen starts.
		initDisplayConfig((WindowManager) getSystemService(Context.WINDOW_SERVICE));
	}

	/**
	 * Sets the sizes in DisplayConfig from the display: the vertical editor's width is the
	 * screen width; icons, emoticons and thumbnails scale with the density.
	 */
	public void initDisplayConfig(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		DisplayConfig.baseWidth = metrics.widthPixels;
		DisplayConfig.screenHeight = metrics.heightPixels;
		DisplayConfig.iconSize = (int) (16 * metrics.density);
		DisplayConfig.faceSize = (int) (24 * metrics.density);
		DisplayConfig.thumbnailSize = (int) (80 * metrics.density);
	}

	public JirgigeApi getApi() {
		return JirgigeApiImpl.getInstance();
	}
}
