/*
 * Compose screen where text is written with a custom on-screen keyboard and, in mode 0 only, up to
 * four attached images. onCreate looks up the views and reads the int extra "model" into mode,
 * which decides which checkbox shows and whether the add-image button stays. It then builds a
 * four-layout keyboard plus a candidate bar inside bigLayout and hands this activity to outside
 * listener classes for sending, picking photos, faces and going back. Picked or captured images
 * come back through onActivityResult as tagged thumbnails in addImageLayout, counted by
 * imageCount. Popups are created elsewhere and stored through the setters, and the back key
 * dismisses them first. The static accessors are how the listeners reach this activity's private
 * state.
 */
package com.callenix.jirgige.android.ui.write;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.callenix.android.widget.VerMnEditText;
import com.callenix.android.widget.VerMnTextView;
import com.callenix.ime.softkeyboard.LatinKeyboardView;
import com.callenix.ime.softkeyboard.OnKeyBoardListenerImpl;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.CameraClickListener;
import unnamed.FaceAdapter;
import unnamed.WriteFaceItemClickListener;
import unnamed.PhotoPopupClickListener;
import unnamed.FinishClickListener;
import unnamed.IoUtils;
import unnamed.KeyboardLayout;
import unnamed.PictureStorage;
import unnamed.GalleryClickListener;
import unnamed.RemoveImageClickListener;
import unnamed.DisplayConfig;
import unnamed.SendClickListener;
import unnamed.FaceGridPopupClickListener;

public class WriteActivity extends Activity {
	private RelativeLayout titleLayout;
	private LinearLayout bigLayout;
	private JirgigeApplication jirgigeApp;
	private ImageView addImageButton;
	private LinearLayout addImageLayout;
	private VerMnEditText contentEditText;
	private Button backButton;
	private ImageView cameraButton;
	private ImageView photoButton;
	private View photoPopupView;
	private View candidatePopupView;
	private PopupWindow photoPopup;
	private List images;
	private VerMnTextView sendText;
	private LinearLayout sendLayout;
	private ProgressBar progressBar;
	private CheckBox commentCheckBox;
	private CheckBox postCheckBox;
	private VerMnTextView commentText;
	private VerMnTextView postText;
	private VerMnTextView titleText;
	private int mode;
	private ImageView faceImage;
	private View faceView;
	private GridView faceGridView;
	private PopupWindow facePopup;

	/**
	 * Number of thumbnails added. onActivityResult hides the add button once it reaches four, and
	 * setImageCount lets other code change it.
	 */
	private int imageCount;
	private String shareFeedFlag;
	private String commentFlag;
	private String fromUid;
	private String fromAvatar;
	private String fromUname;


	private void showPostControls() {
		postCheckBox.setVisibility(View.VISIBLE);
		postText.setVisibility(View.VISIBLE);
		hideAddImageButton();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A thumbnail view is built for every result, but it is added to the layout only in the
		// two handled branches. Tapping it runs the remove listener with the view itself.
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.han);
		imageView.setOnClickListener(new RemoveImageClickListener(this,
				imageView));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Copies the add button's current size, as read when the result arrives, so each thumbnail
		// matches the button.
		lp.height = addImageButton.getHeight();
		lp.width = addImageButton.getWidth();
		lp.setMargins(0, 2, 0, 2);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(lp);

