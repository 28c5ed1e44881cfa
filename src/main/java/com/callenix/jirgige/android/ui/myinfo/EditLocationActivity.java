/*
 * Displays the screen for editing the user's region from its layout, with no other behaviour,
 * state or listeners attached.
 */
package com.callenix.jirgige.android.ui.myinfo;

import android.app.Activity;
import android.os.Bundle;

import com.callenix.jirgige.android.R;

/**
 * 
 * @职责说明 个人信息 编辑个人地区
 */
public class EditLocationActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_location);
	}
}
