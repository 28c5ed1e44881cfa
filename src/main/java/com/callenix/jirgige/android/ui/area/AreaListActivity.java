/*
 * Lets the user choose an area from a list. onCreate sets areaCode to "150100" and keyword to "",
 * wires back, confirm and item-click listeners, and inserts a reset button as the first child of
 * areaLayout. It then starts LoadAreaListTask with "0". The areas list is shared with AreaAdapter,
 * so code that changes it through getAreas must call notifyAreasChanged to refresh the view.
 * Keyword and area code are read and replaced through static accessors.
 */
package com.callenix.jirgige.android.ui.area;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AreaAdapter;
import unnamed.AreaListBackListener;
import unnamed.AreaListConfirmListener;
import unnamed.AreaListResetListener;
import unnamed.AreaItemClickListener;
import unnamed.LoadAreaListTask;

/**
 * 区域选择界面
 */
public class AreaListActivity extends Activity {

	private ListView areaListView;
	/**
	 * The same list object backs the adapter; it is filled asynchronously by the load task.
	 */
	private List areas;
	private AreaAdapter areaAdapter;
	private Button backButton;
	private String areaCode;
	private MnTextView sendView;
	private String keyword = "";
	private LinearLayout areaLayout;
	private JirgigeApplication jirgigeApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_area_list);

		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(new AreaListBackListener(this));

		// The area code in effect until setAreaCode replaces it.
		areaCode = "150100";

		sendView = (MnTextView) this.findViewById(R.id.send);

		areaLayout = (LinearLayout) this.findViewById(R.id.arealayout);

		jirgigeApp = (JirgigeApplication) this.getApplication();
		areas = new ArrayList();
		areaListView = (ListView) this.findViewById(R.id.area_listview);
		areaAdapter = new AreaAdapter(this, areas);
		areaListView.setAdapter(areaAdapter);
		// Created in code rather than from the layout; its tag "0" is the same value passed to the
		// initial load task below.
		MnButton areaSelect = new MnButton(AreaListActivity.this);
		areaSelect.setBackgroundResource(R.drawable.selector_btn_bg_noround);
		areaSelect.setText("\ue2c2\ue2aa\ue2ed\ue2a7 ");
		areaSelect.setTag("0");

		sendView.setOnClickListener(new AreaListConfirmListener(this));
		areaSelect.setOnClickListener(new AreaListResetListener(this));

		// WRAP_CONTENT with weight 1.0 lets the button share extra row width with other weighted
		// children; index 0 puts it first.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		areaLayout.addView(areaSelect, 0, layoutParams);

		areaListView.setOnItemClickListener(new AreaItemClickListener(this));
		LoadAreaListTask loadAreaListTask = new LoadAreaListTask(this);
		// Runs asynchronously, so areas stays empty and the list blank until the task completes.
		loadAreaListTask.execute(new String[]{"0"});
	}
	
	public static JirgigeApplication getJirgigeApp(
			AreaListActivity arealistactivity) {
		return arealistactivity.jirgigeApp;
	}

	public static void setKeyword(AreaListActivity arealistactivity,
			String text) {
		arealistactivity.keyword = text;
	}

	public static List getAreas(AreaListActivity arealistactivity) {
		return arealistactivity.areas;
	}

	public static void setAreaCode(AreaListActivity arealistactivity,
			String text) {
		arealistactivity.areaCode = text;
	}

	/**
	 * Must follow any change to the areas list, since the adapter holds that same list and redraws
	 * only when notified.
	 */
	public static void notifyAreasChanged(AreaListActivity arealistactivity) {
		arealistactivity.areaAdapter.notifyDataSetChanged();
	}

	public static LinearLayout getAreaLayout(AreaListActivity arealistactivity) {
		return arealistactivity.areaLayout;
	}

	public static String getKeyword(AreaListActivity arealistactivity) {
		return arealistactivity.keyword;
	}

	public static String getAreaCode(AreaListActivity arealistactivity) {
		return arealistactivity.areaCode;
	}

	public static ListView getAreaListView(AreaListActivity arealistactivity) {
		return arealistactivity.areaListView;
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
