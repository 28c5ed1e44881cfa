package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Looks in the memory cache by full URL, then in PictureStorage by file name, and finally
 * downloads the picture and rounds its corners.
 */
final class RoundedAvatarLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final String url;
    private final ImageView view;

    RoundedAvatarLoadTask(ImageLoader imageloader, String s, ImageView imageview)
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
            String s1 = s;
            int i = s1.lastIndexOf("/");
            SoftReference softreference;
            Bitmap bitmap2;
            Bitmap bitmap3;
            Bitmap bitmap4;
            String s2;
            // "a/b/c.png" gives "c.png". When there is no slash, or only a leading one, the whole
            // string is used.
            if(i > 0)
                s2 = s1.substring(i + 1);
            else
                s2 = s1;
            // memory cache, then stored picture, then download
            if(map.containsKey(s1) && (softreference = (SoftReference)map.get(s1)) != null)
            {
                // The soft reference may have been cleared, which gives null and falls through to
                // storage.
                bitmap2 = (Bitmap)softreference.get();
            } else
            {
                bitmap2 = null;
            }
            if(bitmap2 == null)
            {
                PictureStorage.getInstance();
                // Stored pictures are used as they are. Only downloaded ones are rounded and put
                // in the memory cache.
                bitmap2 = PictureStorage.loadPicture(s2);
            }
            if(bitmap2 == null)
            {
                bitmap3 = IoUtils.downloadBitmap(s1);
                bitmap2 = bitmap3;
                if(bitmap3 != null)
                {
                    // draw the downloaded picture with rounded corners
                    bitmap4 = Bitmap.createBitmap(bitmap3.getWidth(), bitmap3.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap4);
                    Paint paint1 = new Paint();
                    Rect rect1 = new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight());
                    RectF rectf1 = new RectF(rect1);
                    paint1.setAntiAlias(true);
                    // Clearing to transparent keeps the area outside the rounded corners
                    // transparent.
                    canvas.drawARGB(0, 0, 0, 0);
                    // Only this colour's alpha matters, because SRC_IN keeps the picture only
                    // where the shape was drawn.
                    paint1.setColor(-12434878);
                    // The corner radius is always 4 pixels, whatever the picture size.
                    canvas.drawRoundRect(rectf1, 4F, 4F, paint1);
                    paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap3, rect1, rect1, paint1);
                    IoUtils.saveBitmap(s1, bitmap4);
                    map.put(s1, new SoftReference(bitmap4));
                    bitmap2 = bitmap4;
                }
            }
            // If all three sources fail, null is posted and the view's image is cleared.
            loader.handler.post(new AvatarSetTask(this, view, bitmap2));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
