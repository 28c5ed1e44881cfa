/*
 * Shows a paged list of comments. onCreate reads a model number from the intent, builds the list
 * with a load-more footer and back button, backs a CommentListAdapter with an empty list, and
 * starts a CommentsLoadTask with this activity. The public static accessors expose the model, page
 * counter, comment list, adapter and footer widgets. showLoadMoreButton switches the footer from
 * its loading bar back to the button.
 */
package com.callenix.jirgige.android.ui.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.CommentBackClickListener;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadMoreClickListener;
import unnamed.CommentsLoadTask;

public class CommentActivity extends Activity
{

	private ListView listView;
	private Button backButton;
	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;
	private View footerView;

	private List comments;

	private CommentListAdapter adapter;

	private int page;
	private int model;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_comment);

		page = 1;
		// model stays 0 when the intent has no extras, because the exception from the null Bundle
		// is swallowed by the empty catch. A Bundle without the key also yields 0 from getInt.
		model = 0;
		try
		{
			Bundle extras = getIntent().getExtras();
			model = extras.getInt("model");
		}
		catch (Exception e)
		{

		}
		backButton = (Button) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.listView1);
		backButton.setOnClickListener(new CommentBackClickListener(this));

		// The footer holds both the load-more button and the loading bar; only one is expected to
		// be visible at a time.
		footerView = getLayoutInflater().inflate(R.layout.view_loadmore,null);
		loadMoreButton = (MnButton)footerView.findViewById(R.id.loadmore);
		loadingBar =    (RelativeLayout) footerView.findViewById(R.id.loaddingbar);
		footerView.findViewById(R.id.loaddingtext);

		comments = new ArrayList();
		adapter = new CommentListAdapter(this,comments);
		// The footer is added before setAdapter, which is the order older ListView versions
		// require for footer views.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		loadMoreButton.setOnClickListener(new CommentLoadMoreClickListener(this));
		
		// Loading starts last, once the list, adapter and listeners exist, because the task is
		// handed this fully set-up activity.
		new CommentsLoadTask(this).execute();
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
	
	/*******************************getter && setter**********************************************/
	
	public static int getModel(CommentActivity activity){
		return activity.model;
	}
	public static void setPage(CommentActivity activity, int page){
		activity.page = page;
	}
	public static int getPage(CommentActivity activity){
		return activity.page;
	}
	public static List getComments(CommentActivity activity){
		return activity.comments;
	}
	public static CommentListAdapter getAdapter(CommentActivity activity){
		return activity.adapter;
		
	}
	public static MnButton getLoadMoreButton(CommentActivity activity){
		return activity.loadMoreButton;
	}
	/**
	 * Hides the loading bar with GONE so it takes no space, and shows the load-more button in its
	 * place.
	 */
	public static void showLoadMoreButton(CommentActivity activity){
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
	}
	public static RelativeLayout getLoadingBar(CommentActivity activity){
		return activity.loadingBar;
	}


}
