/*
 * Shows the signed-in user's profile (avatar, name, location, sex, intro) as tappable rows, each
 * wired to a listener object built with this activity. Listeners and background tasks reach the
 * private views and state only through the static accessor methods below, which take the activity
 * as an argument. onCreate binds every view and then starts UserInfoLoadTask, and refreshUserInfo
 * copies the loaded model into the views. Changing the avatar runs through onActivityResult: a
 * picked or captured image goes to cropImage, and the cropped bitmap comes back under request code
 * 2, where it is shown, written to a temp file and handed to AvatarSaveTask. Request codes 3 to 6
 * copy values edited in child screens back into their rows.
 */
package com.callenix.jirgige.android.ui.myinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.UserInfoModel;

import java.io.File;

import unnamed.ActivityTracker;
import unnamed.UserSession;
import unnamed.EventDispatcher;
import unnamed.EditMyInfoBackListener;
import unnamed.EditMyInfoAreaListener;
import unnamed.EditMyInfoAvatarListener;
import unnamed.EditMyInfoNameListener;
import unnamed.EditMyInfoSexListener;
import unnamed.EditMyInfoIntroListener;
import unnamed.AvatarSourceDialogListener;
import unnamed.DialogDismissListener;
import unnamed.UserInfoLoadTask;
import unnamed.AvatarSaveTask;
import unnamed.ImageLoader;
import unnamed.PictureStorage;

/**
 * 
 * @职责说明 个人信息界面（包含个人头像点击事件）
 */
public class EditMyInfoActivity extends Activity {

	private AvatarImageView avatarView;
	private MnTextView usernameView;
	private MnTextView locationView;
	private MnTextView sexView;
	private MnTextView introView;
	private RelativeLayout avatarLayout;
	private RelativeLayout usernameLayout;
	private RelativeLayout locationLayout;
	private RelativeLayout sexLayout;
	private RelativeLayout introLayout;
	private JirgigeApplication app;
	private Button backButton;
	private UserInfoModel userInfo;
	/**
	 * Stays empty until onCreate copies UserSession.uid into it.
	 */
	private String uid = "";
	/**
	 * Null until a crop result arrives under request code 2; read by other code through
	 * getTempFile.
	 */
	private File tempFile;
	private PictureStorage imageStore;
	private ProgressBar progressBar;
	/**
	 * Dialog item labels; the position of each label is the item index the
	 * AvatarSourceDialogListener receives.
	 */
	private String[] photoOptions = new String[] { "photo", "camera" };

