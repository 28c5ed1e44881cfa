/*
 * Lets the user pick a sex with two buttons, each handled by its own listener object. The back
 * button closes the screen through EditSexCloseListener. The listeners reach the application and
 * progress bar through static accessors and can keep the chosen value with setSex, from which
 * getSex reads it.
 */
package com.callenix.jirgige.android.ui.myinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import unnamed.ActivityTracker;
import unnamed.EditSexCloseListener;
import unnamed.EditSexMaleListener;
import unnamed.EditSexFemaleListener;

/**
 * 
 * @职责说明 选择性别
 */
public class EditSexActivity extends Activity {
	private Button backButton;
	private JirgigeApplication app;
	private MnButton sexFButton;
	private MnButton sexWButton;
	/**
	 * Null until a listener calls setSex.
	 */
	private String sex;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_sex);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new EditSexCloseListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		app = (JirgigeApplication) getApplication();
		sexFButton = (MnButton) findViewById(R.id.sex_f);
		sexWButton = (MnButton) findViewById(R.id.sex_w);
		// The sex_f button is handled by EditSexMaleListener and the sex_w button by
		// EditSexFemaleListener.
		sexFButton.setOnClickListener(new EditSexMaleListener(this));
		sexWButton.setOnClickListener(new EditSexFemaleListener(this));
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

	public static JirgigeApplication getJirgigeApp(EditSexActivity context) {
		return context.app;
	}

	public static void setSex(EditSexActivity context, String sex) {
		context.sex = sex;
	}

	public static ProgressBar getProgressBar(EditSexActivity context) {
		return context.progressBar;
	}

	public static String getSex(EditSexActivity activity) {
		return activity.sex;
	}

}
