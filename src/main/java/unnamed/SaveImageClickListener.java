/*
 * Saves the image on the pager's current page to storage and reports the outcome with a short
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.callenix.android.widget.ImageControl;
import com.callenix.jirgige.android.ui.common.ShowImageActivity;

public final class SaveImageClickListener implements View.OnClickListener
{
	private ShowImageActivity activity;
	public SaveImageClickListener(ShowImageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) 
	{
		// The current pager index selects both the URL for the file name and the view whose
		// drawable is saved, so the URL array and the view list must stay in the same order.
		String imageName = ShowImageActivity.getUrls(activity)[ShowImageActivity.getViewPager(activity).getCurrentItem()].substring(ShowImageActivity.getUrls(activity)[ShowImageActivity.getViewPager(activity).getCurrentItem()].lastIndexOf(""));
		// The drawable comes from the ImageControl stored in the page view's tag, and the boolean
		// from saveDownloadDrawable picks the toast.
		if(new PictureStorage().saveDownloadDrawable(((ImageControl)((View)ShowImageActivity.getViews(activity).get(ShowImageActivity.getViewPager(activity).getCurrentItem())).getTag()).getDrawable(), imageName))
		{
			ToastUtil.makeToast(activity, "", Toast.LENGTH_SHORT).show();
		}
		else
		{
			ToastUtil.makeToast(activity, "", Toast.LENGTH_SHORT).show();
		}
	}
}
