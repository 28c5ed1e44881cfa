/*
 * Abstract base for page adapters that extends the support-library PagerAdapter and keeps its own
 * DataSetObservable for observer registration. Subclasses supply getCount and isViewFromObject,
 * and must override instantiateItem and destroyItem, whose defaults throw.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
	private DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public int getItemPosition(Object object) {
		// -1 matches the support library's POSITION_UNCHANGED, so by default pages keep their
		// positions when data changes.
		return -1;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	/**
	 * Observers go into this class's own observable.
	 */
	public final void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public abstract boolean isViewFromObject(View view, Object object);

	public final void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
