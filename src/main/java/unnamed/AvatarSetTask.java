/*
 * Runs on the handler's thread and puts the avatar bitmap prepared by RoundedAvatarLoadTask into
 * its ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AvatarSetTask
    implements Runnable
{

    private final ImageView view;
    private final Bitmap bitmap;

    AvatarSetTask(RoundedAvatarLoadTask task, ImageView view, Bitmap bitmap)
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
