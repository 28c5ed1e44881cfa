/*
 * Worker-thread half of a plain image load. It fetches the bitmap for a URL through the loader's
 * shared cache, then posts a BitmapSetTask so the view is updated on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final String url;
    private final ImageView view;

    BitmapLoadTask(ImageLoader loader, String url, ImageView view)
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
            loader.handler.post(new BitmapSetTask(this, view, bitmap));
        }
        catch(Exception exception)
        {
            // On failure nothing is posted, so the view keeps its current image.
            exception.printStackTrace();
        }
    }
}
