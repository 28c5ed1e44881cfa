/*
 * Shows a list of official menu entries on a title-less screen with a back button. onCreate builds
 * an empty list and binds it to an adapter, then starts LoadOfficialMenuTask. The task reaches the
 * list and the application through the static accessors, and it must call refreshAdapter after it
 * fills the list. ActivityTracker is told of every pause and resume.
 */
package com.callenix.jirgige.android.ui.serchuser;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.OfficialMenuCloseListener;
import unnamed.LoadOfficialMenuTask;
import unnamed.OfficialMenuAdapter;

public class OfficialMenuActivity extends Activity {
	private ListView listView;
	private JirgigeApplication application;
	private List menuItems;
	private OfficialMenuAdapter adapter;
	private Button backButton;
	
	/**
	 * These static accessors let helper classes such as the load task reach private state. They
	 * return null for an activity whose onCreate has not run yet.
	 */
	public static JirgigeApplication getJirgigeApplication(OfficialMenuActivity activity) {
		return activity.application;
	}

	public static List getMenuItems(OfficialMenuActivity activity) {
		return activity.menuItems;
	}

	public static void refreshAdapter(OfficialMenuActivity activity) {
		// The adapter wraps this same list of menu items. Anything that fills it must call this for the
		// rows to appear.
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_official_menu);

		this.backButton = (Button) findViewById(R.id.back);
		this.backButton.setOnClickListener(new OfficialMenuCloseListener(this));

		this.application = (JirgigeApplication) getApplication();
		this.listView = (ListView) findViewById(R.id.officiallistview);
		// The list and the adapter must exist before the task starts, because the task fills this
		// same list object.
		this.menuItems = new ArrayList();
		this.adapter = new OfficialMenuAdapter(this, this.menuItems);
		this.listView.setAdapter(this.adapter);

		new LoadOfficialMenuTask(this).execute(new Void[0]);
	}

	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}
}
