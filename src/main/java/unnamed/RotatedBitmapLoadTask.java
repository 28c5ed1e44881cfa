/*
 * Worker-thread half of a rotated image load. It fetches the bitmap through the shared cache, then
 * posts a RotatedBitmapSetTask that turns the bitmap and shows it on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class RotatedBitmapLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final String url;
    private final ImageView view;

    RotatedBitmapLoadTask(ImageLoader loader, String url, ImageView view)
    {
        this.loader = loader;
        this.url = url;
        this.view = view;
    }

    @Override
    public final void run()
    {
        try
        {
            Bitmap bitmap = IoUtils.fetchBitmap(url, loader.bitmapCache);
            loader.handler.post(new RotatedBitmapSetTask(this, bitmap, view));
        }
        catch(Exception exception)
        {
            // Fetch failures are printed and leave the view unchanged.
            exception.printStackTrace();
        }
    }
}
