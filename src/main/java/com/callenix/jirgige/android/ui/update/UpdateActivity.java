/*
 * Checks for a newer app version when the screen opens. It reads the installed versionName from
 * the PackageManager and asks the API through compareVerson. If the reply is a real value and the
 * installed version was found, it opens a download page in the browser. API failures are shown as
 * a long toast.
 */
package com.callenix.jirgige.android.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import unnamed.ActivityTracker;
import unnamed.ApiException;
import unnamed.ToastUtil;

public class UpdateActivity extends Activity {

	private PackageInfo packageInfo;
	private PackageManager packageManager;
	/**
	 * "0" marks that the installed version could not be read. With this value the browser step is
	 * skipped.
	 */
	private String currentVersion = "0";
	private String latestVersion;
	private JirgigeApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		application = (JirgigeApplication) getApplication();

		packageManager = this.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(this.getPackageName(),
					0);
			currentVersion = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		try {
			// On ApiException, latestVersion stays null, so only the toast is shown and no browser
			// is opened.
			latestVersion = application.getApi().compareVerson();
		} catch (ApiException e) {
			ToastUtil
					.makeToast(UpdateActivity.this, e.getMessage(),
							Toast.LENGTH_LONG)
					.show();
		}

		// A null reply, the literal text "null", an empty reply or an unknown installed version
		// all count as "nothing to open".
		if (latestVersion == null || "null".equals(latestVersion)
				|| "".equals(latestVersion) || currentVersion.equals("0")) {

		} else {
			// open the download page in the browser

			Uri uri = Uri.parse("http://phone.example");
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(launchBrowser);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
}
