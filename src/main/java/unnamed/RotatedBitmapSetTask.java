/*
 * Handler-thread step that shows a fetched bitmap turned by 90 degrees in its ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

final class RotatedBitmapSetTask
    implements Runnable
{

    private final Bitmap bitmap;
    private final ImageView view;

    RotatedBitmapSetTask(RotatedBitmapLoadTask loadTask, Bitmap bitmap, ImageView view)
    {
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void run()
    {
        Matrix matrix = new Matrix();
        // Rotation without mirroring swaps width and height, so a 200 by 100 bitmap is shown as
        // 100 by 200.
        matrix.postRotate(90F);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        view.setImageBitmap(rotated);
    }
}
