/*
 * Worker-thread avatar load that checks the shared memory cache first, then PictureStorage by file
 * name, then downloads the picture, and posts the result to AvatarSetTask. Only downloaded
 * pictures are rounded, saved through IoUtils and put into the memory cache; pictures from storage
 * are shown as loaded.
 */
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

final class RoundedAvatarLoadTask
    implements Runnable
{

    private ImageLoader loader;
    private final String url;
    private final ImageView view;

    RoundedAvatarLoadTask(ImageLoader loader, String url, ImageView view)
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
            Map map = loader.bitmapCache;
            int slash = url.lastIndexOf("/");
            SoftReference reference;
            Bitmap bitmap;
            Bitmap downloaded;
            Bitmap rounded;
            String fileName;
            // The file name is the text after the last slash, so "a/b/c.png" gives "c.png"; a URL
            // with no slash past index 0 is used whole.
            if(slash > 0)
                fileName = url.substring(slash + 1);
            else
                fileName = url;
            // memory cache, then stored picture, then download
            if(map.containsKey(url) && (reference = (SoftReference)map.get(url)) != null)
            {
                bitmap = (Bitmap)reference.get();
            } else
            {
                bitmap = null;
            }
            if(bitmap == null)
            {
                PictureStorage.getInstance();
                bitmap = PictureStorage.loadPicture(fileName);
            }
            if(bitmap == null)
            {
                downloaded = IoUtils.downloadBitmap(url);
                bitmap = downloaded;
                if(downloaded != null)
                {
                    // draw the downloaded picture with rounded corners
                    rounded = Bitmap.createBitmap(downloaded.getWidth(), downloaded.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rounded);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, downloaded.getWidth(), downloaded.getHeight());
                    RectF rectF = new RectF(rect);
                    paint.setAntiAlias(true);
                    // The canvas starts fully transparent, so the corners outside the rounded
                    // rectangle stay transparent.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(-12434878);
                    canvas.drawRoundRect(rectF, 4F, 4F, paint);
                    // SRC_IN keeps the source only where the rectangle was drawn, which clips the
                    // picture to corners with a 4 pixel radius.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(downloaded, rect, rect, paint);
                    IoUtils.saveBitmap(url, rounded);
                    map.put(url, new SoftReference(rounded));
                    bitmap = rounded;
                }
            }
            // This posts even when every source failed, passing a null bitmap to the view.
            loader.handler.post(new AvatarSetTask(this, view, bitmap));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
