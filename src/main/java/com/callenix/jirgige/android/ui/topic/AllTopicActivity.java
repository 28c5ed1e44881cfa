/*
 * Shows a paged list of topics. onCreate builds a ListView with an inflated "load more" footer and
 * an adapter over the topics list, then starts AllTopicLoadTask. The static accessors expose
 * private fields (application, page counter, topic list, adapter, list view and footer widgets) to
 * the task and listener classes that are given this activity. onPause and onResume also report the
 * activity to ActivityTracker.
 */
package com.callenix.jirgige.android.ui.topic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import unnamed.AllTopicLoadTask;
import unnamed.AllTopicCloseListener;
import unnamed.LoadMoreTopicClickListener;
import unnamed.TopicItemAdapter;
import unnamed.TopicItemClickListener;

public class AllTopicActivity extends Activity {

    private ListView listView;
    private TopicItemAdapter adapter;
    private List topics;
    private JirgigeApplication application;

    private Button backButton;
    /**
     * Page counter. onCreate sets it to 1, and setPage/getPage let the helper classes read and
     * advance it.
     */
    private int page;
    private View footerView;
    private MnButton loadMoreButton;
    private RelativeLayout loadingBar;

    public static JirgigeApplication getJirgigeApp(AllTopicActivity param) {
        return param.application;
    }

    public static void setPage(AllTopicActivity param, int pageNumber) {
        param.page = pageNumber;
    }

    public static int getPage(AllTopicActivity param) {
        return param.page;
    }

    public static List getTopics(AllTopicActivity param) {
        return param.topics;
    }

    public static TopicItemAdapter getAdapter(AllTopicActivity param){
        return param.adapter;
    }


    /**
     * Switches the footer back from its loading state: the loading bar is removed from layout
     * (GONE) and the load-more button is shown again.
     */
    public static void showLoadMoreButton(AllTopicActivity param){
        param.loadingBar.setVisibility(View.GONE);
        param.loadMoreButton.setVisibility(View.VISIBLE);
    }
    
    public static ListView getListView(AllTopicActivity param) {
        return param.listView;
    }

    public static RelativeLayout getLoadingBar(AllTopicActivity param) {
        return param.loadingBar;
    }

    public static MnButton getLoadMoreButton(AllTopicActivity param) {
        return param.loadMoreButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);        
        setContentView(R.layout.activity_all_topic);
        
        backButton = (Button) this.findViewById(R.id.back);
        backButton.setOnClickListener(new AllTopicCloseListener(this));
        page =1;
        LayoutInflater inflater = getLayoutInflater();
        footerView  = inflater.inflate(R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footerView.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footerView.findViewById(R.id.loaddingbar);
        footerView.findViewById(R.id.loaddingtext);
        listView = (ListView) findViewById(R.id.alltopiclistview);
        topics = new ArrayList();
        application = (JirgigeApplication) getApplication();
        // The adapter gets the same list object that getTopics returns. Helper classes that change
        // that list change what this adapter holds.
        adapter = new TopicItemAdapter(this, topics);

        // The footer is added before setAdapter because older Android versions reject
        // addFooterView once an adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);    
        listView.setOnItemClickListener(new TopicItemClickListener(this));
        loadMoreButton.setOnClickListener(new LoadMoreTopicClickListener(this));
        // The load task starts last, once every field it can reach through the static accessors
        // has been assigned.
        new AllTopicLoadTask(this).execute();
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
