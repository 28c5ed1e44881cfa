/*
 * Serves a fixed list of views as ViewPager pages. Each page's view is also the key returned for
 * it: it is added to the pager when created and removed when destroyed.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages of the square: each page is one of the given views, in list order.
 */
public final class ViewPagerAdapter extends PagerAdapter {
	private List views;

	public ViewPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the page view itself as its
		// key.
		return view == object;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		View page = (View) views.get(position);
		((ViewPager) container).addView(page, 0);
		return page;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
