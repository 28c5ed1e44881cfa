/*
 * Launch screen that switches to full screen, points the shared storage paths at the app's private
 * files directory, loads the saved login email and password from private preferences, then starts
 * an auto-login task with itself. The static getters and the two open methods take the activity as
 * an argument, so any code holding it can read those values and move on to the home or login
 * screen. Both open methods finish this activity. Back ends the whole process.
 */
package com.callenix.jirgige.android.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.home.HomePageActivity;

import unnamed.ActivityTracker;
import unnamed.AutoLoginTask;
import unnamed.UserSession;

public class WelComeToCallenix extends Activity{
	/** 全局数据 */
	private JirgigeApplication jirgigeApp;
	private String loginEmail;
	private String loginPassword;

	public WelComeToCallenix() {
		new Handler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, because Android rejects
		// the request once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_wel_come_to_callenix);
		ActivityTracker.init("");
		
		jirgigeApp = (JirgigeApplication) getApplication();
		
		// Both static paths are set here, before the auto-login task is started.
		UserSession.filesDir = UserSession.defaultStorageDir = getFilesDir().getAbsolutePath();

		try {
			SharedPreferences loginInfoSp = getSharedPreferences("loginInfo",
					Activity.MODE_PRIVATE);
			// A missing key reads as an empty string. If reading throws, both fields keep null.
			loginEmail = loginInfoSp.getString("login_email", "");
			loginPassword = loginInfoSp.getString("login_password", "");
		} catch (Exception e) {
		}
		// Started last, so the credentials and paths above are already set when it runs.
		new AutoLoginTask(this).execute();
	}

	/** 跳转到首页 */
	static public void openHomePage(WelComeToCallenix activity) {
		Intent intent = new Intent();
		intent.putExtra("model", "1");
		intent.setClass(activity, HomePageActivity.class);
		activity.startActivity(intent);
		// finish removes this screen from the back stack, so backing out of the next screen does
		// not come back here.
		activity.finish();
	}

	/** 跳转到Login页面 */
	static public void openLoginPage(WelComeToCallenix activity) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	/** 按键调用 退出系统 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			System.exit(0);
			result = false;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	
	static public String getLoginEmail(WelComeToCallenix activity) {
		return activity.loginEmail;
	}

	static public String getLoginPassword(WelComeToCallenix activity) {
		return activity.loginPassword;
	}

	static public JirgigeApplication getJirgigeApplication(WelComeToCallenix activity) {
		return activity.jirgigeApp;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}
}
