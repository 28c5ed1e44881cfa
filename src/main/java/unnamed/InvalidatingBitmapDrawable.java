package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A picture inside a TextView's text: draws its bitmap into its bounds, and redraws the TextView
 * when ImageLoader replaces the placeholder bitmap. The key is the picture's URL.
 */
public final class InvalidatingBitmapDrawable extends Drawable {
	private final TextView textView;
	private final String key;
	private Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public InvalidatingBitmapDrawable(TextView textView, String key) {
		this.textView = textView;
		this.key = key;
	}

	public final String getKey() {
		return key;
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidateSelf();
		textView.postInvalidate();
	}

	@Override
	public final void draw(Canvas canvas) {
		if (bitmap != null)
			canvas.drawBitmap(bitmap, null, getBounds(), paint);
	}

	@Override
	public final void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
