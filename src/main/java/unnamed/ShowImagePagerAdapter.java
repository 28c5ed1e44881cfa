/*
 * Supplies the image pager with the page views held by ShowImageActivity. It adds and removes
 * those prebuilt views from the container instead of creating new ones.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.callenix.jirgige.android.ui.common.ShowImageActivity;

public final class ShowImagePagerAdapter extends PagerAdapter
{
	private ShowImageActivity activity;
	public ShowImagePagerAdapter(ShowImageActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final int getCount() 
	{
			return ShowImageActivity.getViews(activity).size();
	}
 
	@Override
	public final int getItemPosition(Object object)
	{
		// PagerAdapter's default returns POSITION_UNCHANGED, so changing the view list does not
		// move existing pages.
		return super.getItemPosition(object);
	}
 
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		container.addView((View) ShowImageActivity.getViews(activity).get(position));
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		return ShowImageActivity.getViews(activity).get(position);
	}
 
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
			// Removes the view by its list position rather than by object; both refer to the same
			// view while the list is unchanged.
			container.removeView((View) ShowImageActivity.getViews(activity).get(position));
	}
 
	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view==object;
	}
	
}
