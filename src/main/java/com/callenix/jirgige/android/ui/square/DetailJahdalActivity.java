/*
 * Shows the conversation with one sender in a pull-to-refresh list. The sender is named by the
 * "from_uid" and "from_uname" intent extras. DetailLoadTask fills the list, reading the database,
 * sender uid, list and adapter through the static accessors. The activity is a MessageDbHelper
 * listener from onCreate to onDestroy, and an UnreadMessagePoller listener only between onStart
 * and onStop. On each onDone callback and each onStart, it calls markAsRead with the sender uid
 * and runs a new load.
 */
package com.callenix.jirgige.android.ui.square;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import com.callenix.android.widget.MnTextView;
import com.callenix.android.widget.RefreshableListView;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.MessageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.UserSession;
import unnamed.MessageListener;
import unnamed.UnreadMessagePoller;
import unnamed.EventDispatcher;
import unnamed.MessageStoreListener;
import unnamed.DetailJahdalCloseListener;
import unnamed.DetailReloadCallback;
import unnamed.ReplyClickListener;
import unnamed.DeleteMessagesClickListener;
import unnamed.DetailLoadTask;
import unnamed.MessageListAdapter;
import unnamed.MessageDbHelper;

public class DetailJahdalActivity extends Activity implements MessageListener, MessageStoreListener
{
  private RefreshableListView listView;
  private List items;
  private MessageListAdapter adapter;
  private Button deleteButton;
  /**
   * Stays "" only if reading the extras throws. A bundle that lacks "from_uid" sets it to null.
   */
  private String fromUid = "";
  private String fromName;
  public MessageDbHelper store;
  private SQLiteDatabase database;

  public static SQLiteDatabase getDatabase(DetailJahdalActivity activity)
  {
    return activity.database;
  }

  public static String getFromUid(DetailJahdalActivity activity) {
    return activity.fromUid;
  }

  public static List getItems(DetailJahdalActivity activity) {
    return activity.items;
  }

  public static MessageListAdapter getAdapter(DetailJahdalActivity activity) {
    return activity.adapter;
  }

  public static RefreshableListView getListView(DetailJahdalActivity activity) {
    return activity.listView;
  }

  public static String getFromName(DetailJahdalActivity activity) {
    return activity.fromName;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // It must precede setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_detail_jahdal);
	  try{
      // If opening the store or the database throws, the exception is ignored and database stays
      // null for the load task.
      this.store = MessageDbHelper.getInstance(this);
	      this.database = this.store.getReadableDatabase();

		}catch(Exception e){}
    new Handler();
    this.deleteButton = ((Button)findViewById(R.id.delete));
    findViewById(R.id.back).setOnClickListener(new DetailJahdalCloseListener(this));
    try {
      this.fromUid = getIntent().getExtras().getString("from_uid");
    }
    catch (Exception localException) {
    }
    try {
      // The name is set inside the try, so any failure here leaves the title as the layout defines
      // it.
      this.fromName = getIntent().getExtras().getString("from_uname");

      ((MnTextView)findViewById(R.id.uname)).setText(this.fromName);
    }
    catch (Exception localException1)
    {
    }
    this.listView = ((RefreshableListView)findViewById(R.id.refreshableListView1));
    this.items = new ArrayList();
    this.adapter = new MessageListAdapter(this, this.items);
    this.listView.setAdapter(this.adapter);
    // A pull-to-refresh gesture is handed to DetailReloadCallback.
    this.listView.setOnRefreshListener(new DetailReloadCallback(this));

    findViewById(R.id.replay).setOnClickListener(new ReplyClickListener(this));
    this.deleteButton.setOnClickListener(new DeleteMessagesClickListener(this));

    // The registration uses UserSession.messageKey, and onDestroy must unregister with the same
    // key.
    MessageDbHelper.getInstance(this).registerListener(UserSession.messageKey, this);
    new DetailLoadTask(this).execute(new Void[0]);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    MessageDbHelper.getInstance(this).unregisterListener(UserSession.messageKey, this);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Event 3 is dispatched before the default back handling closes the screen.
    // SquareActivity listens for it to update unread counts.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      EventDispatcher.getInstance().dispatch(3, "");
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Listener callback: it reloads the conversation with a new task and passes the sender uid to
   * markAsRead.
   */
  public final void onDone()
  {
    new DetailLoadTask(this).execute(new Void[0]);
    MessageDbHelper.getInstance(this).markAsRead(this.fromUid);
  }

  /**
   * Messages delivered here are ignored. The list is refreshed only through onDone and onStart.
   */
  public final void onMessage(MessageModel message)
  {
  }

  protected void onPause()
  {
    super.onPause();
    ActivityTracker.onPause(this);
  }

  protected void onResume() {
    super.onResume();
    ActivityTracker.onResume(this);
  }

  /**
   * Runs on the first show and on every return to this screen, so the list is reloaded even when
   * no store notification arrived.
   */
  protected void onStart() {
    super.onStart();
    UnreadMessagePoller.getInstance().addListener(this);
    MessageDbHelper.getInstance(this).markAsRead(this.fromUid);
    new DetailLoadTask(this).execute(new Void[0]);
  }

  protected void onStop() {
    super.onStop();
    UnreadMessagePoller.getInstance().removeListener(this);
  }
}
