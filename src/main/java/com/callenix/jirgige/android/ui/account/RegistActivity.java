/*
 * Collects registration details: email, username, two password fields, a sex choice and an area.
 * onCreate binds the views, sets sex to "1" and attaches external listeners for the area, sex and
 * submit buttons. The area is filled in from an activity result with request code 5, which sets
 * both the button text and areaCode/cityIds. The static getters and setters let outside code read
 * the inputs and read or replace sex, province, city, district, town and areaName.
 */
package com.callenix.jirgige.android.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.callenix.android.widget.VerEditText;
import com.callenix.android.widget.VerMnEditTextInput;
import com.callenix.android.widget.VerMnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import unnamed.ActivityTracker;
import unnamed.OpenAreaListListener;
import unnamed.SelectSexFListener;
import unnamed.SelectSexWListener;
import unnamed.RegisterSubmitListener;

/**
 * 注册界面
 */
public class RegistActivity extends Activity {

    /**
     * Starts as "" and changes only through setAreaName; the other location strings stay null
     * until their setters or an area result set them.
     */
    private String areaName = "";
    private String sex;
    private String province;
    private String city;
    private String district;
    private String town;
    private String areaCode;
    private String cityIds;

    private VerMnEditTextInput emailInput;
    private VerMnEditTextInput unameInput;
    private VerEditText passInput;
    private VerEditText pass1Input;
    private VerMnTextView sendButton;
    private VerMnTextView sexFButton;
    private VerMnTextView sexWButton;
    private VerMnTextView areaButton;

    private JirgigeApplication jirgigeApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_regist);

        jirgigeApp = (JirgigeApplication) this.getApplication();
        // Default sex until setSex replaces it.
        sex = "1";
        sendButton = (VerMnTextView) findViewById(R.id.send);
        emailInput = (VerMnEditTextInput) findViewById(R.id.email);
        passInput = (VerEditText) findViewById(R.id.pass);
        pass1Input = (VerEditText) findViewById(R.id.pass1);
        sexFButton = (VerMnTextView) findViewById(R.id.sex_f);
        sexWButton = (VerMnTextView) findViewById(R.id.sex_w);
        areaButton = (VerMnTextView) findViewById(R.id.areabtn);
        areaButton.setOnClickListener(new OpenAreaListListener(this));
        unameInput = (VerMnEditTextInput) findViewById(R.id.uname);

        sexFButton.setOnClickListener(new SelectSexFListener(this));
        sexWButton.setOnClickListener(new SelectSexWListener(this));
        sendButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are skipped entirely, so a null data intent on cancel is never
        // touched.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 5:
                    // Request code 5 must carry both "areacode" and "city_ids" extras; if either
                    // is missing, toString() on null throws.
                    areaButton.setText(data.getExtras().get("areacode").toString());
                    // Read back from the button, so areaCode always equals the text the user sees.
                    areaCode = areaButton.getText().toString();
                    cityIds = data.getExtras().getString("city_ids").toString();
                // Case 5 falls through into default, which only breaks.
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors take the activity instance explicitly and expose its private fields and
     * views to code outside the class.
     */
    public static JirgigeApplication getJirgigeApp(RegistActivity registActivity) {
        return registActivity.jirgigeApp;
    }

    public static void setSex(RegistActivity registActivity, String sex) {
        registActivity.sex = sex;
    }

    public static String getProvince(RegistActivity registActivity) {
        return registActivity.province;
    }

    public static void setProvince(RegistActivity registActivity, String province) {
        registActivity.province = province;
    }

    public static String getCity(RegistActivity registActivity) {
        return registActivity.city;
    }

    public static void setCity(RegistActivity registActivity, String city) {
        registActivity.city = city;
    }

    public static String getDistrict(RegistActivity registActivity) {
        return registActivity.district;
    }

    public static void setDistrict(RegistActivity registActivity, String district) {
        registActivity.district = district;
    }

    public static String getTown(RegistActivity registActivity) {
        return registActivity.town;
    }

    public static void setTown(RegistActivity registActivity, String town) {
        registActivity.town = town;
    }

    public static String getSex(RegistActivity registActivity) {
        return registActivity.sex;
    }

    public static void setAreaName(RegistActivity registActivity, String areaName) {
        registActivity.areaName = areaName;
    }

    /**
     * Null until the first non-cancelled result with request code 5 arrives.
     */
    public static String getCityIds(RegistActivity registActivity) {
        return registActivity.cityIds;
    }

    public static String getAreaCode(RegistActivity registActivity) {
        return registActivity.areaCode;
    }

    public static VerMnEditTextInput getEmailInput(RegistActivity registActivity) {
        return registActivity.emailInput;
    }

    public static VerMnTextView getSendButton(RegistActivity registActivity) {
        return registActivity.sendButton;
    }

    public static VerMnTextView getSexFButton(RegistActivity registActivity) {
        return registActivity.sexFButton;
    }

    public static VerMnTextView getSexWButton(RegistActivity registActivity) {
        return registActivity.sexWButton;
    }

    public static VerEditText getPassInput(RegistActivity registActivity) {
        return registActivity.passInput;
    }

    public static VerEditText getPass1Input(RegistActivity registActivity) {
        return registActivity.pass1Input;
    }

    public static VerMnEditTextInput getUnameInput(RegistActivity registActivity) {
        return registActivity.unameInput;
    }

    public static String getAreaName(RegistActivity registActivity) {
        return registActivity.areaName;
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

}
