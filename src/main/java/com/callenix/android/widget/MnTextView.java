package com.callenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Mongolian text in the app's font, drawn vertically as VerMnTextView draws it.
 */
public class MnTextView extends VerMnTextView {

	public MnTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
