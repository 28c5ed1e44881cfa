/*
 * Shared entry point for asynchronous image loading. Each load method submits a task to a
 * five-thread pool and returns at once. Every task reads bitmapCache and posts its result through
 * handler, so all workers share both fields.
 */
package unnamed;

import android.os.Handler;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{

    private static ImageLoader instance;
    private ExecutorService executor;
    Map bitmapCache;
    /**
     * Bound to the Looper of the thread that first calls getInstance, and every result is shown on
     * that thread, so that must be the main thread for views to update.
     */
    Handler handler;

    private ImageLoader()
    {
        executor = Executors.newFixedThreadPool(5);
        bitmapCache = new HashMap();
        handler = new Handler();
    }

    /**
     * Lazy singleton: the first caller creates the pool, the cache and the handler.
     */
    public static ImageLoader getInstance()
    {
        if(instance == null)
            instance = new ImageLoader();
        return instance;
    }

    public final void loadAvatar(ImageView imageView, String url)
    {
        executor.submit(new RoundedAvatarLoadTask(this, url, imageView));
    }

    public final void loadDrawable(InvalidatingBitmapDrawable drawable)
    {
        executor.submit(new DrawableLoadTask(this, drawable));
    }

    public final void loadImage(ImageView imageView, String url)
    {
        executor.submit(new BitmapLoadTask(this, url, imageView));
    }

    public final void loadRotatedImage(ImageView imageView, String url)
    {
        executor.submit(new RotatedBitmapLoadTask(this, url, imageView));
    }
}
