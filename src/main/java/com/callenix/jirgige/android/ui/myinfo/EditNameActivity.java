/*
 * Edits one text value of the profile on a screen that brings its own in-app keyboard instead of
 * the system soft keyboard. The intent extras "model" and "content" give the field being edited
 * and its current text, which is prefilled with the cursor at the end. Four KeyboardLayout
 * instances (letters, upper case, symbols, shifted symbols) are passed together to one
 * OnKeyBoardListenerImpl, which drives the LatinKeyboardView and writes into the edit text.
 * Pressing the send area hands control to EditNameConfirmListener, which reaches the text,
 * progress bar, send view, application and model name through the static accessors.
 */
package com.callenix.jirgige.android.ui.myinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.callenix.android.widget.VerMnEditText;
import com.callenix.android.widget.VerMnTextView;
import com.callenix.ime.softkeyboard.LatinKeyboardView;
import com.callenix.ime.softkeyboard.OnKeyBoardListenerImpl;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import unnamed.ActivityTracker;
import unnamed.KeyboardLayout;
import unnamed.EditNameCancelListener;
import unnamed.EditNameConfirmListener;

/**
 * 
 * @职责说明 个人信息 编辑名字
 */
public class EditNameActivity extends Activity{
	private Button backButton;
	private JirgigeApplication app;
	/**
	 * Null if the intent carries no extras; read by the confirm listener through getModelName.
	 */
	private String modelName;
	private LinearLayout rootLayout;
	private ProgressBar progressBar;
	private VerMnEditText editText;
	private VerMnTextView titleView;
	private String content = "";
	private LinearLayout sendLayout;
	private VerMnTextView sendView;
	
	public static VerMnEditText getEditText(EditNameActivity activity) {
		return activity.editText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_name);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new EditNameCancelListener(this));
		sendLayout = (LinearLayout)findViewById(R.id.sendLayout);
		app = (JirgigeApplication) getApplication();
		titleView = (VerMnTextView)findViewById(R.id.edit_name_title);
		editText = (VerMnEditText)findViewById(R.id.edittext);
		// The system keyboard is hidden because input comes from the keyboard view added at the
		// end of onCreate.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		rootLayout = (LinearLayout) findViewById(R.id.biglayout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		sendView = (VerMnTextView)findViewById(R.id.send);
		
		// The edit text is made a square as wide as the screen: on a 720-pixel-wide display it
		// becomes 720 by 720.
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		this.getWindowManager().getDefaultDisplay().getHeight();
		ViewGroup.LayoutParams layoutParams = editText.computeLayoutParams();
		layoutParams.height = width;
		layoutParams.width = width;
		editText.setLayoutParams(layoutParams);
		
		
		// Missing extras make getExtras() return null and throw here; the exception is swallowed,
		// so the screen still opens with whatever fields were already assigned.
		try {
			modelName = getIntent().getExtras().getString("model");
			content = getIntent().getExtras().getString("content");
			editText.setText(content);
			editText.setSelection(content.length());
		} catch (Exception e) {
			
		}
		
		if ("".equals(modelName)) {
			titleView.setText("");
		}
	
		if ("".equals(modelName)) {
			
			titleView.setText("");
		}
		
		if ("".equals(modelName)) {
			titleView.setText("");
		}
		
		if ("".equals(modelName)) {
			titleView.setText("");
		}
		
		if ("".equals(modelName)) {
			titleView.setText("");
		}
		
		
		//软键盘
		LatinKeyboardView inputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		// Each layout is loaded from its own XML keyboard resource; the view starts on the
		// lower-case letters, and the listener gets all four so it can switch between them.
		KeyboardLayout mQwertyKeyboard = new KeyboardLayout(this, R.xml.qwerty);
		KeyboardLayout mSymbolsKeyboard = new KeyboardLayout(this, R.xml.symbols);
		KeyboardLayout mSymbolsShiftKeyboard = new KeyboardLayout(this,R.xml.symbols_shift);
		KeyboardLayout mUpQwertyKeyboard = new KeyboardLayout(this, R.xml.upqwerty);
		View candidatePopupView = getLayoutInflater().inflate(R.layout.candidate_popup, null);
		inputView.setKeyboard(mQwertyKeyboard);
		inputView.setOnKeyboardActionListener(new OnKeyBoardListenerImpl(this, editText, 
				mQwertyKeyboard, mSymbolsKeyboard, mSymbolsShiftKeyboard, mUpQwertyKeyboard, inputView, candidatePopupView));
		// The candidate popup and the keyboard are added to the root layout in this order, after
		// the views from the layout file.
		rootLayout.addView(candidatePopupView);
		rootLayout.addView(inputView);
		sendLayout.setOnClickListener(new EditNameConfirmListener(this));
	     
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			return super.onKeyDown(keyCode, event);
	}

	public static JirgigeApplication getJirgigeApp(EditNameActivity context) {
		return context.app;
	}

	public static ProgressBar getProgressBar(EditNameActivity context) {
		return context.progressBar;
	}

	public static VerMnTextView getSendView(EditNameActivity context) {
		return context.sendView;
	}

	public static String getModelName(EditNameActivity context) {
		return context.modelName;
	}
	
}
