/*
 * Shows paged feeds for a single topic. onCreate reads the "model" and "topic_name" intent extras
 * and builds a ListView with a load-more footer. It then starts TopicListFirstPageTask and hooks
 * the load-more button to TopicListLoadMoreListener. Static accessors give those helper classes
 * the page counter, feed list, adapter, topic name, model and footer widgets. hideLoading and
 * disableLoadMore are the shared ways to change the footer and progress bar state.
 */
package com.callenix.jirgige.android.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.FeedListAdapter;
import unnamed.TopicListCloseListener;
import unnamed.TopicListFirstPageTask;
import unnamed.TopicListLoadMoreListener;

public class TopicListActivity extends Activity  {

    private JirgigeApplication application;
    private List feeds;
    private FeedListAdapter adapter;

    private ListView listView;    
    private RelativeLayout titleLayout;
    private MnButton loadMoreButton;
    private RelativeLayout loadingBar;
    private Button backButton;

    private MnTextView titleView;
    /**
     * After onCreate this is never null: it falls back to an empty string when the extra is
     * absent.
     */
    private String topicName;
    private String keyword;
    private int page;

    /**
     * Comes from the "model" extra. It stays 0 if the extras are missing, because the lookup's
     * exception is swallowed.
     */
    private int model;
    private ProgressBar progressBar;
	private boolean loaded;

    public static int getModel(TopicListActivity param) {
        return param.model;
    }
    
    public static void setPage(TopicListActivity param, int pageNumber) {
        param.page = pageNumber;
    }

    public static JirgigeApplication getJirgigeApp(TopicListActivity param) {
        return param.application;
    }
    
    public static String getTopicName(TopicListActivity param) {
        return param.topicName;
    }
    
    public static int getPage(TopicListActivity param) {
        return param.page;
    }

    public static List getFeeds(TopicListActivity param) {
        return param.feeds;
    }

    public static FeedListAdapter getAdapter(TopicListActivity param) {
        return param.adapter;
    }

    /**
     * Ends a loading phase: the footer bar and the top progress bar are hidden (GONE), and the
     * load-more button is made visible.
     */
    public static void hideLoading(TopicListActivity param){
    	param.loadingBar.setVisibility(View.GONE);
    	param.loadMoreButton.setVisibility(View.VISIBLE);
    	param.progressBar.setVisibility(View.GONE);

    }

    /**
     * The button stays visible but its text is cleared and it stops accepting clicks, so no
     * further pages can be requested from it.
     */
    public static void disableLoadMore(TopicListActivity param){
    	param.loadMoreButton.setText("");
    	param.loadMoreButton.setClickable(false);
    }
    
    public static RelativeLayout getLoadingBar(TopicListActivity param) {
    	return param.loadingBar;
    }
    
    
    public static MnButton getLoadMoreButton(TopicListActivity param) {
    	return param.loadMoreButton;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_list);
        // the title depends on the topic model passed in the extras
        titleView = (MnTextView) this.findViewById(R.id.topic_title);
        // getExtras() returns null when the intent has no extras. The NullPointerException is
        // caught here, so model keeps its default 0 and the title is left as the layout sets it.
        try {
            model =  getIntent().getExtras().getInt("model");
            if (model == 0) {
                titleView.setText("");
            } else {
                titleView.setText("");
            }
        } catch (Exception ex){
        	
        }
        backButton = (Button) this.findViewById(R.id.back);
        backButton.setOnClickListener(new TopicListCloseListener(this));

        page =1;
        // The extras null check runs first so that getString is never called on a null Bundle.
        Intent intent=getIntent();
        //intent.getExtras() != null 屏蔽 空指针异常
        if ((intent.getExtras()!=null) && (intent.getExtras().getString("topic_name") != null))
            topicName = getIntent().getExtras().getString("topic_name");
        // Default used when no topic name was passed.
        if (topicName == null) {topicName = "";}
        application = (JirgigeApplication) getApplication();
        feeds = new ArrayList();
        adapter = new FeedListAdapter(this, feeds);
        listView = (ListView) this.findViewById(R.id.topiclistview);
        keyword = "";
        loaded = false;
        //display title
        titleLayout = (RelativeLayout) this.findViewById(R.id.feedlistactivity_titlelayout);
        progressBar = (ProgressBar)this.findViewById(R.id.progressBar1);
        LayoutInflater inflater = getLayoutInflater();
        View footView = inflater.inflate(R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footView.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footView.findViewById(R.id.loaddingbar);
        // The footer is attached before setAdapter, as older ListView versions require.
        listView.addFooterView(footView);
        listView.setAdapter(adapter);
        // The first page task is started here and the load-more listener is attached right after.
        // Both happen inside onCreate, after every field the accessors expose has been assigned.
        new TopicListFirstPageTask(this).execute();
        loadMoreButton.setOnClickListener(new TopicListLoadMoreListener(this));
        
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
}
