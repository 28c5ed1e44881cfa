/*
 * Lists users found by a search, one page at a time. The kind of search comes from the "type"
 * intent extra. A list footer switches between a load-more button and a loading bar. onCreate
 * reads the extras, builds the views and listeners, then runs RefreshSerchUserTask. The task and
 * the listeners read and write the page, search name, area code, cid, user list and adapter
 * through the static accessors. When a result comes back with an "areaCode" extra,
 * onActivityResult stores that code and runs the task again.
 */
package com.callenix.jirgige.android.ui.serchuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.SerchUserCloseListener;
import unnamed.SerchUserMoreListener;
import unnamed.SerchUserAreaListener;
import unnamed.RefreshSerchUserTask;
import unnamed.SerchUserAdapter;

public class SerchUserActivity extends Activity {
	private ListView listView;
	private JirgigeApplication application;
	private List users;
	private SerchUserAdapter adapter;
	private Button backButton;
	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;
	private Button areaButton;
	/**
	 * onCreate replaces this "Official" default with the intent's type extra, which is compared
	 * with the lower-case officialType constant.
	 */
	private String type = "Official";
	private int page;
	public static String verifyType = "verify";
	public static String areaType = "area";
	public static String officialType = "official";
	private String areaCode = "";
	private String cid = "";
	private String searchName;
	/**
	 * Stays 1 only if reading the extras throws, for example when the intent has none. If there is
	 * a bundle without a "model" key, getInt yields 0 instead.
	 */
	public int model = 1;

	public SerchUserActivity() {
	}

	public static JirgigeApplication getJirgigeApplication(SerchUserActivity activity) {
		return activity.application;
	}

	/**
	 * onCreate resets the page to 1. After that, other classes change it only through this setter.
	 */
	public static void setPage(SerchUserActivity activity, int page) {
		activity.page = page;
	}

	public static void setSearchName(SerchUserActivity activity, String searchName) {
		activity.searchName = searchName;
	}

	public static String getType(SerchUserActivity activity) {
		return activity.type;
	}

	public static String getAreaCode(SerchUserActivity activity) {
		return activity.areaCode;
	}

	public static String getCid(SerchUserActivity activity) {
		return activity.cid;
	}

	public static int getPage(SerchUserActivity activity) {
		return activity.page;
	}

	public static String getSearchName(SerchUserActivity activity) {
		return activity.searchName;
	}

	public static List getUsers(SerchUserActivity activity) {
		return activity.users;
	}

	public static SerchUserAdapter getAdapter(SerchUserActivity activity) {
		return activity.adapter;
	}

	public static void showLoadMoreButton(SerchUserActivity activity) {
		// This swaps the spinner for the load-more button.
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
	}

	public static RelativeLayout getLoadingBar(SerchUserActivity activity) {
		return activity.loadingBar;
	}

	public static MnButton getLoadMoreButton(SerchUserActivity activity) {
		return activity.loadMoreButton;
	}

	/**
	 * Only request code 5 is handled. Its result extras must hold "areaCode", which replaces the
	 * current area code before the list is reloaded by a new task.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the area code and list unchanged.
		if (resultCode != RESULT_CANCELED)
			switch (requestCode) {
				case 5:
					this.areaCode = data.getExtras().getString("areaCode");
					RefreshSerchUserTask task = new RefreshSerchUserTask(this);
					task.execute(new Void[0]);
				default:
					break;
				}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_serch_user_list);
		// Any failure while reading "model" is ignored, so the field keeps its value from the
		// declaration.
		try{
			this.model =  this.getIntent().getExtras().getInt("model");
		}
		catch(Exception e)
		{
			
		}

		this.backButton = (Button) findViewById(R.id.back);
		this.backButton.setOnClickListener(new SerchUserCloseListener(this));

		this.page = 1;
		// This read sits outside any try, so the intent must carry extras with a "type" entry, or
		// onCreate fails here.
		this.type = getIntent().getExtras().getString("type");
		if (officialType.equals(type))
			this.cid = getIntent().getExtras().getString("");

		// The footer is inflated without a parent. It holds both the load-more button and the
		// loading bar that showLoadMoreButton switches between.
		View loadMoreView = getLayoutInflater().inflate(R.layout.view_loadmore, null);
		this.loadMoreButton = (MnButton) loadMoreView.findViewById(R.id.loadmore);
		this.loadingBar = (RelativeLayout) loadMoreView.findViewById(R.id.loaddingbar);
		loadMoreView.findViewById(R.id.loaddingtext);

		this.application = (JirgigeApplication) getApplication();
		this.listView = (ListView) findViewById(R.id.listview_serchuser);
		this.users = new ArrayList();
		this.adapter = new SerchUserAdapter(this, this.users);
		this.areaButton = (Button) findViewById(R.id.areabtn);

		// On older Android versions, a ListView accepts footers only before setAdapter is called,
		// so this order must stay.
		this.listView.addFooterView(loadMoreView);
		this.listView.setAdapter(this.adapter);

		this.loadMoreButton.setOnClickListener(new SerchUserMoreListener(this));
		this.areaButton.setOnClickListener(new SerchUserAreaListener(this));

		// the area picker is only offered when searching by area
		if (!areaType.equals(this.type))
			this.areaButton.setVisibility(View.GONE);
		// The first load starts last, once every field the task reaches through the accessors has
		// been assigned.
		new RefreshSerchUserTask(this).execute(new Void[0]);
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
