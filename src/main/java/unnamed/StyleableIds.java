package unnamed;

import com.callenix.jirgige.android.R;

/**
 * The KeyboardBtn attributes: index 0 is the label, index 1 the sub label.
 */
public final class StyleableIds {
	public static final int[] KeyboardBtn = R.styleable.KeyboardBtn;
}
