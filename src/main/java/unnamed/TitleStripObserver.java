/*
 * Forwards a pager's scroll state, scroll progress, adapter swaps and data changes to the stored
 * title strip. Data changes, and syncTitleText while the stored scroll state is 0, refresh the
 * strip's text and reposition it at a non-negative offset.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v4.view.PagerTitleStrip;

public final class TitleStripObserver extends DataSetObserver implements OnPageChangeListener, OnAdapterChangeListener {
	private PagerTitleStrip titleStrip;
	private int scrollState;

	private TitleStripObserver(PagerTitleStrip pagerTitleStrip) {
		titleStrip = pagerTitleStrip;
	}

	/**
	 * The byte argument is ignored.
	 */
	public TitleStripObserver(PagerTitleStrip pagerTitleStrip, byte b) {
		this(pagerTitleStrip);
	}

	@Override
	public final void syncTitleText() {
		if (scrollState == 0) {
			titleStrip.a(titleStrip.a.b(), titleStrip.a.a());
			// A negative value from the strip is clamped to 0 before repositioning.
			float f = PagerTitleStrip.a(titleStrip) >= 0.0f ? PagerTitleStrip.a(titleStrip) : 0.0f;
			titleStrip.a(titleStrip.a.b(), f, true);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		scrollState = state;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset) {
		int i;
		// Past halfway the next page counts as current, so position 2 with offset 0.7 gives 3.
		if (positionOffset > 0.5f) {
			i = position + 1;
		} else {
			i = position;
		}
		titleStrip.a(i, positionOffset, false);
	}

	@Override
	public final void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
		titleStrip.a(oldAdapter, newAdapter);
	}

	@Override
	public final void onChanged() {
		titleStrip.a(titleStrip.a.b(), titleStrip.a.a());
		float f = PagerTitleStrip.a(titleStrip) >= 0.0f ? PagerTitleStrip.a(titleStrip) : 0.0f;
		titleStrip.a(titleStrip.a.b(), f, true);
	}
}
