package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The one toast helper.
 * The duration is Toast's own: 0 short, 1 long.
 */
public final class ToastUtil {
	public static Toast makeToast(Context context, String text, int duration) {
		return Toast.makeText(context, text, duration);
	}
}
