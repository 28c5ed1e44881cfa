/*
 * Shows the login screen, pre-filling it with saved credentials or with a username passed in by
 * the caller. onCreate reads an optional "model" extra, loads the email and password stored under
 * "loginInfo", and builds a hidden full-screen popup. It also hands the activity to the register
 * and login click listeners. Those listeners reach the private state through the static accessors.
 * saveLoginInfo writes the current email and password back to the same preference keys, and
 * goToHome opens HomePageActivity and closes this screen.
 */
package com.callenix.jirgige.android.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.callenix.android.widget.VerMnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.home.HomePageActivity;

import unnamed.ActivityTracker;
import unnamed.OpenRegisterListener;
import unnamed.LoginClickListener;

/**
 * 登录界面文件
 */

public class LoginActivity extends Activity {

    private EditText unameInput;
    private EditText pwInput;
    private VerMnTextView loginButton;
    private VerMnTextView registButton;

    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Stays 0 unless the launching intent carries a "model" int; 1 means a username was handed
     * over in the "uname" extra.
     */
    private int model = 0;
    /**
     * Created in onCreate on the main thread, so it is bound to the main looper and work posted to
     * it runs on the UI thread.
     */
    private Handler handler;

    /**
     * Credentials read from preferences in onCreate or replaced through setEmail/setPassword;
     * saveLoginInfo persists whatever is here at the time it is called.
     */
    private String email;
    private String password;
    private JirgigeApplication jirgigeApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        handler = new Handler();
        try {
            // getExtras() is null when the activity starts without extras, so this throws and the
            // catch leaves model at 0; a missing "model" key also yields 0.
            model = this.getIntent().getExtras().getInt("model");
        } catch (Exception e) {
        }

        // 注册按钮
        registButton = (VerMnTextView) findViewById(R.id.regist);
        registButton.setOnClickListener(new OpenRegisterListener(this));
        try {
            SharedPreferences sharedPreferences = this.getSharedPreferences("loginInfo", MODE_PRIVATE);
            // Both default to "" when nothing has been saved yet, which the non-empty check below
            // relies on.
            email = sharedPreferences.getString("login_email", "");
            password = sharedPreferences.getString("login_password", "");
        } catch (Exception e) {

        }

        // 初始化弹出框
        popupView = getLayoutInflater().inflate(R.layout.popupwindow_logining, null);
        // Built once here and only shown by whoever gets it through getPopupWindow; a background
        // drawable is set because PopupWindow only reacts to outside touches when it has one.
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 绑定控件
        jirgigeApp = (JirgigeApplication) this.getApplication();
        unameInput = (EditText) findViewById(R.id.uname);
        pwInput = (EditText) findViewById(R.id.pw);
        loginButton = (VerMnTextView) findViewById(R.id.login);

        // Pre-fills only when both values are non-empty; a saved email with an empty password
        // leaves both fields blank.
        if (!"".equals(email) && !"".equals(password)) {
            unameInput.setText(email);
            pwInput.setText(password);
        }
        loginButton.setOnClickListener(new LoginClickListener(this));
        // Runs after the pre-fill, so a handed-over username replaces the stored email and the
        // password field is cleared.
        if (model == 1) {
            unameInput.setText(this.getIntent().getExtras().getString("uname"));
            pwInput.setText("");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process with System.exit(0), so the return below is not reached in
        // practice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.exit(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static JirgigeApplication getJirgigeApp(LoginActivity loginActivity) {
        return loginActivity.jirgigeApp;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports each pause to ActivityTracker, paired with the onResume call below.
        ActivityTracker.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }

    public static void setEmail(LoginActivity loginActivity, String email) {
        loginActivity.email = email;
    }

    public static String getEmail(LoginActivity loginActivity) {
        return loginActivity.email;
    }

    public static void setPassword(LoginActivity loginActivity, String password) {
        loginActivity.password = password;
    }

    public static String getPassword(LoginActivity loginActivity) {
        return loginActivity.password;
    }

    public static Handler getHandler(LoginActivity loginActivity) {
        return loginActivity.handler;
    }

    /**
     * Uses the same file and keys that onCreate reads; commit() writes synchronously before
     * returning.
     */
    public static void saveLoginInfo(LoginActivity loginActivity) {
        SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("loginInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("login_email", loginActivity.email);
        editor.putString("login_password", loginActivity.password);
        editor.commit();
    }

    public static void goToHome(LoginActivity loginActivity) {
        Intent intent = new Intent();
        // The extra is put as the String "1", not as an int.
        intent.putExtra("model", "1");
        intent.setClass(loginActivity, HomePageActivity.class);
        loginActivity.startActivity(intent);
        // Finishing removes the login screen, so Back from the home page does not return here.
        loginActivity.finish();
    }

    public static PopupWindow getPopupWindow(LoginActivity loginActivity) {
        return loginActivity.popupWindow;
    }

    public static View getPopupView(LoginActivity loginActivity) {
        return loginActivity.popupView;
    }

    public static EditText getUnameInput(LoginActivity loginActivity) {
        return loginActivity.unameInput;
    }

    public static EditText getPwInput(LoginActivity loginActivity) {
        return loginActivity.pwInput;
    }

}
