/*
 * Worker-thread load for an InvalidatingBitmapDrawable. It fetches the bitmap named by the
 * drawable's key through the shared cache and posts a FlippedBitmapSetTask.
 */
package unnamed;

import android.graphics.Bitmap;

final class DrawableLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final InvalidatingBitmapDrawable drawable;

    DrawableLoadTask(ImageLoader loader, InvalidatingBitmapDrawable drawable)
    {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        try
        {
            Bitmap bitmap = IoUtils.fetchBitmap(drawable.getKey(), loader.bitmapCache);
            // A null fetch posts nothing, so the drawable keeps its placeholder bitmap.
            if(bitmap != null)
            {
                loader.handler.post(new FlippedBitmapSetTask(this, bitmap, drawable));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
