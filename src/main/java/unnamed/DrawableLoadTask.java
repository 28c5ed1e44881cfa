package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.Map;

/**
 * Fills a placeholder drawable with the bitmap stored under its key.
 */
final class DrawableLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final InvalidatingBitmapDrawable drawable;

    DrawableLoadTask(ImageLoader imageloader, InvalidatingBitmapDrawable invalidatingbitmapdrawable)
    {
        loader = imageloader;
        drawable = invalidatingbitmapdrawable;
    }

    @Override
    public final void run()
    {
        try
        {
            String s = drawable.getKey();
            Map map = loader.bitmapCache;
            Bitmap bitmap = IoUtils.fetchBitmap(s, map);
            // Only a non-null bitmap is posted, so the placeholder stays when the fetch fails.
            if(bitmap != null)
            {
                Handler handler = loader.handler;
                FlippedBitmapSetTask flippedbitmapsettask = new FlippedBitmapSetTask(this, bitmap, drawable);
                handler.post(flippedbitmapsettask);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
