/*
 * Stores private messages in one SQLite table scoped to the logged-in account held in
 * UserSession.uid. That uid is written to the mId column on insert and used as a filter by the
 * query, delete and mark-read methods. A single shared instance keeps one writable database open.
 * saveMessages notifies the listeners registered under the table name after a batch is inserted.
 * queryMessages is static and takes the database as a parameter.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.callenix.jirgige.android.api.models.JahdalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageDbHelper extends SQLiteOpenHelper {
	
	/**
	 * Opened once in the constructor and reused by every instance method.
	 */
	private SQLiteDatabase db;
	/**
	 * Maps a name to a list of listeners; saveMessages reads only the list stored under the table
	 * name.
	 */
	private Map callbacks;
	private static MessageDbHelper instance=null;

	private MessageDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, null, 2);
		callbacks = new HashMap();
		// Opening the database here runs onCreate on first use, so the table exists before any
		// query.
		db = getWritableDatabase();
		
	}
	
	/**
	 * Lazy singleton: the database file is named after the table, and only the first call's
	 * context is used.
	 */
	public static MessageDbHelper getInstance(Context context)
	  {
	if (instance == null)
	{
		instance = new MessageDbHelper(context,UserSession.TABLE_NAME, null, 2);
	}
	return instance;
	  }

	@Override
	public void onCreate(SQLiteDatabase database) {
		try{
			String sql="CREATE TABLE "
					+UserSession.TABLE_NAME
					+" (_id INTEGER PRIMARY  KEY  NOT NULL ,user_id TEXT,from_uid TEXT,from_uname TEXT,content TEXT,user_avatar_small TEXT,mId TEXT,mtime INT,isme INT,unread INT)";
			database.execSQL(sql);
		}
		catch(Exception e)
		{
			// A failure is only logged, and the table is left uncreated.
			Log.e("数据库出错了", "数据库出错了");
		}
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
	}
	
	public void saveMessages(List list)
	  {
		try{
		   // Each model becomes one row with an _id assigned by SQLite, so inserting the same
		   // messages twice stores duplicates.
		   for(JahdalModel model : (List<JahdalModel>)list) {
	        ContentValues values = new ContentValues();
	        values.put("content", model.getContent());
			  values.put("mtime", model.getMtime());
			  values.put("user_avatar_small", model.getUser_avatar_small());
			  values.put("from_uname", model.getFrom_uname());
			  values.put("from_uid", model.getFrom_uid());
			  values.put("user_id", model.getUser_id());
			  values.put("isme", Integer.valueOf(model.getIsme()));
			  values.put("unread", model.getUnread());
			  // mId stores the current account's uid rather than a message id, which ties each row
			  // to whoever was logged in.
			  values.put("mId", UserSession.uid);
			  db.insert(UserSession.TABLE_NAME, "", values);
		   }
	
	
	        // Listeners run on the calling thread after the whole batch. An exception anywhere
	        // skips the remaining rows and every notification, with no report.
	        List listeners =(List)callbacks.get(UserSession.TABLE_NAME);
	        if(listeners != null && listeners.size() > 0)
	        {
	            for(MessageStoreListener listener : (List<MessageStoreListener>)listeners)
	                listener.onDone();
	        }}catch(Exception e)
		{
		}
	}
	
	 /**
	  * Returns null if anything throws, and an empty list when no rows match.
	  */
	 public static List queryMessages(SQLiteDatabase db,String from_uid)
	  {
		 List list=null;
	  
		 try
		 {
			 list = new ArrayList();
		  String id=UserSession.uid;
	
		    // without a sender: one row per sender, unread ones first
		    String orderBy = "unread DESC";
	        String groupBy = "from_uid";
	        String where=null;
	        String[] whereArgs;
	        if(from_uid!=null)
	        {
	         // With a sender given, every row of that sender for this account is returned, in no
	         // set order.
	         groupBy=null;
	         orderBy=null;
	        	where="from_uid=? AND mId=?";
	        	whereArgs=new String[]{from_uid, String.valueOf(id)};
	        	}
	        else
	        {
	        where="mId=?";
	        whereArgs=new String[]{String.valueOf(id)};
	        }
	       
	        // When grouping, SQLite fills each sender's non-grouped columns from one of that
	        // sender's rows.
	        Cursor cursor = db.query(UserSession.TABLE_NAME, new String[]{"content", "mtime", "user_avatar_small", "from_uname", "from_uid", "user_id", "isme", "unread", "mId"}, where, whereArgs, groupBy, null, orderBy, null);
	        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
	        {
	            JahdalModel model = new JahdalModel();
	            
	            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
			    model.setMtime(cursor.getString(cursor.getColumnIndex("mtime")));
			    model.setUser_avatar_small(cursor.getString(cursor.getColumnIndex("user_avatar_small")));
				model.setFrom_uname(cursor.getString(cursor.getColumnIndex("from_uname")));
				model.setFrom_uid(cursor.getString(cursor.getColumnIndex("from_uid")));
				model.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
				// isme is read as text and parsed, so a null column makes parseInt throw and the
				// whole query return null.
				model.setIsme(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isme"))));
				model.setUnread(cursor.getString(cursor.getColumnIndex("unread")));
				
			    list.add(model);
	        }
	        cursor.close();
		 }
		 catch(Exception e)
		 {
			 list = null;
		 }
		return list;
	  }
	 
	/**
	 * Removes the whole conversation with one sender for the current account; errors are printed
	 * and ignored.
	 */
	public void deleteMessages(String from_uid)
	  {
		try
		{
			db.delete(UserSession.TABLE_NAME, "from_uid=? AND mId=?", new String[]{String.valueOf(from_uid), String.valueOf(UserSession.uid)});
		}
		  catch(Exception e)
		  {
			  e.printStackTrace();
		  }
	  }
	
	public void markAsRead(String uid)
	  {
	        ContentValues values = new ContentValues();
	        values.put("unread", Integer.valueOf(0));
	        // Only rows whose unread is exactly 1 change, so other non-zero values stay as they
	        // are.
	        db.update(UserSession.TABLE_NAME, values, "from_uid=? AND unread = 1 AND mId = ?", new String[]{String.valueOf(uid), String.valueOf(UserSession.uid)});
	  }
	
	 public int getUnreadCount()
	  {
	        int count = 0;
	        // With no where clause the sum covers every row in the table for any account: for
	        // example, rows with unread 1, 0 and 1 give 2.
	        Cursor cursor = db.query(UserSession.TABLE_NAME, new String[]{"content", "mtime", "user_avatar_small", "from_uname", "from_uid", "user_id", "isme", "unread", "mId"}, null, null, null, null, null, null);
	        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
	        {
	           count =count+Integer.parseInt(cursor.getString(cursor.getColumnIndex("unread"))); 
	        }
	        cursor.close();
	        return count;
	  }
	 
	  public void registerListener(String name, MessageStoreListener listener)
	  {
	        // A listener can be added more than once and is then notified once per entry.
	        if(callbacks.containsKey(name))
	        {
	            List listeners = (List)callbacks.get(name);
	            listeners.add(listener);
	        } else
	        {
	            List list = new ArrayList();
	            list.add(listener);
	            callbacks.put(name, list);
	        }
	}
	  public void unregisterListener(String name, MessageStoreListener listener)
	  {
	        if(callbacks.containsKey(name))
	        {
	            List listeners = (List)callbacks.get(name);
	            // Removes one matching entry; the name's list stays in the map even when it
	            // becomes empty.
	            listeners.remove(listener);
	        }
	}
}
