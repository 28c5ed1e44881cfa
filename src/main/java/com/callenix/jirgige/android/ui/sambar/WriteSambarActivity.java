/*
 * Screen for composing a sambar post. The back button, the send button and both text fields each
 * get a listener built around this activity, and results delivered to onActivityResult fill in the
 * title or content. Public fields expose the two text views, the progress bar and the application
 * to outside code, and hideProgressAndFinish hides the progress bar and closes the screen.
 */
package com.callenix.jirgige.android.ui.sambar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import unnamed.ActivityTracker;
import unnamed.WriteSambarCloseListener;
import unnamed.WriteSambarTitleListener;
import unnamed.WriteSambarContentListener;
import unnamed.WriteSambarSubmitListener;

public class WriteSambarActivity extends Activity {

	public MnTextView titleText;
	public MnTextView contentText;
	public ProgressBar progressBar;
	public JirgigeApplication app;
	private MnTextView sendButton;
    private Button backButton;

	/**
	 * Static and taking the activity, so code holding a reference can end the screen: it hides the
	 * progress bar, then calls finish.
	 */
	public static void hideProgressAndFinish(WriteSambarActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is accepted, RESULT_OK included, and the chosen
		// branch then needs data with the matching extra or it throws. Request code 4 sets the
		// title from the "title" extra and 5 sets the content from "content"; other codes change
		// nothing.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 4:
				titleText.setText(data.getExtras().get("title").toString());
				break;
			case 5:
				contentText.setText(data.getExtras().get("content").toString());
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_write_sambar);

		app = (JirgigeApplication) getApplication();

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new WriteSambarCloseListener(this));
		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
		sendButton = (MnTextView) findViewById(R.id.send);
		titleText = (MnTextView) findViewById(R.id.title);
		contentText = (MnTextView) findViewById(R.id.content);
		// Both fields are reset each time the screen is created, before their click listeners are
		// attached.
		titleText.setText("");
		titleText.setOnClickListener(new WriteSambarTitleListener(this));
		contentText.setText("");
		contentText.setOnClickListener(new WriteSambarContentListener(this));
		sendButton.setOnClickListener(new WriteSambarSubmitListener(this));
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
