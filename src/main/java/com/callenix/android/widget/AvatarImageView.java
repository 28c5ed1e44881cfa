package com.callenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A user's avatar; RoundedAvatarLoadTask rounds the bitmap before it is set.
 */
public class AvatarImageView extends ImageView {

	public AvatarImageView(Context context) {
		super(context);
	}

	public AvatarImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
