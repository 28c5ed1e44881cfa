package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.util.Map;

/**
 * Fetches on a pool thread, then posts the result for the view. A null bitmap is still posted.
 */
final class BitmapLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final String url;
    private final ImageView view;

    BitmapLoadTask(ImageLoader imageloader, String s, ImageView imageview)
    {
        loader = imageloader;
        url = s;
        view = imageview;
    }

    @Override
    public final void run()
    {
        try
        {
            String s = url;
            Map map = loader.bitmapCache;
            Bitmap bitmap = IoUtils.fetchBitmap(s, map);
            Handler handler = loader.handler;
            BitmapSetTask bitmapsettask = new BitmapSetTask(this, view, bitmap);
            handler.post(bitmapsettask);
        }
        catch(Exception exception)
        {
            // Failures are only logged, so the view keeps its previous image.
            exception.printStackTrace();
        }
    }
}