	public static JirgigeApplication getJirgigeApp(EditMyInfoActivity context) {
		return context.app;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled child screen changes nothing, but super is still called for every result.
		if (resultCode != RESULT_CANCELED)
			switch (requestCode) {
			// Request code 0 expects the chosen image's Uri in the intent data; without it nothing
			// is cropped.
			case 0:
				if (data != null && data.getData() != null) {
					Uri photoUri = data.getData();
					cropImage(photoUri);
				}
				break;
			// Request code 1 ignores the intent and crops the image at the fixed myhead.jpg path
			// under the storage root's temp folder.
			case 1:
				if (PictureStorage.getInstance().rootDir + "/Acme/Jirgige/Temp" + "/myhead.jpg" != null && !"".equals(PictureStorage
						.getInstance().rootDir + "/Acme/Jirgige/Temp" + "/myhead.jpg")) {
					cropImage(Uri.fromFile(new File(PictureStorage.getInstance().rootDir + "/Acme/Jirgige/Temp" + "/myhead.jpg")));
				}
				break;
			// Result of cropImage: the bitmap arrives in the extras under "data" because the crop
			// request set return-data.
			case 2:
				if (data != null && data!=null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						progressBar.setVisibility(View.VISIBLE);
						Bitmap photo = extras.getParcelable("data");
						BitmapDrawable drawable = new BitmapDrawable(photo);
						avatarView.setImageDrawable(drawable);
						// The drawable is written to callenixTemp.jpg and tempFile is pointed at
						// that same path before AvatarSaveTask starts, so the task can find the
						// file through getTempFile.
						imageStore.saveDrawable(drawable, PictureStorage.getInstance().rootDir + "/Acme/Jirgige/Temp" + "/callenixTemp.jpg");
						tempFile = new File(PictureStorage.getInstance().rootDir + "/Acme/Jirgige/Temp" + "/callenixTemp.jpg");
						new AvatarSaveTask(this).execute();
					}
				}
				break;
			// Codes 3, 4 and 5 read the edited name, intro and area code from the returned extras
			// under "uname", "intro" and "areacode".
			case 3:
				usernameView.setText(data.getExtras().get("uname").toString());
				break;
			case 4:
				introView.setText(data.getExtras().get("intro").toString());
				break;
			case 5:
				locationView.setText(data.getExtras().get("areacode").toString());
				break;
			case 6:
				if ("1".equals(data.getExtras().get("").toString())){
					sexView.setText("");
				}else{
					sexView.setText("");
				}
				break;
			}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks the system crop activity for a square (1:1) crop scaled to 320 by 320 pixels, returned
	 * inline, and routes the result back as request code 2.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_my_info);
		imageStore = new PictureStorage();
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		getLayoutInflater().inflate(R.layout.popup_photo, null);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new EditMyInfoBackListener(this));
		// Read once here; later changes to UserSession.uid are not seen by this screen.
		uid = UserSession.uid;
		app = (JirgigeApplication) getApplication();
		avatarView = (AvatarImageView) findViewById(R.id.userinfo_header_headimage);
		usernameView = (MnTextView) findViewById(R.id.userinfo_header_username);
		locationView = (MnTextView) findViewById(R.id.userinfo_header_location);
		sexView = (MnTextView) findViewById(R.id.userinfo_header_sex);
		introView = (MnTextView) findViewById(R.id.userinfo_header_intro);
		avatarLayout = (RelativeLayout) findViewById(R.id.userinfo_header_headimage_layout);
		usernameLayout = (RelativeLayout) findViewById(R.id.userinfo_header_username_layout);
		locationLayout = (RelativeLayout) findViewById(R.id.userinfo_header_location_layout);
		sexLayout = (RelativeLayout) findViewById(R.id.userinfo_header_seximage_layout);
		introLayout = (RelativeLayout) findViewById(R.id.userinfo_header_intro_layout);
		locationLayout.setOnClickListener(new EditMyInfoAreaListener(this));
		avatarLayout.setOnClickListener(new EditMyInfoAvatarListener(this));
		usernameLayout.setOnClickListener(new EditMyInfoNameListener(this));
		sexLayout.setOnClickListener(new EditMyInfoSexListener(this));
		introLayout.setOnClickListener(new EditMyInfoIntroListener(this));
		// Started last, after every view is bound, because the loaded data ends up in these views
		// through refreshUserInfo.
		UserInfoLoadTask tt = new UserInfoLoadTask(this);
		tt.execute();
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

	/**
	 * Does nothing while userInfo is null, so it is safe to call before the load task has set the
	 * model with setUserInfo.
	 */
	public static void refreshUserInfo(EditMyInfoActivity context) {
		if (context.userInfo != null) {
			ImageLoader.getInstance().loadAvatar(context.avatarView, context.userInfo.getAvatar_middle());
			context.usernameView.setText(context.userInfo.getUname());
			context.locationView.setText(context.userInfo.getLocation());
			// An intro that is null, empty or the literal text "null" is shown as an empty field.
			if(context.userInfo.getIntro()==null||"".equals(context.userInfo.getIntro())||"null".equals(context.userInfo.getIntro())){
			    context.introView.setText("");
			}else{
			    context.introView.setText(context.userInfo.getIntro());
			}
			if("1".equals(context.userInfo.getSex())){
				context.sexView.setText("");
			}else{
				context.sexView.setText("");
			}
		}
	}

	public static File getTempFile(EditMyInfoActivity context) {
		return context.tempFile;
	}

	public static ProgressBar getProgressBar(EditMyInfoActivity context) {
		return context.progressBar;
	}

	public static AvatarImageView getAvatarView(EditMyInfoActivity context) {
		return context.avatarView;
	}

	public static UserInfoModel getUserInfo(EditMyInfoActivity context) {
		return context.userInfo;
	}

	public static void setUserInfo(EditMyInfoActivity context, UserInfoModel userInfo) {
		context.userInfo = userInfo;
	}

	public static String getUid(EditMyInfoActivity activity) {
		return activity.uid;
	}

	/**
	 * Item clicks go to AvatarSourceDialogListener, which receives the index into photoOptions;
	 * the cancel button goes to DialogDismissListener.
	 */
	public static void showPhotoDialog(EditMyInfoActivity activity) {
			new AlertDialog.Builder(activity).setTitle("SELECT PHOTO").setItems(activity.photoOptions, new AvatarSourceDialogListener(activity))
					.setNegativeButton("cancel", new DialogDismissListener(activity)).show();
	}

	public static MnTextView getUsernameView(EditMyInfoActivity editMyInfoActivity) {
		return editMyInfoActivity.usernameView;
	}

	public static MnTextView getIntroView(EditMyInfoActivity editMyInfoActivity) {
		return editMyInfoActivity.introView;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On Back, the avatar drawable currently shown is dispatched as event code 2 before the
		// default handling closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventDispatcher.getInstance().dispatch(2, avatarView.getDrawable());
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
