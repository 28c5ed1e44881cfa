/*
 * Handler-thread step that transforms a fetched bitmap and hands the result to its drawable, which
 * redraws with it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class FlippedBitmapSetTask
    implements Runnable
{

    private final Bitmap bitmap;
    private final InvalidatingBitmapDrawable drawable;

    FlippedBitmapSetTask(DrawableLoadTask loadTask, Bitmap bitmap, InvalidatingBitmapDrawable drawable)
    {
        this.bitmap = bitmap;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        // rotate by 90 degrees and mirror horizontally
        Matrix matrix = new Matrix();
        // Rotating 90 degrees and then mirroring x maps each point (x, y) to (y, x), a transpose,
        // so a 200 by 100 bitmap becomes 100 by 200.
        matrix.postRotate(90F);
        matrix.postScale(-1F, 1.0F);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        drawable.setBitmap(flipped);
    }
}