		try {
			// Request 1 reads a photo from a fixed file under PictureStorage.rootDir. Request 103
			// turns the URI in the result into a file path. Any other code, or a result other than
			// OK, adds nothing.
			if (requestCode == 1
					&& resultCode == RESULT_OK) {
				imageCount++;
				PictureStorage.getInstance();
				String imgPath = new StringBuilder(
						String.valueOf(PictureStorage.rootDir))
						.append("/Acme/Jirgige/Temp/myhead.jpg").toString();
				imgPath = IoUtils.resolvePath(imgPath);
				// each photo keeps its own file; the camera writes the next one to myhead.jpg again
				File photo = new File(imgPath.replace("myhead.jpg", "myhead" + System.currentTimeMillis() + ".jpg"));
				// For example, .../Temp/myhead.jpg becomes .../Temp/myhead<millis>.jpg, and that
				// new path is what the thumbnail is loaded from.
				new File(imgPath).renameTo(photo);
				imgPath = photo.getPath();
				Drawable drawable = PictureStorage.loadDrawable(
						imgPath);
				imageView.setImageDrawable(drawable);
				// The tag keeps the file path on the view, so code that only has the thumbnail can
				// find its file.
				imageView.setTag(imgPath);
				addImageLayout.addView(imageView);
			} else if (requestCode == 103
					&& resultCode == RESULT_OK) {
				Uri imageUri = data.getData();
				String[] projection = { MediaStore.MediaColumns.DATA };
				Cursor cursor = managedQuery(imageUri, projection, null, null,
						null);
				// Reads the DATA column, which holds the picked item's file path. moveToFirst
				// selects the first returned row before reading.
				int index = cursor
						.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				cursor.moveToFirst();
				String temp = IoUtils.resolvePath(cursor.getString(index));
				Drawable drawable = PictureStorage.loadDrawable(
						temp);
				imageView.setImageDrawable(drawable);
				imageView.setTag(temp);
				imageCount++;
				addImageLayout.addView(imageView);
				addImageLayout.invalidate();
			}

			// Checked after either branch: the fourth added image brings imageCount to 4 and the
			// add button is set to GONE. In the camera branch the count rises before loading, so
			// an exception while loading still leaves it counted.
			if (imageCount >= 4) {
				addImageButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void hideAddImageButton() {
		addImageButton.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_write);
		findViewById(R.id.edittextlayout);
		titleLayout = (RelativeLayout) findViewById(R.id.feedlistactivity_titlelayout);
		titleLayout.getHeight();
		titleText = (VerMnTextView) findViewById(R.id.title);		
		sendLayout = (LinearLayout) findViewById(R.id.sendLayout);		
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		commentCheckBox = (CheckBox) findViewById(R.id.commentcheckbox);
		postCheckBox = (CheckBox) findViewById(R.id.postcheckbox);
		commentText = (VerMnTextView) findViewById(R.id.comment);
		postText = (VerMnTextView) findViewById(R.id.post);		
		images = new ArrayList<String>();
		imageCount = 0;
		jirgigeApp = (JirgigeApplication) getApplication();
		backButton = (Button) findViewById(R.id.back);
		contentEditText = ((VerMnEditText) findViewById(R.id.write_edittext));
		sendText = (VerMnTextView) findViewById(R.id.send);
		bigLayout = (LinearLayout) findViewById(R.id.biglayout);
		addImageButton = (ImageView) findViewById(R.id.addimage);		
		addImageLayout = ((LinearLayout) findViewById(R.id.addlayout));
		LayoutInflater inflater = getLayoutInflater();

		photoPopupView = inflater.inflate(R.layout.popup_photo,	null);
		faceView = inflater.inflate(R.layout.face_gridview,null);
		photoButton = (ImageView) photoPopupView.findViewById(R.id.photo);
		cameraButton = (ImageView) photoPopupView.findViewById(R.id.camera);

		try {
			// Without extras the call throws, the exception is ignored and mode stays 0. A missing
			// key also reads as 0. Every case except 0 hides the add-image button, so only mode 0
			// can attach images.
			mode = getIntent().getExtras().getInt("model");
		} catch (Exception e) {
		}
		switch (mode) {
		case 0:
			break;
			
		case 1: // comment
			hideAddImageButton();
			commentCheckBox.setVisibility(View.VISIBLE);
			commentText.setVisibility(View.VISIBLE);		
			hideAddImageButton();
			// Prefills the editor when the feed shown in DetailFeedActivity has source info. For
			// example, uname "u" and content "c" give "//@u : c".
			if (((DetailFeedActivity.feed).getSourceInfo()) != null) {
				contentEditText.setText(("//@" + ((DetailFeedActivity.feed).getUname()) + " : " + ((DetailFeedActivity.feed).getContent())));
			}
			break;

		case 2: // post
			showPostControls();
			break;
			
		case 3:
			hideAddImageButton();
			break;
			
		case 5:
			showPostControls();
			break;
		
		case 6:
			hideAddImageButton();
			break;
			
		case 8:
			hideAddImageButton();			
			titleText.setText("");
			break;
			
		default:
			hideAddImageButton();
			break;
		}		
		sendLayout.setOnClickListener(new SendClickListener(this));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
		LatinKeyboardView keyboardView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		keyboardView.setPreviewEnabled(false);
		// Four layouts are built and the view starts on the lowercase qwerty one. The listener
		// receives all four, the view and the candidate bar so it can switch layouts and write
		// into contentEditText.
		KeyboardLayout qwertyKeyboard = new KeyboardLayout(this,
				R.xml.qwerty);
		KeyboardLayout upperKeyboard = new KeyboardLayout(this, R.xml.upqwerty);
		KeyboardLayout symbolsKeyboard = new KeyboardLayout(this, R.xml.symbols);
		KeyboardLayout symbolsShiftKeyboard = new KeyboardLayout(this,
				R.xml.symbols_shift);
		candidatePopupView = getLayoutInflater().inflate(R.layout.candidate_popup, null);
		getLayoutInflater().inflate(R.layout.testpopup, null);
		keyboardView.setKeyboard(qwertyKeyboard);
		keyboardView
				.setOnKeyboardActionListener(new OnKeyBoardListenerImpl(this,
						contentEditText, qwertyKeyboard, symbolsKeyboard,
						symbolsShiftKeyboard, upperKeyboard, keyboardView,
						candidatePopupView));		

		// The candidate bar is added before the keyboard, so it comes first in bigLayout's child
		// order.
		bigLayout.addView(candidatePopupView);
		bigLayout.addView(keyboardView);
		photoButton.setOnClickListener(new GalleryClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		addImageButton.setOnClickListener(new PhotoPopupClickListener(this));

		// The face icon sits in the candidate bar. Tapping it runs FaceGridPopupClickListener, and
		// picks in the face grid go to WriteFaceItemClickListener.
		faceImage = (ImageView) candidatePopupView.findViewById(R.id.faceimg);
		faceImage.setVisibility(View.VISIBLE);
		faceGridView = (GridView) this.faceView.findViewById(R.id.facegridview);
		faceGridView.setAdapter(new FaceAdapter(this, this));
		faceGridView.setOnItemClickListener(new WriteFaceItemClickListener(this));
		faceImage.setOnClickListener(new FaceGridPopupClickListener(this));
		ViewGroup.LayoutParams temp = contentEditText.computeLayoutParams();
		// editor height: 60% of the stored screen height minus a fixed offset
		DisplayConfig.editorHeight = ((DisplayConfig.screenHeight)
				- ((int) (0.4D * DisplayConfig.screenHeight)) - 265);
		// With a screenHeight of 1280: 1280 - 512 - 265 = 503 pixels. If screenHeight is still 0,
		// the height becomes -265.
		temp.height = DisplayConfig.editorHeight;
		contentEditText.setLayoutParams(temp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes at most one popup per press, the photo popup before the face popup, and
		// returns true. Only when neither is showing does it fall through to the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (photoPopup != null && photoPopup.isShowing()) {
				photoPopup.dismiss();
			} else if (facePopup != null && facePopup.isShowing()) {
				facePopup.dismiss();
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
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
	protected void onStart() {
		super.onStart();
		int candidateHeight = candidatePopupView.getLayoutParams().height;
		int titleHeight = titleLayout.getLayoutParams().height;		
	}
	
	/**
	 * These static accessors take the activity explicitly, so listener classes given this activity
	 * can read and change its private fields.
	 */
	public static ImageView getAddImageButton(WriteActivity writeActivity){
		return writeActivity.addImageButton;
	}
	public static VerMnEditText getContentEditText(WriteActivity writeActivity){
		return writeActivity.contentEditText;
	}
	
	public static ImageView getFaceImage(WriteActivity writeActivity){
		return writeActivity.faceImage;
	}
	/**
	 * Holds the String entries from the ArrayList created in onCreate. This class never adds to
	 * it, so callers fill it through this reference.
	 */
	public static List getImages(WriteActivity writeActivity){
		return writeActivity.images;
	}
	public static LinearLayout getAddImageLayout(WriteActivity writeActivity){
		return writeActivity.addImageLayout;
	}
	
	public static String getShareFeedFlag(WriteActivity writeActivity){
		return writeActivity.shareFeedFlag;
	}
	public static void setShareFeedFlag(WriteActivity writeActivity,String flag){
		writeActivity.shareFeedFlag = flag;
	}
	
	public static void setCommentFlag(WriteActivity writeActivity,String flag){
		writeActivity.commentFlag = flag;
	}
	
	public static String getCommentFlag(WriteActivity writeActivity){
		return writeActivity.commentFlag;
	}
	
	public static PopupWindow getPhotoPopup(WriteActivity writeActivity){
		return writeActivity.photoPopup;
	}
	/**
	 * Popups are created outside this class and must be stored here so that onKeyDown can dismiss
	 * them.
	 */
	public static void setPhotoPopup(WriteActivity writeActivity,PopupWindow popupWindow){
		writeActivity.photoPopup = popupWindow;
	}
	
	public static PopupWindow getFacePopup(WriteActivity writeActivity){
		return writeActivity.facePopup;
	}
	public static void setFacePopup(WriteActivity writeActivity,PopupWindow popupWindow){
		writeActivity.facePopup = popupWindow;
	}
	
	public static LinearLayout getSendLayout(WriteActivity writeActivity){
		return writeActivity.sendLayout;
	}
	public static JirgigeApplication getJirgigeApplication(WriteActivity writeActivity){
		return writeActivity.jirgigeApp ;
	}
	public static CheckBox getCommentCheckBox(WriteActivity writeActivity){
		return writeActivity.commentCheckBox ;
	}
	
	public static CheckBox getPostCheckBox(WriteActivity writeActivity){
		return writeActivity.postCheckBox ;
	}
	
	public static int getMode(WriteActivity writeActivity){
		return writeActivity.mode ;
	}
	
	public static GridView getFaceGridView(WriteActivity writeActivity){
		return writeActivity.faceGridView ;
	}
	
	public static VerMnTextView getSendText(WriteActivity writeActivity){
		return writeActivity.sendText ;
	}
	
	public static View getPhotoPopupView(WriteActivity writeActivity){
		return writeActivity.photoPopupView ;
	}
	
	public static ProgressBar getProgressBar(WriteActivity writeActivity){
		return writeActivity.progressBar ;
	}
	
	public static View getFaceView(WriteActivity writeActivity){
		return writeActivity.faceView ;
	}
	
	public static String getFromUid(WriteActivity writeActivity){
		return writeActivity.fromUid ;
	}
	
	public static String getFromUname(WriteActivity writeActivity){
		return writeActivity.fromUname ;
	}
	
	public static void setFromUid(WriteActivity writeActivity,String uid){
		writeActivity.fromUid  = uid;
	}
	
	public static void setFromUname(WriteActivity writeActivity,String uname){
		writeActivity.fromUname  = uname;
	}
	
	public static void setFromAvatar(WriteActivity writeActivity,String avatar){
		writeActivity.fromAvatar  = avatar;
	}
	
	public static String getFromAvatar(WriteActivity writeActivity){
		return writeActivity.fromAvatar ;
	}
	
	public static void setImageCount(WriteActivity writeActivity,int count){
		writeActivity.imageCount  = count;
	}
	public static int getImageCount(WriteActivity writeActivity){
		return writeActivity.imageCount ;
	}
	
	public static int getSendMode(WriteActivity writeActivity){
		return writeActivity.sendMode ;
	}
	
	public static void setSendMode(WriteActivity writeActivity,int mode){
		writeActivity.sendMode  = mode;
	}
	
	/**
	 * Starts at 0 and changes only through setSendMode.
	 */
	private int sendMode = 0;
}
