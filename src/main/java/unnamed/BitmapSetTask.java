/*
 * Handler-thread step that shows a bitmap fetched by BitmapLoadTask in its ImageView, because
 * views must be changed on their own thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapSetTask
    implements Runnable
{

    private final ImageView view;
    private final Bitmap bitmap;

    BitmapSetTask(BitmapLoadTask loadTask, ImageView view, Bitmap bitmap)
    {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run()
    {
        view.setImageBitmap(bitmap);
    }
}
