/*
 * Shows full-screen images in a pager, built from a comma-separated urls extra. Each url gets its
 * own inflated page; the page's ImageControl is stored as the page view's tag and loaded through
 * the shared ImageLoader. The pager opens at the index given by the witch extra. onTouchEvent
 * hands each gesture to the current page's ImageControl and counts taps in tapCount. It passes the
 * event on to the pager only while that image isn't zoomed. A lone tap posts singleTapRunnable
 * through handler after 200 ms. The static accessors expose the tap count, handler, runnable,
 * pages, urls and pager.
 */
package com.callenix.jirgige.android.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.callenix.android.widget.ImageControl;
import com.callenix.android.widget.MyViewPager;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.ImageLoader;
import unnamed.SaveImageClickListener;
import unnamed.ShowImageHideRunnable;
import unnamed.ShowImagePagerAdapter;

public class ShowImageActivity extends Activity
{

	private MyViewPager viewPager;
	private ImageControl imageControl;
	private Button downloadButton;

	private List views;
	private String[] urls;
	/** 判断点击的次数 */
	private int tapCount;
	/** 定时器 */
	private Handler handler;
	/** 单击执行的Runnable */
	private Runnable singleTapRunnable;

	/** 图片开始的index */
	private int startIndex = 0;
	/** 按下的起始点 */
	private float touchStartX = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		handler = new Handler();
		singleTapRunnable = new ShowImageHideRunnable(this);
		tapCount = 0;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_show_image_viewpager);
		downloadButton = (Button) findViewById(R.id.downloadimg);

		viewPager = (MyViewPager) findViewById(R.id.activity_show_image_viewpager);
		views = new ArrayList();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// An empty urls string leaves urls null, views empty and startIndex 0. A string with two
		// comma-separated entries gives two pages.
		if (getIntent().getExtras().getString("urls").length() > 0)
		{
			urls = getIntent().getExtras().getString("urls").split(",");
			for (int i = 0; i < urls.length; i++)
			{
				View view = inflater.inflate(R.layout.activity_show_image,null);
				imageControl = (ImageControl) view.findViewById(R.id.activity_show_image_imageview);
				ImageLoader.getInstance().loadImage(imageControl,urls[i]);
				// The tag is how isCurrentImageZoomed and onTouchEvent find this page's
				// ImageControl again later.
				view.setTag(imageControl);
				views.add(view);
			}
			startIndex = getIntent().getExtras().getInt("witch");
		}
		ShowImagePagerAdapter vpAdapter = new ShowImagePagerAdapter(this);
		viewPager.setAdapter(vpAdapter);
		viewPager.setCurrentItem(startIndex);
		downloadButton.setOnClickListener(new SaveImageClickListener(this));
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
	public final boolean isCurrentImageZoomed()
	{
		// Looks up the current page's view, then its tagged ImageControl. This throws if views is
		// empty.
		ImageControl image = (ImageControl) ((View) views.get(viewPager.getCurrentPage())).getTag();
		return image.isZoomed();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try
		{
			// Masking with ACTION_MASK strips the pointer index, so a second finger's press
			// matches ACTION_POINTER_DOWN.
			switch (event.getAction() & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				// tapCount is reset only here, once it has passed 2. Presses without movement
				// count 1, 2, 3, then the fourth press resets and counts 1 again.
				if (tapCount > 2)
				{
					// 有可能重置为0
					tapCount = 0;
				}
				touchStartX = event.getX();
				tapCount++;
				// 单点
				((ImageControl) ((View) views.get(viewPager.getCurrentPage())).
						getTag()).onTouchDown(event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger landing more than 5 px horizontally from the first press adds to
				// the count, so the gesture no longer counts as a single tap.
				if (event.getX() - touchStartX > 5 || event.getX() - touchStartX < -5)
				{
					tapCount++;
				}
				((ImageControl) ((View) views.get(viewPager.getCurrentPage())).getTag()).onPointerDown(event);
				break;
			case MotionEvent.ACTION_UP:
				// Only a gesture whose count is still 1 schedules the single-tap action 200 ms
				// later. A press and release in place gives 1 and posts; a 6 px drag adds at least
				// 1, so nothing is posted.
				if (tapCount == 1)
				{
					handler.postDelayed(singleTapRunnable,200);
				}
				event.getX();
				((ImageControl) ((View) views.get(viewPager.getCurrentPage())).
						getTag()).onTouchUp();
				// Cleared so the next gesture measures its movement from its own press.
				touchStartX = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Every move event more than 5 px horizontally from the press adds 1, so a long
				// drag keeps raising the count.
				if (event.getX() - touchStartX > 5 || event.getX() - touchStartX < -5)
				{
					tapCount++;
				}
				((ImageControl) ((View) views.get(viewPager.getCurrentPage())).getTag()).onTouchMove(event);
				break;
			}
			ImageControl image = (ImageControl) ((View) views.get(viewPager.getCurrentPage())).getTag();
			// Only an image at normal zoom lets the pager see the event, so panning a zoomed image
			// doesn't turn the page.
			if (!image.isZoomed())
			{
				viewPager.onTouchEvent(event);
			}
		}
		catch (Exception e)
		{
		}
		// Any exception above, such as a lookup on an empty views list, is dropped, and the
		// default touch handling still runs.
		return super.onTouchEvent(event);
	}

	/*******************************getter && setter**************************************/
	public static int getTapCount(ShowImageActivity activity)
	{
		return activity.tapCount;
	}

	public static void resetTapCount(ShowImageActivity activity, int tapCount)
	{
		activity.tapCount = 0;
	}

	public static Handler getHandler(ShowImageActivity activity)
	{
		return activity.handler;
	}

	public static Runnable getSingleTapRunnable(ShowImageActivity activity)
	{
		return activity.singleTapRunnable;
	}

	public static List getViews(ShowImageActivity activity)
	{
		return activity.views;
	}

	public static String[] getUrls(ShowImageActivity activity)
	{
		return activity.urls;
	}

	public static MyViewPager getViewPager(ShowImageActivity activity)
	{
		return activity.viewPager;
	}

}
