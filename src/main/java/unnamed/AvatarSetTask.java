package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the loader's handler thread. A null bitmap clears the avatar.
 */
final class AvatarSetTask
    implements Runnable
{

    private final ImageView view;
    private final Bitmap bitmap;

    AvatarSetTask(RoundedAvatarLoadTask roundedavatarloadtask, ImageView imageview, Bitmap bitmap1)
    {
        view = imageview;
        bitmap = bitmap1;
    }

    @Override
    public final void run()
    {
        view.setImageBitmap(bitmap);
    }
}
