/*
 * Lists channels. onCreate puts an adapter over an empty list and starts a ChannelLoadTask with
 * this activity. getChannels exposes that list, and notifyAdapterChanged tells the adapter its
 * data changed. The back key sends the user to the home screen instead of finishing this activity.
 */
package com.callenix.jirgige.android.ui.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.ChannelAdapter;
import unnamed.ChannelLoadTask;

public class ChannelListActivity extends Activity
{

	
	private List channels;
	private ChannelAdapter adapter;

	public JirgigeApplication application;
	private ListView listView;
	


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_channel_list);
		application = (JirgigeApplication) this.getApplication();
		listView = (ListView) findViewById(R.id.channellistview);
		channels = new ArrayList();
		adapter = new ChannelAdapter(this,channels);
		listView.setAdapter(adapter);
		new ChannelLoadTask(this).execute();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Launching the home intent leaves this activity in its task instead of closing it.
		// Returning true consumes the key so the default finish never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			return true;
		}
		else
		{
			// Every other key keeps the default Activity handling.
			return super.onKeyDown(keyCode,event);
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityTracker.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityTracker.onResume(this);
	}
	
	/********************  getter && setter********************************/
	public static List getChannels(ChannelListActivity activity)
	{
		return activity.channels;
	}

	public static void notifyAdapterChanged(ChannelListActivity activity)
	{
		// Call this after the list returned by getChannels has been edited, so the ListView
		// re-reads the adapter's data.
		activity.adapter.notifyDataSetChanged();
	}
	
}
